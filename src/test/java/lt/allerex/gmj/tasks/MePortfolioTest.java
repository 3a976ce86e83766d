package lt.allerex.gmj.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;

import org.junit.Test;

import lt.allerex.gmj.Point;

public class MePortfolioTest {
    JLabel[] wALabel;

    public MePortfolio Task(int InType, double[] AllBankrupt, double[] AllDividends, int BankLength, int InsuranceLength,
            double[] ObjectValue) {
        MePortfolio task = new MePortfolio();
        int Length = AllDividends.length;
        task.domain().CreateArray(Length);
        wALabel = new JLabel[Length + 3];
        for(int i = 0; i < wALabel.length; i++) wALabel[i] = new JLabel();
        task.setParameters(new int[] {100, -1}, InType, 100, AllBankrupt, AllDividends,
                new JProgressBar(), wALabel, new JTabbedPane(), new JButton(), new JButton(),
                BankLength, Length - BankLength - InsuranceLength, InsuranceLength, ObjectValue,
                "lt.allerex.gmj.methods.Mig1", new double[9]);
        task.CounterPoint(Thread.currentThread());
        task.Data(new Vector(), new Vector());
        return task;
    }

    public static Point P(double... x) {
        Point P = new Point(x.length);
        P.x = x;
        return P;
    }

    @Test
    public void expectedUtilityOfTwoAssets() {
        // Type "Atsargus" (column 0); gains 0.4 and 0.2, so yk steps by 0.05. Weights 1 and 1 are
        // scaled to a half each: none pays 0 with 0.1 * 0.5, the first 0.2 -> 0.85 with 0.9 * 0.5,
        // the second 0.1 -> 0.675 with 0.1 * 0.5, both 0.3 -> 0.95 with 0.9 * 0.5.
        MePortfolio task = Task(1, new double[] {0.9, 0.5}, new double[] {1.4, 1.2}, 2, 0, new double[0]);
        double expected = 0.45 * 0.85 + 0.05 * 0.675 + 0.45 * 0.95;
        assertEquals(-expected, task.f(P(1.0, 1.0)), 1e-6);
        assertEquals("50.0", wALabel[1].getText());
        assertEquals("50.0", wALabel[2].getText());
        assertEquals("130.0", wALabel[3].getText());
        // A worse point returns the best value so far.
        assertEquals(-expected, task.f(P(0.1, 0.0)), 1e-6);
        assertEquals("1", wALabel[0].getText());
    }

    @Test
    public void aLossExtendsTheFirstSegmentAndScoresLower() {
        // Gains 0.4 and -0.1, yk steps by 0.05; the loser always pays, the gainer half the time.
        // 0.5 and 0.4: the loser alone loses 0.04 -> -0.4, both gain 0.16 -> 0.79, each with 0.5.
        MePortfolio task = Task(1, new double[] {0.5, 1.0}, new double[] {1.4, 0.9}, 2, 0, new double[0]);
        assertEquals(-0.195, task.f(P(0.5, 0.4)), 1e-6);
        // Less in the loser scores higher, so the best so far moves below.
        assertTrue(task.f(P(0.5, 0.1)) < -0.195);
    }

    @Test
    public void insuranceAboveTheObjectValueGivesNothing() {
        // Object value 10 resources, 20 paid per unit insured: up to half may be insured.
        MePortfolio task = Task(0, new double[] {0.9, 0.9}, new double[] {1.1, 20}, 1, 1, new double[] {10});
        assertEquals(0.0, task.f(P(0.3, 0.6)), 0);
        assertEquals(1, task.it);
        assertTrue(task.f(P(0.3, 0.5)) < 0);
    }
}
