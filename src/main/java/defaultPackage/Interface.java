/*
 * Collects investment settings in a six-tab Swing applet (settings, a utility-function tab, banks,
 * shares, insurance and a calculation tab) and passes them to a background Counter thread. As the
 * user edits, CLFocusListener normalises text fields when they lose focus, and CItemListener
 * copies combo-box choices into per-row arrays. Selecting the calculation tab runs WriteArray,
 * which parses every field into the shared arrays, then InNames and CheckValues, which decide
 * whether the start button is enabled. Pressing start runs WriteOneArray to merge banks, shares
 * and insurance into the AllBankrupt/AllDividends vectors and WriteToScroll to build the result
 * labels. It then creates and starts the Counter, so the parsing on tab change has to come before
 * any start.
 */
package defaultPackage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import test.UtilityPanel;

/**
 * Applet whose per-row arrays are indexed by table row 1..8. Slot 0 of every name array stays
 * null, so loops over rows start at 1.
 */
@SuppressWarnings("rawtypes")
public class Interface extends JApplet 
{  
    /**
     * Supplies the panel shown as tab 1 and the nine text fields that WriteArray reads as the
     * inner points of U(x).
     */
    UtilityPanel p = new UtilityPanel();
	private static final long serialVersionUID = -4910625108222612679L;
	/**
	 * Lower-cased copy of the chosen investment type, set when a run starts.
	 */
	String  IType; //investiciju tipas
    String[] BankNames = new String[9];//banku pavadinimai
    String[] ShareNames = new String[9];//akciju pavadinimai
    String[] InsuranceNames= new String[9];//draudimo pavadinimai
    
    /**
     * Method name passed to Counter; "Glopt" is stored as "Globt", and the graph button tests that
     * spelling.
     */
    String Method;

    
    /**
     * Default size of most fields, in pixels, used with the absolute (null) layouts.
     */
    int    width = 150; //plotis
    int    height = 28; //aukstis
    /**
     * x of the value column, set in init to ParamWidth-170 before Iteration and InitialPoints
     * place their fields there.
     */
    int    Left; //Kordinate x
    /**
     * Iterations[0] holds the iteration count; Iterations[1] holds the initial point count, or -1
     * when that field is not shown.
     */
    int[]  Iterations = new int[2]; //Iteraciju skaicius
    int    Resources; //resursai
    /**
     * It and Ip are parsed from the iteration and initial-point fields, with -1 when the text is
     * not a whole number.
     */
    int    It,Ip;
    /**
     * The three type counts and their total, ArrayLength, are recomputed by each WriteArray call
     * from the rows that have a name.
     */
    int    ShareLength;
    int    ArrayLength;
    int    BankLength;
    int    InsuranceLength;
    
    
    /**
     * Applet size from the width/height parameters, raised to at least 770x350 in init.
     */
    int    ParamWidth,ParamHeight; //programos dydis
    /**
     * Event counter shared by all combo boxes; CItemListener acts only when it is 1.
     */
    int    fc=0;
    /**
     * Nine utility values interpolated by WriteArray from U(x); InNames and CheckValues require
     * them to increase.
     */
    double[]  Uf = new double[9]; //investiciju vertinimo funkcija
    double[] BankBankrupt = new double[9];//bankroto tikimybe
    double[] ShareBankrupt= new double[9];//bankroto tikimybe
    double[] InsuranceIncrease= new double[9]; //draudimo suma didele
    double[] BankDividends= new double[9];//dividendai
    double[] ShareMin= new double[9];//minimalus reitingas
    double[] ShareAvg= new double[9];//reitingas tarpinis
    double[] ShareMax= new double[9];//maksimalus reitingas
    double[] PyP= new double[9];//pesimistine metu prognoze
    double[] RyP= new double[9];//reali metu prognoze
    double[] OyP= new double[9];//optimistine metu prognoze
    double[] ShareProfit= new double[9];//akciju dividendai
    double[] InsuranceDisaster= new double[9];//netekimo tikimybe
    /**
     * Insurance object value divided by resources, one entry per named insurance row, in row
     * order.
     */
    double[] ObjectValue;
    /**
     * Combined per-investment vectors built by WriteOneArray in the order banks, shares,
     * insurance, and passed to Counter.
     */
    double[] AllBankrupt;
    double[] AllDividends;
    /**
     * Set when a run starts and reset if the thread cannot be created.
     */
    boolean Can= false;
    
    /**
     * Series storage handed to Counter through Data and to MeGraphics when the graph frame is
     * built.
     */
    Vector wItVector = new Vector(0);
    Vector wFVector = new Vector(0);
    
    JButton    w1Button, w2Button, w3Button,w4Button;
    /**
     * wALabel is rebuilt by WriteToScroll with ArrayLength+3 slots and passed to Counter.
     */
    JLabel     wLabel, wALabel[];
    /**
     * wBTextField and wTextField keep row names in 1..8 and bankruptcy probabilities in 10..17
     * (row+9); the other arrays use 1..8.
     */
    JTextField w1TextField,w10TextField, w2TextField, wUTextField[] = new JTextField[7],wBTextField[] = new JTextField[18],
               wTextField[] = new JTextField[18], wPTextField[]=new JTextField[9], wRTextField[] = new JTextField[9],wOTextField[]=new JTextField[9],
               wITextField[] = new JTextField[9], wIwTextField[] = new JTextField[9], wIdTextField[] = new JTextField[9];
    JComboBox  w1ComboBox, w2ComboBox, w3ComboBox, wComboBox;
    JTabbedPane wTabbedPane= new JTabbedPane();
    JPanel     wPanel, w1Panel, w2Panel, w3Panel, w4Panel, w5Panel,w1IPanel, w6Panel;
    
    JScrollPane wScrollPane;
    JProgressBar wProgressBar;
    
    
  
    JFrame wIFrame;
   
    JFrame wGFrame;
    
    /**
     * Worker thread created on each start; the suspend, resume, stop and graph actions all call
     * it.
     */
    Counter wCounter;
    MeGraphics mGraphics;

