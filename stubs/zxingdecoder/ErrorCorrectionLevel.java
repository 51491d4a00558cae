package zxingdecoder;

/**
 * Stands for ZXing's com.google.zxing.qrcode.decoder.ErrorCorrectionLevel (zxing core 3.5.2).
 */
public enum ErrorCorrectionLevel {
    L;

    /** The ZXing value of the same name. */
    public com.google.zxing.qrcode.decoder.ErrorCorrectionLevel toZxing() {
        return com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.valueOf(name());
    }
}
