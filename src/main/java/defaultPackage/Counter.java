/*
 * Runs one portfolio optimisation on its own thread: run loads an optimisation method class by
 * name, builds an MePortfolio task from the constructor's arrays and Swing widgets, then lets the
 * method drive that task while the controls are locked. Data must be called before the thread
 * starts, because run hands both vectors to the task. The suspend, resume, stop and graph calls
 * only forward to the task, which exists once run has created it. StartedCounter and Finished
 * switch the controls and are scheduled on the event dispatch thread.
 */
package defaultPackage;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import lt.allerex.gmj.Method;
import lt.allerex.gmj.Task;
import lt.allerex.gmj.tasks.MePortfolio;
import lt.allerex.gmj.ui.ResultSet;

public class Counter extends Thread {

    /**
     * Element 0 is the iteration count and element 1 is passed on as the starting point, both
     * going to the method's setParameters.
     */
    int[] Iterations;
    int BankLength;
    int ShareLength;
    int InsuranceLength;

    JProgressBar wProgressBar;
    JLabel[] wALabel;
	double[] AllBankrupt;
	double[] AllDividends;	
    JTabbedPane wTabbedPane;
    
    JButton w1Button;
    JButton w2Button;
    JButton w3Button;
    
    double[] x;
    double[] ObjectValue;
    double[] Uf;
    double Resours;
    
    int InType;

    String mMethod;
    int Length;

    Vector wItVector;
    Vector wFVector;
    
    Method method;
    Task task;
    MeGraphics mGraphics;
    
    Counter(int[] Iterations, int InType, double Resours, double[] AllBankrupt, double[] AllDividends,
    		JProgressBar wProgressBar, JLabel[] wALabel, JTabbedPane wTabbedPane, 
    		JButton w1Button, JButton w2Button, JButton w3Button,
    		int BankLength, int ShareLength, int InsuranceLength, double[] ObjectValue, 
    		String mMethod, MeGraphics mGraphics, double[] Uf) {
        
        this.Iterations = Iterations;
        this.InType = InType;
        this.Resours = Resours;
        
        this.AllBankrupt = AllBankrupt;
        this.AllDividends = AllDividends;
        
        this.wALabel = wALabel;
        this.wProgressBar = wProgressBar;
        this.wTabbedPane = wTabbedPane;
        
        this.w1Button = w1Button;
        this.w2Button = w2Button;
        this.w3Button = w3Button;
        
        this.BankLength = BankLength;
        this.ShareLength = ShareLength;
        this.InsuranceLength = InsuranceLength;
        this.ObjectValue = ObjectValue;
        
        this.mMethod = mMethod;
        this.mGraphics = mGraphics;
        this.Uf = Uf;
    }

    public void run() {
        Length = AllDividends.length;
        
        if(Iterations[0] > Iterations[1]) wProgressBar.setMaximum(Iterations[0]);
        // Globt gets three times the iteration count plus one as its progress maximum, the same
        // count later given to the graph.
        if(mMethod.equals("Globt")) wProgressBar.setMaximum(Iterations[0]*3+1);
        else wProgressBar.setMaximum(Iterations[0]);
        wProgressBar.setValue(0);

        // Resets labels 0 through Length+2, so wALabel needs at least Length+3 entries: the task
        // writes the iteration in 0, each amount in 1..Length, the total in Length+1 and the best
        // value in Length+2.
        for(int i = 0; i<= Length+2; i++) wALabel[i].setText("0");
        
        // The short name becomes a class in lt.allerex.gmj.methods; if that class is missing, run
        // returns before the controls are locked.
        mMethod = "lt.allerex.gmj.methods."+ mMethod;
        try {
            method = (Method)Class.forName(mMethod).newInstance();
        }
        catch(Exception e) {System.out.println("Error: class " + mMethod + " not found.");return;}
        
        try {task = new MePortfolio();
        	task.domain().CreateArray(Length);
        	task.setParameters(Iterations, InType, Resours, AllBankrupt, AllDividends,
        	          wProgressBar, wALabel, wTabbedPane, 
        	          this.w1Button, this.w2Button, 
        	          this.BankLength, this.ShareLength, this.InsuranceLength, this.ObjectValue, mMethod, Uf);
        	// Registers this thread so the task can suspend, resume and stop it.
        	task.CounterPoint(this);
        	task.Data(wItVector, wFVector);
        }      
        catch(Exception e) { 
        	e.printStackTrace();
        	return;
        }
        ResultSet srs = new ResultSet(method, task); srs.newLog();

        if(mGraphics != null) {
	        // mMethod already carries the package prefix here, so the comparison uses the full
	        // class name.
	        int iter = (mMethod.equals("lt.allerex.gmj.methods.Globt") ? Iterations[0]*3+1 : Iterations[0]);
	        mGraphics.setIterations(iter);
	        this.FrameC(mGraphics);
        }
        // The tabs and buttons are switched on the event dispatch thread.
        SwingUtilities.invokeLater(this::StartedCounter);
	    try {sleep(200);} catch(InterruptedException e) {}
	    try {
        method.setParameters(Iterations[0],Iterations[1]);
        method.run(srs, task);
	    }
	    catch(Exception e) { e.printStackTrace(); }
        // Reached after the method returns or throws an Exception; Thread.stop raises ThreadDeath,
        // which this catch does not take, so in that case the task schedules its own Finished.
        SwingUtilities.invokeLater(this::Finished);
    }
    
    public void Data(Vector wItVector, Vector wFVector) {
        this.wItVector = wItVector;
        this.wFVector = wFVector;
    }
    
    public void FrameD() {
    	task.FrameD();
    }

    public void FrameC(MeGraphics mGraphics) {
    	task.FrameC(mGraphics);
    }

    void Finished() {
        wTabbedPane.setEnabledAt(0, true);
        // Tab 1 comes back only for InType 4, the case whose utility column is taken from Uf.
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
    	task.FinishedCounter();
    }

    void StartedCounter() {
        wTabbedPane.setEnabledAt(0, false);
        wTabbedPane.setEnabledAt(1, false);
        wTabbedPane.setEnabledAt(2, false);
        wTabbedPane.setEnabledAt(3, false);         
        wTabbedPane.setEnabledAt(4, false);         
        w1Button.setText("Pristabdyti");
        w1Button.setToolTipText("Pristabdyti investiciju skaiciavima");
        w1Button.setEnabled(true);
        w2Button.setToolTipText("Sustabdyti investiciju skaiciavima");
        w2Button.setEnabled(true);
        w3Button.setToolTipText("Konverguojantis grafikas");
        w3Button.setEnabled(true);
    }

	public void SuspendCounter() {
    	task.SuspendCounter();
	}
	
	public void ResumeCounter() {
    	task.ResumeCounter();
	}

}
