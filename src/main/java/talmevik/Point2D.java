package talmevik;

/**
 * A point of the low-poly triangulation; coords holds x and y.
 */
public class Point2D {
    public final double[] coords;

    public Point2D(double x, double y) {
        coords = new double[]{x, y};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Point2D && ((Point2D) o).coords[0] == coords[0] && ((Point2D) o).coords[1] == coords[1];
    }

    @Override
    public int hashCode() {
        return Double.hashCode(coords[0]) * 31 + Double.hashCode(coords[1]);
    }
}
