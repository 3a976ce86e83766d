/*
 * Scores a portfolio for an optimisation method. f normalises the point's weights, and when the
 * insurance check passes it sums, over every win/loss outcome, a utility interpolated from the
 * naud_f column chosen by InType, weighted by the outcome's probability. setParameters must run
 * first, since it fixes that column and the yk grid. The best score so far is kept in SumMax,
 * shown in the labels and vectors, and returned negated; Wait then applies progress and the stop
 * and suspend flags to the thread given to CounterPoint.
 */
package lt.allerex.gmj.tasks;

import defaultPackage.MeGraphics;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import lt.allerex.gmj.Domain;
import lt.allerex.gmj.Point;
import lt.allerex.gmj.Task;

// Task class, used to define task objective and domain

public class MePortfolio implements Task {
    private Domain D = new Domain();
	
    int Iterations;
    int InitialPoint;
    int BankLength;
    int ShareLength;
    int InsuranceLength;
    
    JProgressBar wProgressBar;
    JLabel[] wALabel;
	double[] AllBankrupt;
	double[] AllDividends;
    double[] x;
    double[] ObjectValue;
    double[] Uf;
    double Resours;
    
    int InType;
    
    String mMethod;
    Thread Counter;
    Vector wItVector;
    Vector wFVector;
    /**
     * Volatile so that a change made by the control methods from another thread is seen by the
     * check in Wait.
     */
    volatile boolean SuspendStatus = false;
    volatile boolean StopStatus = false;
    boolean FrameCreated = false;
    
    MeGraphics mGraphics;
    JTabbedPane wTabbedPane;
    JButton w1Button;
    JButton w2Button;
    
    // Utility function values: one row per yk level, one column per risk type
    double[][] naud_f = { {0.000,0.000,0.000,0.000,0.000},
			 						  {0.500,0.025,0.125,0.025,0.000},
									  {0.675,0.050,0.250,0.075,0.000},
									  {0.775,0.100,0.375,0.200,0.000},
									  {0.850,0.150,0.500,0.500,0.000},
									  {0.900,0.225,0.625,0.800,0.000},
									  {0.950,0.325,0.750,0.925,0.000},
									  {0.975,0.500,0.875,0.975,0.000},
                     {1.000,1.000,1.000,1.000,1.000}};
    
    /**
     * Nine evenly spaced gains from 0 up to the largest dividend minus 1, filled by SetYk; f
     * interpolates between neighbouring points.
     */
    double[] yk = new double[9];
    
    /**
     * Column of naud_f used by f; it stays 3 when InType is outside 0..4.
     */
    int Risk = 3;
    int it = 0;
    int Length = 0;
    double SumMax = 0.0;

    public void setParameters(int[] Iterations, int InType, double Resours, 
	     double[] AllBankrupt, double[] AllDividends,
	     JProgressBar wProgressBar, JLabel[] wALabel, JTabbedPane wTabbedPane,
	     JButton w1Button, JButton w2Button,
	     int BankLength, int ShareLength, int InsuranceLength,double[] ObjectValue, String mMethod,
	     double[] Uf) {
    	
	    this.Iterations = Iterations[0];
	    this.InitialPoint = Iterations[1];
	    this.InType = InType;
	    this.Resours = Resours;
	    
	    this.AllBankrupt = AllBankrupt;
	    this.AllDividends = AllDividends;
	    
	    this.wALabel = wALabel;
	    this.wProgressBar = wProgressBar;
	    this.wTabbedPane = wTabbedPane;
	    
	    this.w1Button = w1Button;
	    this.w2Button = w2Button;
	    
	    this.BankLength = BankLength;
	    this.ShareLength = ShareLength;
	    this.InsuranceLength = InsuranceLength;
	    this.ObjectValue = ObjectValue;
	    
	    this.mMethod = mMethod;
	    this.Uf = Uf;
	    if(InType == 0) Risk = 3;
	    else if(InType == 1) Risk = 0;
	    else if(InType == 2) Risk = 1;
	    else if(InType == 3) Risk = 2;
	    else if(InType == 4) {
		    Risk = 4;
		    // InType 4 overwrites column 4 with the first nine Uf values, so Uf needs at least
		    // nine entries.
		    for(int i=0;i<9;i++) naud_f[i][Risk] = Uf[i];
	    }


	    Length = AllDividends.length;
	    SetYk();
    }

