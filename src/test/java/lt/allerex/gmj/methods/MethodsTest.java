/*
 * Runs `Globt` and `Bayes` directly against a small `MePortfolio` task through a fresh
 * `ResultSet`. `Record` calls `newLog` before any evaluation, which `ResultSet.f` needs.
 */
package lt.allerex.gmj.methods;

import static lt.allerex.gmj.tasks.MePortfolioTest.P;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lt.allerex.gmj.tasks.MePortfolio;
import lt.allerex.gmj.tasks.MePortfolioTest;
import lt.allerex.gmj.ui.ResultSet;

public class MethodsTest {

    ResultSet Record(MePortfolio task) {
        ResultSet rs = new ResultSet(null, task);
        rs.newLog();
        return rs;
    }

    MePortfolio Task() {
        return new MePortfolioTest().Task(1, new double[] {0.9, 0.5}, new double[] {1.4, 1.2}, 2, 0, new double[0]);
    }

    @Test
    public void globtStartsAtTheCentreAndStaysInTheBox() {
        MePortfolio task = Task();
        ResultSet rs = Record(task);
        Globt method = new Globt();
        // `Globt` ignores the initial point count, so -1 does no harm.
        method.setParameters(10, -1);
        method.run(rs, task);
        // 3 x 10 + 1 = 31 evaluations. The first is the centre, which is 0.5 in each coordinate of
        // a 0..1 box.
        assertEquals(31, rs.size());
        assertEquals(0.5, rs.point(0).x[0], 0);
        assertEquals(0.5, rs.point(0).x[1], 0);
        for(int i = 0; i < rs.size(); i++)
            for(double x : rs.point(i).x) assertTrue(x >= 0 && x <= 1);
    }

    @Test
    public void bayesPrefersCandidatesNearTheBestRecordedPoint() {
        MePortfolio task = Task();
        ResultSet rs = Record(task);
        rs.f(P(0.1, 0.0));
        rs.f(P(0.9, 0.9));
        Bayes method = new Bayes();
        // At the same distance, the mean near the better point is lower.
        assertTrue(method.Criterion(rs, P(0.8, 0.9)) > method.Criterion(rs, P(0.2, 0.0)));
        // With the same mean, the farther candidate has the larger spread.
        rs.newLog();
        rs.f(P(0.5, 0.5));
        assertTrue(method.Criterion(rs, P(0.9, 0.9)) > method.Criterion(rs, P(0.6, 0.6)));
        // One point is already recorded; 5 uniform points and 7 chosen by the criterion follow,
        // giving 13 in all.
        method.setParameters(12, 5);
        method.run(rs, task);
        assertEquals(13, rs.size());
    }
}
