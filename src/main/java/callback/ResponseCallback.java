package callback;

/**
 * Answer of an {@link app.upload.HttpUploader} request, delivered on the main thread: the response body and
 * no error, or no body and the error that ended the request.
 */
public interface ResponseCallback {
    void onResponse(String body, Exception error);
}
