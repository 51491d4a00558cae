/*
 * Empty class with no fields or methods, passed as the argument of ResultListener.onResult.
 */
package app.download;

public class Token {
}