    /**
     * Cleans a text field when it loses focus, following the kind stored with setName: "Double",
     * "Integer" or "Name".
     */
    class CLFocusListener extends FocusAdapter
    {      
    	public void focusLost(FocusEvent e)
    	{  		
    	  String a = ((JTextField)e.getSource()).getText();
          // The == test matches because setName in init and this check use the same string
          // literal.
          if(((JTextField)e.getSource()).getName()=="Double")
          {			  		  
        	// An empty probability field gets 0.1, the same default that these fields start with.
        	if(a.length()==0)
            {
                ((JTextField)e.getSource()).setText("0.1");
                ((JTextField)e.getSource()).setBackground(new Color(255, 255, 255));                       
    		}
    		else 
    		{
                try 
                {
                	double x=Double.parseDouble(a);
                	
                	// Mirrors negatives and caps at 1, so the text ends in 0..1. For example, -0.3
                	// becomes 0.3 and 2.5 becomes 1.0.
                	if(x<0)
                		x*=-1;
                	if(x>1)
                		x=1;
                	a=Double.toString(x);
                    ((JTextField)e.getSource()).setText(a);
                    getAppletContext().showStatus("");
                    ((JTextField)e.getSource()).setBackground(new Color(255, 255, 255));
                }
                catch(NumberFormatException nfe)
                {
                    // Unparsable text is left as typed and turned red. WriteArray later sets the
                    // matching value to -1, which blocks the start button.
                    getAppletContext().showStatus("Error: It's not floating point value!");
                    ((JTextField)e.getSource()).setBackground(new Color(255, 90, 90));
                  }
              }		            
          }
    	  if(((JTextField)e.getSource()).getName()=="Integer")
          {
			  // An empty integer field gets "1", the smallest value allowed.
			  if(a.length()==0)
	    		{
	                ((JTextField)e.getSource()).setText("1");
	                ((JTextField)e.getSource()).setBackground(new Color(255, 255, 255));                        
	    		}
	    		else 
	    		{
	                try 
	                {
	                	// Mirrors negatives, lifts 0 to 1 and caps at 1000000: "-5" becomes 5, "0"
	                	// becomes 1, "2000000" becomes 1000000. Text beyond int range throws and
	                	// shows the error below.
	                	int x=Integer.parseInt(a);
                    	
	                	if(x<0)
	                		x*=-1;
	                	if(x==0)
	                		x=1;
	                	if(x>1000000)
	                		x=1000000;
	                	a=Integer.toString(x);

                    
	                    ((JTextField)e.getSource()).setText(a);
	                    getAppletContext().showStatus(" ");
	                    ((JTextField)e.getSource()).setBackground(new Color(255, 255, 255));
	                }
	                catch(NumberFormatException nfe)
	                {
	                    getAppletContext().showStatus("Error: It's not number value or to large!");
	                    ((JTextField)e.getSource()).setBackground(new Color(255, 90, 90));
	                  }
	            }		            
          }
        
          // Names are cut to 40 characters; WriteArray applies the same limit when it reads them.
          if(((JTextField)e.getSource()).getName()=="Name")  if(a.length()>40)
          {
        	  	a = a.substring(0, 40);
        	  	((JTextField)e.getSource()).setText(a);
          }
      }
    }
    CLFocusListener wTLFocusListener = new CLFocusListener();
    
    /**
     * Copies combo-box selections into the row arrays and reacts to the investment type and method
     * boxes.
     */
    class CItemListener implements ItemListener    
    {
    	@SuppressWarnings("unchecked")
		public void itemStateChanged(ItemEvent e)
    	{
    	   String s;	   int	i;
    	   // fc goes 1, 2, 1, 2, so only every other event that reaches this listener is handled.
    	   // Because the count is shared by all boxes, both events of a single change are counted
    	   // here.
    	   fc=fc+1;
    	   if(fc==3) fc=1;
    	   if(fc==1)
    	   {
    		   // The selection as text. Numeric boxes hold only whole-number strings, so the
    		   // parseInt calls below succeed.
    		   s = "" +((JComboBox)e.getSource()).getSelectedItem();
    		   
    		   // eilutes numeris pagal Y koordinate
    		   i=((JComboBox)e.getSource()).getY()/33;
    	   
    		if(((JComboBox)e.getSource()).getName()=="BanksD") 
    			BankDividends[i]= Integer.parseInt(s);
    	    // Tab 1, the utility function, is enabled only while "Vartotojo" is the chosen type.
    	    if(((JComboBox)e.getSource()).getName()=="IType") 
    			 if(s.equals("Vartotojo")) 
    				 wTabbedPane.setEnabledAt(1, true); 
    			 else 
    				 wTabbedPane.setEnabledAt(1, false); 
            if(((JComboBox)e.getSource()).getName()=="SharesP") 
    			ShareProfit[i]= Integer.parseInt(s);
            if(((JComboBox)e.getSource()).getName()=="SharesMin") 
    			ShareMin[i]= Integer.parseInt(s);
            if(((JComboBox)e.getSource()).getName()=="SharesAvg") 
    			ShareAvg[i]= Integer.parseInt(s);
            if(((JComboBox)e.getSource()).getName()=="SharesMax") 
    			ShareMax[i]= Integer.parseInt(s);
            if(((JComboBox)e.getSource()).getName()=="InsuranceA") 
    			InsuranceIncrease[i]= Integer.parseInt(s);
            // Rebuilds the method options panel. Both fields are cleared first because later code
            // tests w10TextField for null to decide whether initial points apply.
            if(((JComboBox)e.getSource()).getName()=="Method")
            {
            	
    			w1IPanel.removeAll();
    			w1TextField=null;
    			w10TextField=null;
    			// The iteration field is always shown again, with its default text rather than the
    			// previous value.
    			Iteration();
    			
    			if(((JComboBox)e.getSource()).getSelectedItem()=="Mig")
    			{
    			}
    			if(((JComboBox)e.getSource()).getSelectedItem()=="LBayes")
    			{
    			}
    			if(((JComboBox)e.getSource()).getSelectedItem()=="Glopt")
    			{
    				;
    			}
    			// Only these method names add the initial-points field below the iteration field.
    			if(((JComboBox)e.getSource()).getSelectedItem()=="Bayes")
    			{
    				InitialPoints();
    			 }
    			if(((JComboBox)e.getSource()).getSelectedItem()=="Unt")
    			{
    				InitialPoints();
    			}
    			// Repaints so the removed and added fields show at once.
    			w1IPanel.repaint();
            }
            
    	   }
        }
    }  
    CItemListener wItemListener = new CItemListener();
   
   
    /**
     * Adds the iteration label and a "1000" integer field at y=5 in w1IPanel and reassigns
     * w1TextField, which WriteArray parses into It.
     */
    void Iteration()
    {
    	
    	
    	wLabel = new JLabel("Iteracijos: ");
    	wLabel.setBounds(25, 5, width,  height);
        w1IPanel.add(wLabel);
        w1TextField = new JTextField("1000");
        w1TextField.setBounds(Left, 5, width,  height);
        w1TextField.addFocusListener(wTLFocusListener);
        w1TextField.setToolTipText("Min: 1; Max: 1000000");
        w1TextField.setName("Integer");
        w1IPanel.add(w1TextField);

    }
    

    /**
     * Adds the initial-points label and a "10" integer field one row lower (y=38). While
     * w10TextField exists, Ip is read and checked.
     */
    void InitialPoints()
    {
    	wLabel = new JLabel("Pagrindiniai taskai: ");
    	wLabel.setBounds(25, 33+5, width,  height);
        w1IPanel.add(wLabel);
        w10TextField = new JTextField("10");
        w10TextField.setBounds(Left, 33+5, width,  height);
        w10TextField.addFocusListener(wTLFocusListener);
        w10TextField.setToolTipText("Min: 1; Max: 1000000");
        w10TextField.setName("Integer");
        w1IPanel.add(w10TextField);
    }
   
    
    /**
     * Handles the start/suspend/resume button, the stop button and the graph button.
     */
    class CActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	Object o  = e.getSource();					

