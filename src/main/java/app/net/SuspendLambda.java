package app.net;

import app.listeners.StringDecryptor;

import continuation.ContinuationImpl;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class SuspendLambda extends ContinuationImpl {
    public final Function2 block;
    public final Object receiver;
    public int state;

    public SuspendLambda(Continuation continuation, CoroutineContext coroutineContext, Function2 block, Object obj) {
        super(continuation, coroutineContext);
        this.block = block;
        this.receiver = obj;
        StringDecryptor.decrypt("");
    }

    @Override
    public Object invokeSuspend(Object obj) {
        if (this.state != 0) {
            if (this.state == 1) {
                this.state = 2;
                ResultKt.throwOnFailure(obj);
                return obj;
            }
            throw new IllegalStateException(StringDecryptor.decrypt("").toString());
        }
        this.state = 1;
        ResultKt.throwOnFailure(obj);
        Intrinsics.checkNotNull(this.block, StringDecryptor.decrypt(""));
        Function2 function2 = this.block;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
        return function2.invoke(this.receiver, this);
    }
}
