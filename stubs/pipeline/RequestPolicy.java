package pipeline;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;

/** RxJava 3's FlowableInternalHelper.RequestMax: on subscribing, request every item. */
public final class RequestPolicy {
    public static final Consumer<Subscription> MAX = FlowableInternalHelper.RequestMax.INSTANCE;

    private RequestPolicy() {
    }
}
