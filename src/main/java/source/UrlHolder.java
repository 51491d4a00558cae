package source;

import com.ralverel.app.DeWatermark1Activity;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/** The source of DeWatermark1Activity's link pipeline: on subscription it emits the resolved form of its link. */
public final class UrlHolder implements FlowableOnSubscribe<String> {
    public final String url;

    public UrlHolder(String url) {
        this.url = url;
    }

    @Override
    public void subscribe(FlowableEmitter<String> emitter) {
        DeWatermark1Activity.dispatchEmit(url, emitter);
    }
}
