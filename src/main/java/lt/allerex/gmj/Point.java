package lt.allerex.gmj;

/**
 * A point of the search domain: one coordinate per variable.
 */
public class Point {
    public double[] x;

    public Point(int n) {
        x = new double[n];
    }
}