            //-------- Button_1, Button_2, Button_3, Button_4 --------
            if(o == w1Button)
            {
                //--- Button_1 ---
            	if(w1Button.getText()=="Pradeti")
                {
                	// Disables start and graph so a second run cannot begin; the catch below
                	// enables them again on failure.
                	w1Button.setEnabled(false);
                	w3Button.setEnabled(false);
                	Can = true;
                	// WriteOneArray must run first to build the vectors passed to Counter.
                	// WriteToScroll must run before the constructor because it creates the wALabel
                	// array that Counter receives.
                	WriteOneArray();
                	WriteToScroll();


                    try 
                    {
                        int i1 = w2ComboBox.getSelectedIndex();
                        // Resources are parsed again from the field text; a NumberFormatException
                        // here goes to the catch below.
                        int i2 = Integer.parseInt(w2TextField.getText());    
                        IType=""+w2ComboBox.getSelectedItem();
                        IType = IType.toLowerCase();
                        Method=""+w1ComboBox.getSelectedItem();
                        if(Method.equals("Glopt"))
                        	Method="Globt";
                        
                        // Counter gets the arrays, the labels, the three buttons and the progress
                        // bar, so it can report into the calculation tab.
                        wCounter= new Counter(Iterations,i1, i2, AllBankrupt, AllDividends, wProgressBar,
                                wALabel, wTabbedPane, w1Button, w2Button, w3Button, 
                                BankLength, ShareLength, InsuranceLength,ObjectValue,Method,mGraphics, Uf);

                        // Minimum priority keeps the calculation behind the Swing event thread.
                        wCounter.setPriority(Thread.MIN_PRIORITY); 
                        // Both series are emptied and handed over before start, so each run begins
                        // with no points.
                        wItVector.clear();
                        wFVector.clear();
                        wCounter.Data(wItVector,wFVector);
                		wCounter.start();
                    } 
                    catch (Exception ex)
                    {
                    	// Any exception in setup restores the buttons and clears Can so the user
                    	// can try again.
                    	getAppletContext().showStatus("Error: Can't create thread!");
                    	w1Button.setEnabled(true);
                    	w3Button.setEnabled(true);
                    	Can = false;
                    }
                }
                
                //--- Button_1_2 ---
                else if(w1Button.getText()=="Pristabdyti") 
                {
                	// Suspend and resume need a Counter from an earlier start.
                	wCounter.SuspendCounter();
                }
            	else if(w1Button.getText()=="Testi") 
            	{
    				wCounter.ResumeCounter();
    			} 
                
            
            }
            
          //--- Button_2 ---
            if(o == w2Button)
            {
               // Asks the running Counter to finish; it requires that a run was started.
               wCounter.FinishedCounter();
            }
            
            //--- Button_3 ---
            if(o == w3Button)
            {
            	// Default graph frame bounds, replaced below by the previous frame's bounds so a
            	// reopened graph keeps its place and size.
            	int wX=30, wY=30,wWidth=550, wHeight= 300;
          
                // While the thread runs, FrameD is called before the old frame is disposed, and
                // FrameC receives the new MeGraphics afterwards.
                if(wCounter.isAlive()) 
                	wCounter.FrameD();
                
                if(wGFrame!=null) 
                {
            		wX=wGFrame.getX();
            		wY=wGFrame.getY();
            		wWidth=wGFrame.getWidth();
            		wHeight=wGFrame.getHeight();
  		            wGFrame.dispose();
                }
            	wGFrame = new JFrame("Convergence graphic");
                int x;

            	// Horizontal extent for the graph: with Globt, 1000 iterations give 1000*3+1 =
            	// 3001; with other methods, 1000.
            	if(Method.equals("Globt"))
        			x= Iterations[0]*3+1;
                else 
        			x= Iterations[0];
            	
            	// The graph reads the same vectors that Counter fills.
            	mGraphics = new MeGraphics(x,wItVector,wFVector);
  	            wGFrame.getContentPane().add(mGraphics);
  	            
  	            wGFrame.setLocation(wX, wY);
                wGFrame.setSize(wWidth, wHeight);

            	if(wCounter.isAlive()) 
                wCounter.FrameC(mGraphics);
            	
            	// Shown last, after the Counter has been handed the new graphic.
            	wGFrame.setVisible(true);
            }
            
