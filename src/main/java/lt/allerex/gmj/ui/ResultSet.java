package lt.allerex.gmj.ui;

import java.util.Vector;

import lt.allerex.gmj.Method;
import lt.allerex.gmj.Point;
import lt.allerex.gmj.Task;

/**
 * The record of one run: every point that the method evaluated through f, its value, and the best
 * point and value so far.
 */
public class ResultSet {
    Task task;
    Vector<Point> points;
    Vector<Double> values;
    Point bestPoint;
    double bestValue;

    /**
     * The record of method's run on task.
     */
    public ResultSet(Method method, Task task) {
        this.task = task;
    }

    /**
     * Starts an empty record.
     */
    public void newLog() {
        points = new Vector<Point>();
        values = new Vector<Double>();
        bestPoint = null;
        bestValue = Double.POSITIVE_INFINITY;
    }

    /**
     * Evaluates the task at P and records the point and its value.
     */
    public double f(Point P) {
        double v = task.f(P);
        points.addElement(P);
        values.addElement(v);
        if(v < bestValue) {
            bestValue = v;
            bestPoint = P;
        }
        return v;
    }

    public int size() {
        return points.size();
    }

    public Point point(int i) {
        return points.elementAt(i);
    }

    public double value(int i) {
        return values.elementAt(i);
    }

    public Point bestPoint() {
        return bestPoint;
    }

    public double bestValue() {
        return bestValue;
    }
}
