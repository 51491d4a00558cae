package app.net;

import app.listeners.StringDecryptor;

import app.media.MediaScanCompletionListener;

import app.functions.FunctionTypes;

import app.result.Results;

import o00OoOOo.o00Ooo_2;

import o00Ooo0.o00oO0o_2;

public final class SuspendLambda extends MediaScanCompletionListener {
    public final o00oO0o_2 block;
    public final Object receiver;
    public int state;

    public SuspendLambda(o00Ooo_2 continuation, o00OoOOo.o00oO0o_2 coroutineContext, o00oO0o_2 block, Object obj) {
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
                Results.throwOnFailure(obj);
                return obj;
            }
            throw new IllegalStateException(StringDecryptor.decrypt("").toString());
        }
        this.state = 1;
        Results.throwOnFailure(obj);
        OooOOO.o00oO0o_2.OooO0o(this.block, StringDecryptor.decrypt(""));
        o00oO0o_2 function2 = this.block;
        FunctionTypes.checkArity(function2, 2);
        return ((o00oO0o_2)function2).invoke(this.receiver, this);
    }
}
