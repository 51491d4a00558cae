package zxingcommon;

/**
 * Stands for ZXing's com.google.zxing.common.BitMatrix (zxing core 3.5.2), a final class: wraps it.
 */
public final class BitMatrix {
    private final com.google.zxing.common.BitMatrix matrix;

    public BitMatrix(com.google.zxing.common.BitMatrix matrix) {
        this.matrix = matrix;
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }
}
