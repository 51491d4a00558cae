package talmevik;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A Delaunay triangulation grown one point at a time (Bowyer-Watson) inside a super triangle
 * that holds every point to come; iterating it gives its triangles.
 */
public class Triangulation extends AbstractSet<Triangle> {
    private final Set<Triangle> triangles = new LinkedHashSet<>();
    private final Set<Point2D> points = new java.util.HashSet<>();

    public Triangulation(Triangle superTriangle) {
        triangles.add(superTriangle);
        points.addAll(superTriangle);
    }

    /**
     * Adds a point: the triangles whose circle holds it are removed, and the hole they leave is
     * filled with triangles from its edge to the point. A point already in it is ignored.
     */
    public void addPoint(Point2D point) {
        if (!points.add(point)) {
            return;
        }
        List<Triangle> bad = new ArrayList<>();
        for (Triangle t : triangles) {
            if (t.circumcircleContains(point)) {
                bad.add(t);
            }
        }
        if (bad.isEmpty()) {
            return;
        }
        // edges of the hole: edges of bad triangles that no other bad triangle shares
        List<Point2D[]> edges = new ArrayList<>();
        for (Triangle t : bad) {
            for (int i = 0; i < 3; i++) {
                Point2D a = t.get(i), b = t.get((i + 1) % 3);
                boolean shared = false;
                for (Triangle other : bad) {
                    if (other != t && other.contains(a) && other.contains(b)) {
                        shared = true;
                        break;
                    }
                }
                if (!shared) {
                    edges.add(new Point2D[]{a, b});
                }
            }
        }
        triangles.removeAll(bad);
        for (Point2D[] edge : edges) {
            triangles.add(new Triangle(Arrays.asList(edge[0], edge[1], point)));
        }
    }

    @Override
    public Iterator<Triangle> iterator() {
        return triangles.iterator();
    }

    @Override
    public int size() {
        return triangles.size();
    }
}
