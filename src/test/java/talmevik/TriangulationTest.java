/*
 * Inserts six points into one large starting triangle. It then checks that every resulting
 * triangle has three corners and holds no inserted point inside its circumcircle, and that six
 * triangles use only the inserted points.
 */
package talmevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TriangulationTest {

    @Test
    public void pointsAreJoinedIntoTrianglesWithNoPointInsideAnyCircle() {
        // The starting triangle reaches far past the 0 to 100 square, so every inserted point
        // falls inside it.
        Triangulation triangulation = new Triangulation(new Triangle(Arrays.asList(
                new Point2D(-4000.0, -4000.0), new Point2D(4000.0, -4000.0), new Point2D(0.0, 4000.0))));
        List<Point2D> points = Arrays.asList(new Point2D(1.0, 1.0), new Point2D(1.0, 99), new Point2D(99, 1.0),
                new Point2D(99, 99), new Point2D(30, 60), new Point2D(70, 20));
        for (Point2D p : points) {
            triangulation.addPoint(p);
        }
        // Adds an existing point a second time.
        triangulation.addPoint(new Point2D(30, 60));

        int inside = 0;
        for (Triangle t : triangulation) {
            Point2D[] corners = t.toArray(new Point2D[0]);
            assertEquals(3, corners.length);
            for (Point2D p : points) {
                assertFalse(t.circumcircleContains(p));
            }
            // A triangle counts only when all its corners lie in the square, which leaves out
            // triangles still joined to a starting corner.
            boolean inBounds = true;
            for (Point2D c : corners) {
                inBounds &= c.coords[0] >= 0 && c.coords[0] <= 100 && c.coords[1] >= 0 && c.coords[1] <= 100;
            }
            inside += inBounds ? 1 : 0;
        }
        // 6 points, 4 on the hull: 2 * 6 - 4 - 2 triangles, the repeated point adds none
        assertEquals(6, inside);
    }
}
