/*
 * Declares a no-argument start callback and a result callback that receives a Token.
 */
package app.download;

public interface ResultListener {
    void onStart();
    void onResult(Token token);
}
