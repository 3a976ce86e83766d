package lt.allerex.gmj;

import lt.allerex.gmj.ui.ResultSet;

/**
 * A global optimisation method, loaded by name from lt.allerex.gmj.methods.
 */
public interface Method {

    void setParameters(int iterations, int initialPoints);

    /**
     * Minimises the task's f over its domain, evaluating every point through the result set.
     */
    void run(ResultSet rs, Task task);
}
