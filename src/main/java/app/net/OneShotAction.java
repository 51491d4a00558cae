package app.net;

import app.listeners.StringDecryptor;

public abstract class OneShotAction {
    private OneShotAction() {}

    public abstract void execute();

    public static class Flagged extends OneShotAction {

        public volatile boolean cancelled;

        @Override
        public void execute() {
            if(cancelled) throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }
}
