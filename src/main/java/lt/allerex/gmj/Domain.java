package lt.allerex.gmj;

import java.util.Random;

/**
 * The box that the methods search: variable i runs from min[i] to max[i].
 */
public class Domain {
    public double[] min = new double[0];
    public double[] max = new double[0];

    /**
     * Sizes the domain for n variables, each from 0 to 1.
     */
    public void CreateArray(int n) {
        min = new double[n];
        max = new double[n];
        for(int i = 0; i < n; i++) max[i] = 1.0;
    }

    /**
     * A point drawn uniformly in the box.
     */
    public Point RandomPoint(Random r) {
        Point P = new Point(min.length);
        for(int i = 0; i < min.length; i++) P.x[i] = min[i] + r.nextDouble() * (max[i] - min[i]);
        return P;
    }
}