    /**
     * Example: dividends 1.2 and 1.4 give a largest gain of 0.4 and a step of 0.05, so yk runs 0,
     * 0.05, ... 0.4; when no dividend exceeds 1 every yk is 0.
     */
    void SetYk() {
	    double Yk = 0.0;
	    for(int i=0; i<Length; i++) if(Yk < AllDividends[i]-1) Yk = AllDividends[i]-1;
	    Yk = Yk/8.0;
	    for(int i=0; i<9; i++) yk[i] = Round(i*Yk);
    }

    public Domain domain() {
    	return D; 
    }

    public void CounterPoint(Thread Counter) {
	    this.Counter = Counter;
    }

    public double f(Point P){
    	
	    x = new double[Length];
	    
	    double SumX = 0.0;
	    for(int i = 0; i<Length; i++) SumX += P.x[i];
	    if (SumX == 0.0) return 0.0;
	    
	    // Weights that sum above 1 are scaled to sum to 1, so 0.6 and 0.6 become 0.5 and 0.5;
	    // smaller sums are used unchanged.
	    if (SumX > 1.0) {
		    for(int i = 0; i<Length; i++) x[i] = P.x[i]/SumX;
	    } else 
    	for(int i = 0; i<Length; i++) x[i] = P.x[i];
	    
	    it++;
	    double Sum = 0.0;
	    int Max = (int)Math.pow(2.0, Length);
	    
	    // Outcomes are summed only when every insurance entry passes Zok; otherwise Sum stays 0
	    // and cannot raise SumMax.
	    if (Zok() == InsuranceLength) {
	    // Each bit of k selects one asset: a set bit adds its gain times its weight and multiplies
	    // the outcome weight by AllBankrupt[i], a clear bit multiplies it by 1 - AllBankrupt[i];
	    // with two assets k runs 0..3.
	    for(int k = 0; k<Max; k++) {
		    double fi = 0.0;
		    double WP = 1.0;
		    for(int i = 0; i<Length; i++) {
			    if((k & (1<<i)) != 0) {
				    fi += (AllDividends[i]-1)*x[i];
				    WP *= AllBankrupt[i];
			    }
			    else WP *= (1.0-AllBankrupt[i]);
		    }
		    
		    // j counts grid points reached, at least 1, then f interpolates linearly; with step 0.05,
		    // fi of 0.07 and Risk 3 gives 0.025 + 0.02 = 0.045, and a loss extends the first segment
		    // below 0.
		    int j = 0;
		    double f = 0.0;
		    for(int i = 0; i<8; i++) 
		    	if(fi >= yk[i] || i == 0) j++;
    		f = ((fi - yk[j-1]) * (naud_f[j][Risk] - naud_f[j-1][Risk])) / (yk[j] - yk[j-1])+ naud_f[j-1][Risk];

    		if(Risk == 0) {
    			Sum += f * WP;
    		}	    	
		    if(Risk == 1) Sum += f * WP;
		    if(Risk == 2) Sum += f * WP;
		    if(Risk == 3) Sum += f * WP;
		    if(Risk == 4) Sum += f * WP; 
		    
		    // Sum is rounded to 8 decimals after every outcome, not only at the end.
		    Sum = Round(Sum);
		}		
    }
	    
	    // Only a strict improvement updates the labels, appends the iteration and score to the
	    // shared vectors and repaints the graph when one is attached.
	    if ( Sum > SumMax ) {
	    	SumMax = Sum;
	    	Write();
	    	wALabel[0].setText("" + it);
		    wALabel[Length+2].setText("" + Round(SumMax));
		    wItVector.addElement(new Integer(it));
		    wFVector.addElement(new Double(SumMax));
			
    		if(FrameCreated) mGraphics.repaint();
	    }

	    Wait(it);
	    return -1.0 * SumMax;
    }
    double Round(double d) {
	    long l = 100000000L;
	    return (double) Math.round(d * l) / l;
    }
    
    int AllOk(int Risk) {
	    int i = 0;
	    for(int j = 0; j<Length; j++) {
		    int k = 0;
		    double xx = x[j];
		    for(int l = 0; l<8; l++) 
		    	if(xx >= yk[l]) k++;
		    	
	    	double f = ((xx - yk[k-1]) * (naud_f[k][Risk] - naud_f[k-1][Risk])) / (yk[k] - yk[k-1])
	    				+ naud_f[k-1][Risk];
		    if(AllBankrupt[j] >= f) i++;
	    }
	    return i;
    }
    
