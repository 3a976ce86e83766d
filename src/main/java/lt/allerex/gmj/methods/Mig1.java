package lt.allerex.gmj.methods;

import java.util.Random;

import lt.allerex.gmj.Method;
import lt.allerex.gmj.Task;
import lt.allerex.gmj.ui.ResultSet;

/**
 * Monte Carlo search: the given number of points drawn uniformly in the domain.
 */
public class Mig1 implements Method {
    int Iterations;

    public void setParameters(int iterations, int initialPoints) {
        Iterations = iterations;
    }

    public void run(ResultSet rs, Task task) {
        Random r = new Random();
        for(int i = 0; i < Iterations; i++) rs.f(task.domain().RandomPoint(r));
    }
}
