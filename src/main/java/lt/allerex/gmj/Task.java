package lt.allerex.gmj;

import defaultPackage.MeGraphics;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;

/**
 * A task: the objective f that the methods minimise over its domain, and the hooks that the
 * Counter thread uses to drive it.
 */
public interface Task {

    void setParameters(int[] Iterations, int InType, double Resours,
         double[] AllBankrupt, double[] AllDividends,
         JProgressBar wProgressBar, JLabel[] wALabel, JTabbedPane wTabbedPane,
         JButton w1Button, JButton w2Button,
         int BankLength, int ShareLength, int InsuranceLength, double[] ObjectValue, String mMethod,
         double[] Uf);

    Domain domain();

    void CounterPoint(Thread Counter);

    void Data(Vector wItVector, Vector wFVector);

    void FrameC(MeGraphics mG);

    void FrameD();

    void FinishedCounter();

    void SuspendCounter();

    void ResumeCounter();

    double f(Point P);
}
