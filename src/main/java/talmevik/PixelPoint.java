package talmevik;

/**
 * A pixel of the picture that looks like part of an edge.
 */
public class PixelPoint {
    public final int x;
    public final int y;

    public PixelPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
