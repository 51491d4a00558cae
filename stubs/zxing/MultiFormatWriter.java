package zxing;

import java.util.EnumMap;
import java.util.Map;

import zxingcommon.BitMatrix;
import zxingdecoder.ErrorCorrectionLevel;

/**
 * Stands for ZXing's com.google.zxing.MultiFormatWriter (zxing core 3.5.2): turns the app's format,
 * hints and error-correction level into ZXing's and hands the work on to it.
 */
public final class MultiFormatWriter {
    private final com.google.zxing.MultiFormatWriter writer = new com.google.zxing.MultiFormatWriter();

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        Map<com.google.zxing.EncodeHintType, Object> zxingHints =
                new EnumMap<>(com.google.zxing.EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<EncodeHintType, ?> hint : hints.entrySet()) {
                Object value = hint.getValue();
                if (value instanceof ErrorCorrectionLevel) {
                    value = ((ErrorCorrectionLevel) value).toZxing();
                }
                zxingHints.put(hint.getKey().toZxing(), value);
            }
        }
        try {
            return new BitMatrix(writer.encode(contents, format.toZxing(), width, height, zxingHints));
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e);
        }
    }
}
