package videocomponents;

import android.content.Context;

import xyz.doikki.videocontroller.component.CompleteView;

/** dkplayer-ui 3.3.7's {@link CompleteView} (the end-of-playback overlay with a replay button) under the name the code uses. */
public class ViewFinder extends CompleteView {
    public ViewFinder(Context context) {
        super(context);
    }
}
