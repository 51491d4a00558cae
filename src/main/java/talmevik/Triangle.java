package talmevik;

import java.util.ArrayList;
import java.util.List;

/**
 * A triangle of the triangulation: its three corners, with the circle through them.
 */
public class Triangle extends ArrayList<Point2D> {
    private final double centerX;
    private final double centerY;
    private final double radiusSquared;

    public Triangle(List<Point2D> corners) {
        super(corners);
        if (corners.size() != 3) {
            throw new IllegalArgumentException("A triangle has 3 corners");
        }
        double ax = corners.get(0).coords[0], ay = corners.get(0).coords[1];
        double bx = corners.get(1).coords[0], by = corners.get(1).coords[1];
        double cx = corners.get(2).coords[0], cy = corners.get(2).coords[1];
        double d = 2 * (ax * (by - cy) + bx * (cy - ay) + cx * (ay - by));
        if (d == 0) {
            // corners on one line: no circle, nothing lies inside it
            centerX = Double.NaN;
            centerY = Double.NaN;
            radiusSquared = Double.NaN;
        } else {
            double a2 = ax * ax + ay * ay, b2 = bx * bx + by * by, c2 = cx * cx + cy * cy;
            centerX = (a2 * (by - cy) + b2 * (cy - ay) + c2 * (ay - by)) / d;
            centerY = (a2 * (cx - bx) + b2 * (ax - cx) + c2 * (bx - ax)) / d;
            radiusSquared = (ax - centerX) * (ax - centerX) + (ay - centerY) * (ay - centerY);
        }
    }

    /**
     * True when p lies inside the circle through the three corners; a point on the circle (within
     * rounding) is not inside, so a corner never is.
     */
    public boolean circumcircleContains(Point2D p) {
        double dx = p.coords[0] - centerX, dy = p.coords[1] - centerY;
        return dx * dx + dy * dy < radiusSquared * (1 - 1e-9);
    }

    /** The same object only: two triangles with equal corners are still two. */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }
}