            //--- Button_4 ---
            if(o == w4Button)
            {
            	  CheckValues();
            }
           		
        }
    }
    CActionListener wBActionListener = new CActionListener();

    
    /**
     * Refreshes data and validation each time the calculation tab (index 5) is selected.
     */
    class CChangeListener implements ChangeListener
    {
    	public void stateChanged(ChangeEvent e)
        {
           if(((JTabbedPane)e.getSource()).getSelectedIndex()==5)
           {
        	   
        	   // Order matters: WriteArray fills the arrays and sentinels that InNames checks, and
        	   // CheckValues reads the Uf values that WriteArray just computed.
        	   WriteArray();
        	   
        	  InNames();
        	   
        	   CheckValues();
        	   // Resets the start button to its start action, whatever text a previous run left.
        	   w1Button.setText("Pradeti");
           }   
           
        }
    }
    CChangeListener wChangeListener = new CChangeListener();

    
    /**
     * Shows a status warning if any utility value is not greater than the one before it. Equal
     * neighbours, such as 0.5 then 0.5, also trigger it.
     */
    void CheckValues()
    {
    	// Clears the status first, so a warning remains only while the problem remains.
    	getAppletContext().showStatus("");
    	for (int i=1; i<Uf.length; i++)
    	{
    		if(Uf[i-1]>=Uf[i])
    		   getAppletContext().showStatus("Utility function must be monotonic");	
    	}
    	
    }
    
    /**
     * Builds the combined success-probability and growth vectors from the parsed rows. It needs
     * ArrayLength and the arrays from WriteArray.
     */
    void WriteOneArray()
  	  {
    	  
    	  Iterations[0]= It;
    	  // -1 tells Counter that no initial-point count applies to the chosen method.
    	  if(w10TextField!=null)
    	    Iterations[1]= Ip;
    	  else Iterations[1]= -1;
    	  

      	 AllBankrupt  =  new double[ArrayLength];
      	 AllDividends =  new double[ArrayLength];
      	 
     	 int i,j,k ;
     	 double Ca,Cb,Cab;
     	 
      	 // Periods per year: 3 months gives k=4, 6 gives 2, 12 gives 1. Yearly percentages are
      	 // divided by k*100.
      	 k =12/Integer.parseInt(""+w3ComboBox.getSelectedItem());
      	 // j continues across all three loops, so entries follow the order banks, shares,
      	 // insurance, the same order WriteToScroll numbers them.
      	 for (j=0,i=1; i<9; i++)
        	   if(BankNames[i]!=null)
        	   {  		  
        	       	// Stores the chance of no bankruptcy rounded to five decimals: probability 0.1
        	       	// gives 0.9.
        	       	AllBankrupt[j]  =Math.round((1-BankBankrupt[i])*100000)/100000.;
          		    // Growth factor for one period: a 12% rate over 3 months gives 12/(4*100)+1 =
          		    // 1.03.
          		    AllDividends[j] = BankDividends[i]/(k*100)+1;
        		   j++;
        	   }
      	 
      	 for (i=1; i<9; i++)
       	   if(ShareNames[i]!=null)
       	   {  		     	   	   	 
       		   	// If the three forecast weights add up to more than 1 they are scaled to sum to 1:
       		   	// 0.5, 0.5, 0.5 become one third each. The scaled values are also written back to
       		   	// the arrays.
       		   	Cb=PyP[i]+RyP[i]+OyP[i];
       		   	if(Cb>1)
       		   	{
       			   	PyP[i]=PyP[i]/Cb;
       		   		RyP[i]=RyP[i]/Cb;
       		   		OyP[i]=OyP[i]/Cb;
       		   	}
       		   		
       		   	// Ca is the dividend growth for the period; Cb is the weighted rating change. For
       		   	// example, weights 0.2, 0.5, 0.3 with ratings -10, 5, 20 at k=1 give
       		   	// -0.02+0.025+0.06 = 0.065.
       		   	Ca  = 1+ShareProfit[i]/(k*100);
        		Cb  = (PyP[i]*(ShareMin[i]/(k*100))+RyP[i]*(ShareAvg[i]/(k*100))+OyP[i]*(ShareMax[i]/(k*100)));
        		Cab = Ca+Cb;
        		AllBankrupt[j]  =Math.round((1-ShareBankrupt[i])*100000)/100000.;
        		AllDividends[j] = Cab;
        		  j++;
        	  }
    	 for (i=1; i<9; i++)
          	   if(InsuranceNames[i]!=null)
          	   {  				  
           		  // Insurance entries store the loss probability and the sum/premium value as they
           		  // are, without the complement or the division used above.
           		  AllBankrupt[j] = InsuranceDisaster[i];
           		  AllDividends[j]=InsuranceIncrease[i];
           		  j++;
           	  }
  	  }
    
    
    
    /**
     * Parses every input tab into the shared arrays and counts. It uses -1 to mark unparsable
     * numbers, which InNames then rejects.
     */
    void WriteArray()
    {//Array's mensamas I
    	int i,j;
    	String s1,s2,s3;
    	double x;
    	
    	BankLength=0;
    	ShareLength=0;
    	InsuranceLength=0;
    	
    	// ObjectValue is sized by the named insurance rows, which matches InsuranceLength at the
    	// end of the loop below.
    	for (j=0, i=1; i<9; i++)
    		if(wITextField[i].getText().length()!=0)
    			j++;
    	
    	ObjectValue=new double[j];
    	

    	// Iteration field; it always exists because Iteration runs in init and again on each
    	// method change.
    	s1 = w1TextField.getText();
        try 
        {
        	It=Integer.parseInt(s1);
        }
        catch(NumberFormatException nfe)
        {
        	It=-1;
    	}
        // Ip keeps its last value when the initial-points field is not shown.
        if(w10TextField!=null)
        {
        	s1 = w10TextField.getText();
            try 
            {
            	Ip=Integer.parseInt(s1);
            }
            catch(NumberFormatException nfe)
            {
            	Ip=-1;
        	}
        }
        s1 = w2TextField.getText();
        try 
        {
        	Resources=Integer.parseInt(s1);
        }
        catch(NumberFormatException nfe)
        {
        	Resources=-1;
    	}
        
       
        //Array's mensamas U(x)
        double[] u=new double[11];
        // U(x) is pinned to 0 at the left end and 1 at the right; nine inner points come from the
        // utility panel.
        u[0]=0;
        u[10]=1;
        for (i=1; i<10; i++)
        {  
            s1 = 	p.getPanelTextFields()[i-1].getText();
            
            try 
            {
                x=Double.parseDouble(s1);
                
            } 
            catch(NumberFormatException nfe)
            {
                // -1 marks an unparsable point. InNames rejects it when it lands directly in Uf,
                // and the order check catches most other cases.
                x=-1;
                
            }
            u[i]=x;
      
        }
            	
        
        // Samples U at nine even spots over the 11 points: place = i*10/8, so i=1 gives 1.25 and
        // Uf[1] = 0.75*u[1]+0.25*u[2]. For i=0, 4 and 8, u[0], u[5] and u[10] are used directly.
        for (i=0; i<9; i++)
        {
        	double place=1.0*(i)/8*10;
        	int min=(int) Math.floor(place);
        	int max=(int) Math.ceil(place);
        	
        	if(min==max) Uf[i]=u[min]; 
        	else
        	{
	        	Uf[i]=(max-place)*u[min]+(place-min)*u[max]; 
        	}
        }
        
        
        //Array's mensamas II-V
        j=0;
        // For rows 1..8, a name empties or fills each type's slot. j counts all named rows into
        // ArrayLength.
        for (i=1; i<9; i++)
        {
        	s1 = wBTextField[i].getText();
        	s2  = wBTextField[i+9].getText();
        	s3  = wTextField[i].getText();
            String s10 = wTextField[i+9].getText();
            
            String s4 = wPTextField[i].getText();
            String s5 = wRTextField[i].getText();
            String s6 = wOTextField[i].getText();
            String s7 = wITextField[i].getText();
            String s8  = wIdTextField[i].getText();
            String s9 = wIwTextField[i].getText();
           
            //bankai
            if(s1.length()!=0)
            {
            	// Names beyond 40 characters are cut, matching the focus listener.
            	if(s1.length()>40)
            	s1=s1.substring(0,40);
            	BankNames[i]=s1;
            	j++;
            	BankLength++;
            	try 
                {
                	x=Double.parseDouble(s2);
                	BankBankrupt[i]=x;
                }
                catch(NumberFormatException nfe)
                {
                	// -1 marks a bad probability; InNames then keeps the start button disabled.
                	BankBankrupt[i]=-1;
            	}
            	
            	
            	
            }
            else 
            	BankNames[i]=null;
           
            //akcijos
            if(s3.length()!=0)
            {
            	if(s3.length()>40)
            		s3=s3.substring(0,40);
            	ShareNames[i]=s3;
            	j++;
            	ShareLength++;
            	// One try covers all four share numbers. Values parsed before a failure are kept,
            	// and the failure marks ShareBankrupt as -1.
            	try 
                {
                	x=Double.parseDouble(s10);
                	ShareBankrupt[i]=x;

                	x=Double.parseDouble(s4);
                	PyP[i]=x;
                	
                	x=Double.parseDouble(s5);
                	RyP[i]=x;
                	
                	x=Double.parseDouble(s6);
                    OyP[i]=x;
                

                }
                catch(NumberFormatException nfe)
                {
                	ShareBankrupt[i]=-1;
            	}
            }
            else 
            	ShareNames[i]=null;
            
            //draudimas
            if(s7.length()!=0)
            {
            	if(s7.length()>40)
            		s7=s7.substring(0,40);
            	// The name is set before the count rises, so ObjectValue is filled at index
            	// InsuranceLength-1 in row order.
            	InsuranceNames[i]=s7;
            	
            	j++;
            	InsuranceLength++;
            	
            	try 
                {
                	x=Double.parseDouble(s8);	
                	InsuranceDisaster[i] = x;

                	int q =Integer.parseInt(s9); 
                	// Object value as a share of resources: 1000 with resources 100 gives 10.0.
                	ObjectValue[InsuranceLength-1] = (double)(q)/Resources;
                	

                }
                catch(NumberFormatException nfe)
                {
                	// A bad object value also lands here and marks the row through
                	// InsuranceDisaster.
                	InsuranceDisaster[i]=-1;
            	}
            	
            	
            }
            else 
            	InsuranceNames[i]=null;
            
           
        }
    
        
        // Total named rows. This sizes AllBankrupt, AllDividends and the result labels.
        ArrayLength=j;
    }
    
    /**
     * Decides whether the start button is enabled: at least one named row and no -1 markers or
     * falling utility values.
     */
    void InNames()
    {
    	boolean f= false;
    	
    	// Row 0 never has a name, so the scan starts there and looks one row ahead. It stops after
    	// the first row with a bank or share name and sets f once any name is seen. Example: a
    	// bank in row 3 alone sets f at i=2.
    	for(int i=0;ShareNames[i]==null && i<8 && BankNames[i]==null;i++)
    	{
    			if(ShareNames[i+1]!=null || BankNames[i+1]!=null || InsuranceNames[i+1]!=null) 
    				f=true;
    	}
    	// The checks below can only clear f, so any single bad value keeps start disabled.
    	for(int i=0; i<9; i++) if(Uf[i]==-1) f=false;
    	for(int i=0; i<8; i++) if(Uf[i]>Uf[i+1]) f=false;	
      	for (int i=1; i<9; i++)
      	{
      		if(ShareNames[i]!=null)
      			if(ShareBankrupt[i]==-1) f=false;
      		if(BankNames[i]!=null)
       			if(BankBankrupt[i]==-1) f=false;
      		if(InsuranceNames[i]!=null)
      			if(InsuranceDisaster[i]==-1) f=false;
      		  
      	}
      	
      	
    	if(It==-1) f=false;
    	
    	// Ip is only refreshed while the initial-points field exists, so it counts only then.
    	if(w10TextField!=null && Ip==-1) f=false;
    	
    	if(Resources==-1) f=false;
    	
        // Applies the result to the start button and its tooltip.
        Full(f);
    	
    }
   
 
    /**
     * Builds the calculation tab's result view: captions in s1 and value labels in s2, with the
     * same row count so each value lines up with its caption.
     */
    void WriteToScroll()
    {
    	wPanel = new JPanel();
    	int i,k=0;
        JPanel s1, s2;
        

        s1 = new JPanel();
        s2 = new JPanel();
        s1.setLayout(new BoxLayout(s1, BoxLayout.Y_AXIS));     
        s2.setLayout(new BoxLayout(s2, BoxLayout.Y_AXIS));
        
        
        wPanel.removeAll();
        // Slot 0 is beside "Iteracijos", 1..k are beside each investment, ArrayLength+1 is the red
        // label beside "Grizes turtas", and ArrayLength+2 is beside "U(x)".
        wALabel=new JLabel[ArrayLength+3];
            
            // Six caption rows come before the investment rows, and the value column below adds
            // six rows as well.
            final int n = 6;
            for(i=1; i<=n; i++)
            {
            	JPanel paneli = new JPanel();   
                paneli.setLayout(new FlowLayout(FlowLayout.LEFT));
                
                if(i==1)           wLabel  = new JLabel("  Iteracijos");          	
                if(i==2)           wLabel  = new JLabel("  U(x)");           
                if(i==3)           wLabel  = new JLabel("  Investicijos tipas");            
                if(i==4)           wLabel  = new JLabel("  Laikas (menesiais)");              
                if(i==5)           wLabel  = new JLabel("  Resursai");             
                if(i==6)      	   wLabel= new JLabel("  Grizes turtas");
                if(i==6)      	   wLabel.setForeground(new Color(255, 90, 90));
                paneli.add(wLabel);
                s1.add(paneli);  
            }
           
            // k numbers the investments across banks (B), shares (S) and insurance (I), so it ends
            // equal to ArrayLength.
            for(i=1; i<9; i++)
            	if(BankNames[i]!=null)
            	{
            		k++;
            		JPanel paneli = new JPanel();   
                    paneli.setLayout(new FlowLayout(FlowLayout.LEFT));
                    wLabel = new JLabel("  "+k+". B ");
                    paneli.add(wLabel);
                    wLabel = new JLabel(""+BankNames[i]);
                    wLabel.setForeground(Color.black);
                    paneli.add(wLabel);            
                    s1.add(paneli);
            	}

            for(i=1; i<9; i++)
            	if(ShareNames[i]!=null)
            	{
            		k++;
            		JPanel paneli = new JPanel();   
                    paneli.setLayout(new FlowLayout(FlowLayout.LEFT));
                    wLabel = new JLabel("  "+k+". S ");
                    paneli.add(wLabel);
                    wLabel = new JLabel(""+ShareNames[i]);
                    wLabel.setForeground(Color.black);
                    paneli.add(wLabel);            
                    s1.add(paneli);
            	}
            
            for(i=1; i<9; i++)
            	if(InsuranceNames[i]!=null)
            	{
            		k++;
            		JPanel paneli = new JPanel();   
                    paneli.setLayout(new FlowLayout(FlowLayout.LEFT));
                    wLabel = new JLabel("  "+k+". I ");
                    paneli.add(wLabel);
                    wLabel = new JLabel(""+InsuranceNames[i]);
                    wLabel.setForeground(Color.black);
                    paneli.add(wLabel);            
                    s1.add(paneli);
            	}
     
            // Rows 2..4 show the current type, months and resources; rows 0, 1 and 5 hold slots of
            // wALabel.
            for(i=0; i<n; i++)
            {
            	JPanel paneli = new JPanel();   
                paneli.setLayout(new FlowLayout(FlowLayout.RIGHT));
                
                if(i==0)           wALabel[0]  = new JLabel(" ");
                if(i==1)           wALabel[ArrayLength+2]  = new JLabel(" ");
                if(i==2)           wLabel  = new JLabel(""+w2ComboBox.getSelectedItem());
                if(i==3)          wLabel  = new JLabel(""+w3ComboBox.getSelectedItem());
                  
                if(i==4)          wLabel  = new JLabel(""+w2TextField.getText());
                if(i==5)          
                {
                	wALabel[ArrayLength+1]= new JLabel(" ");
                	wALabel[ArrayLength+1].setForeground(new Color(255, 90, 90));
                	
                }
                if(i==0)paneli.add(wALabel[0]);
                else if(i==1)paneli.add(wALabel[ArrayLength+2]);
                else if(i==5)paneli.add(wALabel[ArrayLength+1]);
                else paneli.add(wLabel);
            
                // Trailing spacing label so the right-aligned values keep clear of the scroll bar.
                wLabel= new JLabel("          ");
                
                paneli.add(wLabel);
                s2.add(paneli);  
            }
            
            // One empty label per investment, in the same order as the captions.
            for(i=1; i<=k; i++)
            {
            	
            	JPanel paneli = new JPanel();   
                paneli.setLayout(new FlowLayout(FlowLayout.RIGHT));
                wALabel[i]  = new JLabel(" ");
                wALabel[i].setForeground(Color.black);
                paneli.add(wALabel[i]);
            
                wLabel= new JLabel("          ");
                paneli.add(wLabel);
                s2.add(paneli);
   
            }

           
           
            wPanel.setLayout(new BorderLayout());
            wPanel.add(s1, BorderLayout.WEST);
            wPanel.add(s2, BorderLayout.EAST);
        
            JPanel s5 = new JPanel();
        s5.setLayout(new BorderLayout());
            s5.add(wPanel, BorderLayout.NORTH);
   
            // Replaces the scroll pane's content with the freshly built view.
            wScrollPane.setViewportView(s5);
    }
    
    /**
     * Enables start with its tooltip when f is true; otherwise disables it and removes the
     * tooltip.
     */
    void Full(boolean f)
    {
    	if(f==true)
    	{
    		w1Button.setEnabled(true);
            w1Button.setToolTipText("Pradeti investiciju skaiciavima");
    	}
    	else
    	{
    		w1Button.setEnabled(false);
    		w1Button.setToolTipText(null);
    	}
    	
    }
   
 
    
    /**
     * Sets the look and feel, sizes the applet from its parameters, fills default values and
     * builds all six tabs with absolute layouts.
     */
    public void init() 
    {
    	String crossPlatformLookAndFeelclassName = UIManager.getCrossPlatformLookAndFeelClassName();
        try 
        {
            System.out.println("");
            System.out.println("Started");
            	
            // A look-and-feel failure is only printed; building the interface goes on.
            UIManager.setLookAndFeel(crossPlatformLookAndFeelclassName);
            
            System.out.println("Found LookAndFeel: "+crossPlatformLookAndFeelclassName);
            System.out.println("");
        }
        
        	catch (UnsupportedLookAndFeelException e)
        	{
        		System.out.println("Warning: UnsupportedLookAndFeel: "+crossPlatformLookAndFeelclassName);
        	}
        
        	catch (Exception e)
        	{
        		System.out.println("Error loading "+crossPlatformLookAndFeelclassName+": "+e);
        	}
        
        getContentPane().setLayout(new BorderLayout());  
        try
        {
        	// Missing parameters leave the size at 0, which the minimums then raise to 770x350.
        	String wWidth = getParameter("width");
            if(wWidth != null)
            {
                ParamWidth = Integer.parseInt(wWidth);
            }

            String wHeight = getParameter("height");
            if(wHeight != null)
            {
                ParamHeight = Integer.parseInt(wHeight);
            }

            if(ParamWidth < 770) ParamWidth = 770;
            if(ParamHeight < 350 ) ParamHeight = 350;
            
            setSize(ParamWidth, ParamHeight); 
        }
        catch(NumberFormatException nfe)
        {
            // A non-numeric parameter falls back to the minimum size.
            setSize(770, 350); 
            ParamWidth = 770;
            ParamHeight = 350;
        }
        
        

        int i;
        w1Panel = new JPanel();
        w1Panel.setLayout(null);
        // Defaults match the initial field and combo texts, so unchanged rows produce the same
        // values as edited ones.
        for (i=0; i<9; i++)
        {//nustatymai 
        	Uf[i]=0.1;
        	BankNames[i]=null;
        	BankDividends[i]=1;
        	BankBankrupt[i]=0.1;
        	ShareNames[i]=null;
        	ShareProfit[i]=0;
        	ShareMin[i]=0;
        	ShareAvg[i]=0;
        	ShareMax[i]=0;
        	ShareBankrupt[i]=0.1;
        	PyP[i]=0.1;
        	RyP[i]=0.1;
        	OyP[i]=0.1;
        	InsuranceNames[i]=null;
        	InsuranceDisaster[i]=0.1;
        	InsuranceIncrease[i]=1;
        }
        

        //-------------- w1Panel --------------    
 
        wLabel  = new JLabel("  Nuosavybe ");          	
        Left=15;
    	wLabel.setBounds(Left, 5, ParamWidth-200,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	w1Panel.add(wLabel);  
    	// From here on, Left is the value column used by the settings rows and by the Iteration
    	// field.
    	Left=ParamWidth-170;
    	wLabel  = new JLabel("  Reiksme ");          	
    	wLabel.setBounds(Left, 5, width,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	w1Panel.add(wLabel);
    	int Down = 5;
        wLabel = new JLabel("Investavimo tipas: ");
    	wLabel.setBounds(25, 33+Down, width,  height);
        w1Panel.add(wLabel);

        wLabel = new JLabel("Laikas (menesiais): ");
    	wLabel.setBounds(25, 66+Down, width,  height);
        w1Panel.add(wLabel);

        wLabel = new JLabel("Resursai: ");
    	wLabel.setBounds(25, 99+Down, width,  height);
        w1Panel.add(wLabel);


        // Items are added before the listener, so filling the list raises no events in
        // CItemListener.
        w2ComboBox = new JComboBox();
        w2ComboBox.setBounds(Left, 33+Down, width,  height);
        w2ComboBox.addItem("Realus");
        w2ComboBox.addItem("Atsargus");
        w2ComboBox.addItem("Rizikingas");
        w2ComboBox.addItem("Turtingas");
        w2ComboBox.addItem("Vartotojo");
        w2ComboBox.addItemListener(wItemListener);
        w2ComboBox.setName("IType");
        w1Panel.add(w2ComboBox);

        // Has no listener; the month count is read directly when a run starts and when the result
        // view is built.
        w3ComboBox = new JComboBox();
        w3ComboBox.setBounds(Left, 66+Down, width,  height);
        w3ComboBox.addItem("3");
        w3ComboBox.addItem("6");
        w3ComboBox.addItem("12");
        w3ComboBox.setSelectedItem("12");
        w3ComboBox.setName("w3ComboBox");
        w3ComboBox.setToolTipText("Min: 3; Max: 12");
        w1Panel.add(w3ComboBox);


        // Total resources; the insurance object values are divided by this number.
        w2TextField = new JTextField("100");
        w2TextField.setBounds(Left, 99+Down, width,  height);
        w2TextField.addFocusListener(wTLFocusListener);
        w2TextField.setToolTipText("Min: 1; Max: 1000000");
        w2TextField.setName("Integer");
        w1Panel.add(w2TextField);
        
        wLabel = new JLabel("Metodas : ");
    	wLabel.setBounds(25, 132+Down, width,  height);
        w1Panel.add(wLabel);
        
        // Method list; a change rebuilds w1IPanel through CItemListener.
        w1ComboBox = new JComboBox();
        w1ComboBox.setBounds(Left, 132+Down, width,  height);
        w1ComboBox.addItem("Mig1");
        w1ComboBox.addItem("Glopt");
        w1ComboBox.addItem("Bayes");
        w1ComboBox.addItemListener(wItemListener);
        w1ComboBox.setName("Method");
        w1Panel.add(w1ComboBox);
        
        // Separate panel below the method row, so a method change can clear and refill only these
        // option fields.
        w1IPanel=new JPanel();
        w1IPanel.setLayout(null);
        w1IPanel.setBounds(0, 132+33,ParamWidth,ParamHeight-(132+33));
       
        w1Panel.add(w1IPanel);
        
        // Adds the iteration field for the first method; w10TextField stays null until a method
        // that uses initial points is chosen.
        Iteration();
        System.out.println(" Added Options");
       
        w6Panel = p.getPanel();
        System.out.println(" Added Profit f");
        
        //-------------- w2Panel --------------
        
        w2Panel = new JPanel();
        w2Panel.setLayout(null);
        wLabel = new JLabel("  Banko pavadinimas ");
        wLabel.setBounds(15, 5, ParamWidth-180,  height);
        wLabel.setOpaque(true);
        wLabel.setBackground(new Color(161, 161, 161));
        wLabel.setForeground(new Color(66, 75, 145));
        w2Panel.add(wLabel);
        
        wLabel = new JLabel("  Palukanos R");
    	wLabel.setBounds(Left+20, 5, width-85,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	wLabel.setToolTipText("Palukanu dydis (%)");
        w2Panel.add(wLabel);

        wLabel = new JLabel("  BT ");
    	wLabel.setBounds(Left+100, 5, width-100,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	wLabel.setToolTipText("Bankroto tikimybe");
    	
        w2Panel.add(wLabel);

        // Eight bank rows at y = 33*i+5. CItemListener depends on this spacing to find the row of
        // a combo box.
        for(i=1; i<9; i++)
        {
        	wLabel = new JLabel(""+i+".");
        	wLabel.setBounds(20, 33*i+Down, 15,  height);
            w2Panel.add(wLabel);

        	wBTextField[i] = new JTextField();
        	wBTextField[i].setBounds(35, 33*i+Down, ParamWidth-200,  height);
        	wBTextField[i].addFocusListener(wTLFocusListener);
        	wBTextField[i].setToolTipText("Min length: 0; Max length: 40");
        	wBTextField[i].setName("Name");
            w2Panel.add(wBTextField[i]);
            
            // The rate box has no field reference; its value reaches BankDividends only through
            // CItemListener.
            wComboBox = new JComboBox();
            wComboBox.setBounds(Left+20, 33*i+Down, width-85,  height);
            for(int k=1; k<=100; k++) 
            	wComboBox.addItem(""+k);
            wComboBox.addItemListener(wItemListener);
            wComboBox.setToolTipText("Min: 1; Max: 100");
            wComboBox.setName("BanksD");
            w2Panel.add(wComboBox);
            
            // Bankruptcy probability goes at index i+9, which WriteArray reads beside the name at
            // index i.
            wBTextField[i+9] = new JTextField("0.1");
        	wBTextField[i+9].setBounds(Left+100, 33*i+Down, width-100,  height);
        	wBTextField[i+9].addFocusListener(wTLFocusListener);
        	wBTextField[i+9].setName("Double");
        	wBTextField[i+9].setToolTipText("Bankrupt = 1; Min: 0; Max: 1");
        	w2Panel.add(wBTextField[i+9]);
        }
          System.out.println(" Added Banks");
        //-------------- w3Panel --------------
        
        w3Panel = new JPanel();
        w3Panel.setLayout(null);
        wLabel = new JLabel("  Firmos pavadinimas ");
        wLabel.setBounds(15, 5, ParamWidth-515,  height);
        wLabel.setOpaque(true);
        wLabel.setBackground(new Color(161, 161, 161));
        wLabel.setForeground(new Color(66, 75, 145));
        w3Panel.add(wLabel);
        
        wLabel = new JLabel("  Min AR");
    	wLabel.setBounds(ParamWidth-515+29, 5, width-98,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	wLabel.setToolTipText("Min akciju reitingas");
    	
        w3Panel.add(wLabel);
        
        wLabel = new JLabel("  PmP");
    	wLabel.setBounds(ParamWidth-515+95, 5, width-110,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	wLabel.setToolTipText("Pesimistine metu prognoze");
        w3Panel.add(wLabel);
        
        wLabel = new JLabel("  Real AR");
    	wLabel.setBounds(ParamWidth-515+149, 5, width-98,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	wLabel.setToolTipText("Realus akciju reitingas");
    	
        w3Panel.add(wLabel);
        
        wLabel = new JLabel("  RmP");
    	wLabel.setBounds(ParamWidth-515+215, 5, width-110,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	wLabel.setToolTipText("Reali metu prognoze");
    	
        w3Panel.add(wLabel);
        
        wLabel = new JLabel("  Max AR");
    	wLabel.setBounds(ParamWidth-515+270, 5, width-100,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	wLabel.setToolTipText("Max akciju reitingas");
    	
        w3Panel.add(wLabel);
        
        wLabel = new JLabel("  OyP");
    	wLabel.setBounds(ParamWidth-515+335, 5, width-110,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	wLabel.setToolTipText("Optimistine metu prognoze");
    	
        w3Panel.add(wLabel);
        
        wLabel = new JLabel(" Dividendai");
    	wLabel.setBounds(Left+44, 5, width-99,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	wLabel.setToolTipText("Akciju dividendai");
    	
        w3Panel.add(wLabel);
        
        wLabel = new JLabel("  BT ");
    	wLabel.setBounds(Left+110, 5, width-110,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	wLabel.setToolTipText("Bankroto tikimybe");
    	
        w3Panel.add(wLabel);

        
        // Eight share rows, positioned relative to Left with fixed offsets.
        for(i=1; i<9; i++)
        {
        	wLabel = new JLabel(""+i+".");
        	wLabel.setBounds(20, 33*i+Down, 15,  height);
            w3Panel.add(wLabel);

        	wTextField[i] = new JTextField();
        	wTextField[i].setBounds(35, 33*i+Down, ParamWidth-535,  height);
        	wTextField[i].setToolTipText("Min length: 0; Max length: 40");
        	wTextField[i].addFocusListener(wTLFocusListener);
        	wTextField[i].setName("Name");
            w3Panel.add(wTextField[i]);
            
            wComboBox = new JComboBox();
            wComboBox.setBounds(Left-316, 33*i+Down, width-97,  height);
            for(int k=-100; k<=100; k++) 
            	wComboBox.addItem(""+k);
            wComboBox.addItemListener(wItemListener);
            wComboBox.setToolTipText("Min: -100; Max: 100");
            wComboBox.setName("SharesMin");
            // The selection is set after the listener is attached, so this call also passes
            // through CItemListener.
            wComboBox.setSelectedItem("0");
            w3Panel.add(wComboBox);
            
            wPTextField[i] = new JTextField("0.1");
        	wPTextField[i].setBounds(Left-250, 33*i+Down, width-110,  height);
        	wPTextField[i].setToolTipText("Pessimistic = 1; Min: 0; Max: 1");
        	wPTextField[i].setName("Double");
        	wPTextField[i].addFocusListener(wTLFocusListener);
        	w3Panel.add(wPTextField[i]);
        	
        	wComboBox = new JComboBox();
            wComboBox.setBounds(Left-196, 33*i+Down, width-97,  height);
            for(int k=-100; k<=100; k++) 
            	wComboBox.addItem(""+k);
            wComboBox.addItemListener(wItemListener);
            wComboBox.setToolTipText("Min: -100; Max: 100");
            wComboBox.setName("SharesAvg");
            wComboBox.setSelectedItem("0");
            w3Panel.add(wComboBox);
            
            
            wRTextField[i] = new JTextField("0.1");
        	wRTextField[i].setBounds(Left-130, 33*i+Down, width-110,  height);
        	wRTextField[i].setToolTipText("Realistic = 1; Min: 0; Max: 1");
        	wRTextField[i].setName("Double");
        	wRTextField[i].addFocusListener(wTLFocusListener);
        	w3Panel.add(wRTextField[i]);
            
        	wComboBox = new JComboBox();
            wComboBox.setBounds(Left-75, 33*i+Down, width-100,  height);
            for(int k=0; k<=100; k++) 
            	wComboBox.addItem(""+k);
            wComboBox.addItemListener(wItemListener);
            wComboBox.setToolTipText("Min: 0; Max: 100");
            wComboBox.setName("SharesMax");
            w3Panel.add(wComboBox);
            
            
            wOTextField[i] = new JTextField("0.1");
        	wOTextField[i].setBounds(Left-10, 33*i+Down, width-110,  height);
        	wOTextField[i].setToolTipText("Optimistic = 1; Min: 0; Max: 1");
        	wOTextField[i].setName("Double");
        	wOTextField[i].addFocusListener(wTLFocusListener);
        	w3Panel.add(wOTextField[i]);
            
        	wComboBox = new JComboBox();
            wComboBox.setBounds(Left+44, 33*i+Down, width-99,  height);
            for(int k=0; k<=100; k++) 
            	wComboBox.addItem(""+k);
            wComboBox.addItemListener(wItemListener);
            wComboBox.setToolTipText("Min: 0; Max: 100");
            wComboBox.setName("SharesP");
            w3Panel.add(wComboBox);
            
            
            // Share bankruptcy probability at i+9, next to the name in wTextField[i].
            wTextField[i+9] = new JTextField("0.1");
        	wTextField[i+9].setBounds(Left+110, 33*i+Down, width-110,  height);
        	wTextField[i+9].setToolTipText("Bankrupt = 1; Min: 0; Max: 1");
        	wTextField[i+9].setName("Double");
        	wTextField[i+9].addFocusListener(wTLFocusListener);
        	w3Panel.add(wTextField[i+9]);  
        }
        System.out.println(" Added Shares");
        //-------------- w4Panel --------------
        
        w4Panel = new JPanel();
        w4Panel.setLayout(null);
        wLabel = new JLabel("  Draudimo pavadinimas");
        wLabel.setBounds(15, 5, ParamWidth-275,  height);
        wLabel.setOpaque(true);
        wLabel.setBackground(new Color(161, 161, 161));
        wLabel.setForeground(new Color(66, 75, 145));
        w4Panel.add(wLabel);
        
        wLabel = new JLabel("  Objekto verte");
    	wLabel.setBounds(ParamWidth-245, 5, width-70,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	wLabel.setToolTipText("Objekto verte");
    	
        w4Panel.add(wLabel);
        
        wLabel = new JLabel("  DS/I");
    	wLabel.setBounds(Left+20, 5, width-85,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	wLabel.setToolTipText("Draudimo suma/imoka");
        w4Panel.add(wLabel);

        wLabel = new JLabel("  NT ");
    	wLabel.setBounds(Left+100, 5, width-100,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
    	wLabel.setToolTipText("Netekimo tikimybe");
    	
        w4Panel.add(wLabel);

        // Eight insurance rows: name, object value, sum/premium box and loss probability.
        for(i=1; i<9; i++)
        {
        	wLabel = new JLabel(""+i+".");
        	wLabel.setBounds(20, 33*i+Down, 15,  height);
            w4Panel.add(wLabel);

        	wITextField[i] = new JTextField();
        	wITextField[i].setBounds(35, 33*i+Down, ParamWidth-295,  height);
        	wITextField[i].setToolTipText("Min length: 0; Max length: 40");
        	wITextField[i].addFocusListener(wTLFocusListener);
        	wITextField[i].setName("Name");
            w4Panel.add(wITextField[i]);
            
            // Integer object value; WriteArray divides it by resources.
            wIwTextField[i] = new JTextField("1000");
        	wIwTextField[i].setBounds(ParamWidth-245, 33*i+Down, width-70,  height);
        	wIwTextField[i].addFocusListener(wTLFocusListener);
        	wIwTextField[i].setToolTipText("Min: 1; Max: 1000000");
        	wIwTextField[i].setName("Integer");
            w4Panel.add(wIwTextField[i]);

            wComboBox = new JComboBox();
            wComboBox.setBounds(Left+20, 33*i+Down, width-85,  height);
            for(int k=1; k<=100; k++) 
            	wComboBox.addItem(""+k);
            wComboBox.addItemListener(wItemListener);
            wComboBox.setToolTipText("Min: 1; Max: 100");
            wComboBox.setName("InsuranceA");
            w4Panel.add(wComboBox);
            
            wIdTextField[i] = new JTextField("0.1");
        	wIdTextField[i].setBounds(Left+100, 33*i+Down, width-100,  height);
        	wIdTextField[i].setToolTipText("Deprivation = 1; Min: 0; Max: 1");
        	wIdTextField[i].setName("Double");
        	wIdTextField[i].addFocusListener(wTLFocusListener);
        	w4Panel.add(wIdTextField[i]);
            
        }
        
		System.out.println(" Added Insuranse");
		
		//-------------- w5Panel --------------
        w5Panel = new JPanel();
        w5Panel.setLayout(null);
        
        wLabel = new JLabel("  Pavadinimas");
        wLabel.setBounds(15, 5, ParamWidth-200,  height);
        wLabel.setOpaque(true);
        wLabel.setBackground(new Color(161, 161, 161));
        wLabel.setForeground(new Color(66, 75, 145));
        

        w5Panel.add(wLabel);
        
        wLabel = new JLabel("  Reiksme");
    	wLabel.setBounds(Left, 5, width,  height);
    	wLabel.setOpaque(true);
    	wLabel.setBackground(new Color(161, 161, 161));
    	wLabel.setForeground(new Color(66, 75, 145));
        w5Panel.add(wLabel);
  
      
        // Three equal buttons across the bottom: with width 770, x=241, each button is 231 wide at
        // 25, 266 and 507.
        int x =(ParamWidth-45)/3;
        w1Button = new JButton("Pradeti");
        w1Button.setBounds(25, ParamHeight-60, x-10,  height);
        w1Button.addActionListener(wBActionListener);
        // Start stays disabled until InNames passes the data on entry to the calculation tab.
        w1Button.setEnabled(false);
        w5Panel.add(w1Button);
        
        //--- Button_2 ---
        w2Button = new JButton("Sustoti");
        w2Button.setBounds(25+x, ParamHeight-60, x-10,  height);
        w2Button.addActionListener(wBActionListener);
     
        w2Button.setEnabled(false);
        w5Panel.add(w2Button);
        //--- Button_3 ---
        w3Button = new JButton("Grafikas");
        w3Button.setBounds(25+x*2, ParamHeight-60, x-10,  height);
        w3Button.setEnabled(false);
        w3Button.addActionListener(wBActionListener);
        w5Panel.add(w3Button);

        wScrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        wScrollPane.setBounds(15, 33+Down, ParamWidth-35, ParamHeight-110);
        wScrollPane.setViewportView(wPanel);
        w5Panel.add(wScrollPane);
        

        // Thin bar that Counter receives to show progress.
        wProgressBar = new JProgressBar();
        wProgressBar.setBounds(15, ParamHeight-70, ParamWidth-35,5);
        wProgressBar.setValue(0); 
        
        w5Panel.add(wProgressBar);
        System.out.println(" Added Count");
                 
        
        // Tab order sets the indexes used elsewhere: 1 is the utility tab and 5 is the calculation
        // tab.
        wTabbedPane.addTab("Nustatymai", w1Panel);
        wTabbedPane.addTab("Programa F", w6Panel);
        wTabbedPane.addTab("Bankai", w2Panel);
        wTabbedPane.addTab("Akcijos", w3Panel);
        wTabbedPane.addTab("Draudimas", w4Panel);
        wTabbedPane.addTab("Skaiciavimas", w5Panel);
        // The utility tab is disabled until "Vartotojo" is chosen as the investment type.
        wTabbedPane.setEnabledAt(1, false);
        wTabbedPane.addChangeListener(wChangeListener);
        getContentPane().add(wTabbedPane);
        
        System.out.println("");
        System.out.println("Finished");
    }
    
}
