package lt.allerex.gmj.methods;

import java.util.Random;

import lt.allerex.gmj.Method;
import lt.allerex.gmj.Point;
import lt.allerex.gmj.Task;
import lt.allerex.gmj.ui.ResultSet;

/**
 * Bayesian search: the initial points are drawn uniformly; each later point is the candidate, out
 * of a uniform batch, with the highest probability that f there lies below the best recorded value
 * by a margin.
 */
public class Bayes implements Method {
    int Iterations;
    int InitialPoints;
    /**
     * Candidates drawn for each later point.
     */
    int Candidates = 100;
    /**
     * The margin below the best recorded value.
     */
    double Margin = 0.01;

    public void setParameters(int iterations, int initialPoints) {
        Iterations = iterations;
        InitialPoints = initialPoints;
    }

    public void run(ResultSet rs, Task task) {
        Random r = new Random();
        for(int it = 0; it < Iterations; it++) {
            if(it < InitialPoints) {
                rs.f(task.domain().RandomPoint(r));
                continue;
            }
            Point Next = null;
            double Best = Double.NEGATIVE_INFINITY;
            for(int c = 0; c < Candidates; c++) {
                Point P = task.domain().RandomPoint(r);
                double z = Criterion(rs, P);
                if(Next == null || z > Best) {
                    Next = P;
                    Best = z;
                }
            }
            rs.f(Next);
        }
    }

    /**
     * The probability that f(P) < best - Margin, for a normal law whose mean is the
     * inverse-squared-distance weighted mean of the recorded values and whose spread is the
     * distance to the nearest recorded point. The normal distribution function rises, so its
     * argument is returned: it ranks the candidates alike.
     */
    double Criterion(ResultSet rs, Point P) {
        double Sw = 0.0, Swy = 0.0, Dmin = Double.POSITIVE_INFINITY;
        for(int j = 0; j < rs.size(); j++) {
            double[] x = rs.point(j).x;
            double d2 = 0.0;
            for(int i = 0; i < P.x.length; i++) {
                double t = P.x[i] - x[i];
                d2 += t * t;
            }
            Sw += 1.0 / d2;
            Swy += rs.value(j) / d2;
            Dmin = Math.min(Dmin, d2);
        }
        return (rs.bestValue() - Margin - Swy / Sw) / Math.sqrt(Dmin);
    }
}