    /**
     * Counts insurance entries, stored after the bank and share entries, whose ObjectValue is at
     * least that entry's weight times its dividend; with no insurance it returns 0, which f treats
     * as all passing.
     */
    int Zok() {
	    if(InsuranceLength == 0) return 0;
	    else {
		    int NK = 0;
		    for(int i = 0; i< InsuranceLength; i++) {
			    int PK = BankLength + ShareLength + i;
			    if(ObjectValue[i] >= x[PK]*AllDividends[PK]) NK++;
		    }
		    return NK;
	    }
    }
    
    void Write() {
    	// Data write
    	double SumAll = 0.0;
    	// Each amount is Resours times weight times dividend rounded to cents before summing;
    	// Resours 1000, weight 0.25 and dividend 1.2 add 300.0.
    	for(int i = 0; i < Length; i++) SumAll += Math.round(AllDividends[i] * Resours * x[i] *100.0) / 100.0; 
	    SumAll = Math.round(SumAll*100.0) / 100.0;
	    wALabel[Length+1].setText("" + SumAll);
	    
	    for(int i = 0; i < Length; i++) {
	    	double SumA = Math.round(Resours * x[i] * 100.0) / 100.0;
		    wALabel[i+1].setText("" + SumA);
		}
    }
    
    public void Data(Vector wItVector, Vector wFVector) {
    	this.wItVector = wItVector;
    	this.wFVector = wFVector;
    }
    
    public void FrameC (MeGraphics mG) {
    	mGraphics = mG;
    	FrameCreated = true;
    }
    
    public void FrameD () {
    	FrameCreated = false;
    }
    
    void Wait(int it) {
    	
	    wProgressBar.setValue(it);
	    
	    try {Thread.sleep(10);} catch (InterruptedException e) {}
	    
	    if(StopStatus) {
	    	// Finished is scheduled here because stopping the registered Counter thread skips the
	    	// Finished that Counter.run schedules after the method returns.
	    	SwingUtilities.invokeLater(this::Finished);
		    Counter.stop();
	    }
	    
	    if(SuspendStatus) {
	    	// No suspension on the last iteration, when it equals Iterations.
	    	if(Iterations != it) Suspend();
	    }

    }
    
    void Finished() {
        wTabbedPane.setEnabledAt(0, true);
        if(InType == 4) wTabbedPane.setEnabledAt(1, true);
        wTabbedPane.setEnabledAt(2, true);
        wTabbedPane.setEnabledAt(3, true);
        wTabbedPane.setEnabledAt(4, true);
	    w2Button.setEnabled(false);
	    w2Button.setToolTipText(null);
        w1Button.setText("Pradeti");
        w1Button.setToolTipText("Pradeti investiciju skaiciavima");
    }
    
    public void FinishedCounter() {
	    // A suspended thread never reaches Wait again, so it is finished and stopped here
	    // directly; otherwise StopStatus is picked up at the next Wait.
	    if(SuspendStatus) {
		    Finished();
		    Counter.stop();
	    }
		StopStatus = true;
    }
    
    public void StartedCounter() {
	    wTabbedPane.setEnabledAt(0, false);
	    wTabbedPane.setEnabledAt(1, false);
	    wTabbedPane.setEnabledAt(2, false);
	    wTabbedPane.setEnabledAt(3, false);         
	    wTabbedPane.setEnabledAt(4, false);         
	    w1Button.setText("Pristabdyti");
	    w1Button.setToolTipText("Pristabdyti investiciju skaiciavima");
	    w2Button.setEnabled(true);
	    w2Button.setToolTipText("Sustabdyti investiciju skaiciavima");
    }

    public void Suspend() {
        w1Button.setText("Testi");
        w1Button.setToolTipText("Testi investiciju skaiciavima");
    	Counter.suspend();
    }
    
	public void SuspendCounter() {
		SuspendStatus = true;
	}
	
	public void ResumeCounter() {
		// The flag is cleared before resuming so that the next Wait does not suspend the thread
		// again.
		SuspendStatus = false;
	    w1Button.setText("Pristabdyti");
	    w1Button.setToolTipText("Pristabdyti investiciju skaiciavima");
    	Counter.resume();
	}
	
}
