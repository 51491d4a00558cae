package zxing;

/**
 * Stands for ZXing's com.google.zxing.BarcodeFormat (zxing core 3.5.2): the formats the app names.
 */
public enum BarcodeFormat {
    QR_CODE;

    /** The ZXing value of the same name. */
    public com.google.zxing.BarcodeFormat toZxing() {
        return com.google.zxing.BarcodeFormat.valueOf(name());
    }
}
