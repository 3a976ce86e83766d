package lt.allerex.gmj.methods;

import java.util.Random;

import lt.allerex.gmj.Domain;
import lt.allerex.gmj.Method;
import lt.allerex.gmj.Point;
import lt.allerex.gmj.Task;
import lt.allerex.gmj.ui.ResultSet;

/**
 * Global and local search: the centre of the domain first, then in each iteration one point drawn
 * uniformly and two points on either side of the best point along a random direction, with a step
 * that shrinks as the iterations go on; 3 x iterations + 1 evaluations in all.
 */
public class Globt implements Method {
    int Iterations;

    public void setParameters(int iterations, int initialPoints) {
        Iterations = iterations;
    }

    public void run(ResultSet rs, Task task) {
        Random r = new Random();
        Domain D = task.domain();
        int n = D.min.length;
        Point C = new Point(n);
        for(int i = 0; i < n; i++) C.x[i] = (D.min[i] + D.max[i]) / 2.0;
        rs.f(C);
        for(int it = 0; it < Iterations; it++) {
            // global step
            rs.f(D.RandomPoint(r));
            // local step: half the box at first, shrinking towards zero
            double Step = 0.5 * (Iterations - it) / Iterations;
            double[] d = new double[n];
            double Norm = 0.0;
            for(int i = 0; i < n; i++) {
                d[i] = r.nextGaussian();
                Norm += d[i] * d[i];
            }
            Norm = Math.sqrt(Norm);
            Point B = rs.bestPoint();
            for(int s = -1; s <= 1; s += 2) {
                Point P = new Point(n);
                for(int i = 0; i < n; i++) {
                    double x = B.x[i] + s * Step * (D.max[i] - D.min[i]) * d[i] / Norm;
                    P.x[i] = Math.min(D.max[i], Math.max(D.min[i], x));
                }
                rs.f(P);
            }
        }
    }
}
