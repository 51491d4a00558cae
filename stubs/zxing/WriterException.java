package zxing;

/**
 * Stands for ZXing's com.google.zxing.WriterException (zxing core 3.5.2); wraps the one ZXing threw.
 */
public class WriterException extends Exception {
    public WriterException(com.google.zxing.WriterException cause) {
        super(cause.getMessage(), cause);
    }
}
