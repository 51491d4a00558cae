package callback;

/**
 * Response callback of {@link app.upload.HttpUploader} that screens extend, overriding either
 * {@link #onResult} or {@link #onComplete}; the answer reaches onResult, which hands it on to onComplete.
 */
public abstract class FragmentAction implements ResponseCallback {

    @Override
    public void onResponse(String body, Exception error) {
        onResult(body, error);
    }

    public void onResult(String body, Exception error) {
        onComplete(body, error);
    }

    public void onComplete(String body, Exception error) {
    }
}
