package zxing;

/**
 * Stands for ZXing's com.google.zxing.EncodeHintType (zxing core 3.5.2): the hints the app gives.
 */
public enum EncodeHintType {
    CHARACTER_SET,
    ERROR_CORRECTION,
    MARGIN;

    /** The ZXing value of the same name. */
    public com.google.zxing.EncodeHintType toZxing() {
        return com.google.zxing.EncodeHintType.valueOf(name());
    }
}
