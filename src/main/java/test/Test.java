package test;

import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JApplet;
import javax.swing.JOptionPane;

public class Test{ // Test dialog
	double[] tmp = new double[11];
	int Resource; //од скольки денег всё это
	private int profit = 0;	
	JApplet wApplet;
	
	public Test(JApplet wApplet, int Resource) {
		this.wApplet = wApplet;
		this.Resource = Resource;
		profit = Resource;		
	}
	
	public double[] Run1(){
		Locale CurrentLocale = Locale.CANADA; // Это для мантиссы чисел, а то запятые у нас все, а надо точки
		String pat = "";
		tmp[0] = 0.0;
		tmp[10] = 1.0;		
		int i = 1;
		TestDialog dlg;
		while (i < 10){
			dlg = new TestDialog(tmp[i-1], getProfit());
			dlg.setVisible(true);
			if (dlg.getReturnValue() == TestDialog.CANCEL) {
				// -1 in slot 0 marks a cancelled run.
				tmp[0] = -1.0;
				break;	
			}
			else {
				if (dlg.getValue()>=1){
					int k;
					// An answer of 1 or more fills this slot and all later ones with 1.0.
					for (k = i; k<11; k++) tmp[k] = 1.0;					
					break;					
				}
				else {
					pat = NumberFormat.getNumberInstance(CurrentLocale).format(dlg.getValue());
					// Formatting with a point-decimal locale and parsing back rounds to three
					// fraction digits, e.g. 0.12345 becomes 0.123; with a comma locale parseDouble
					// would fail.
					tmp[i] = Double.parseDouble(pat);
					setProfit(dlg.getMoney());
					i++;					
				}			
			}		
		}
		int win = getProfit() - Resource;
		JOptionPane.showMessageDialog(wApplet, "You started with " + Resource + "\n Finished with " + getProfit() + "\n Total earnings: " + win, "Dialog", JOptionPane.INFORMATION_MESSAGE);
		
		return tmp;
	}
	public double[] Run2(){
		Locale CurrentLocale = Locale.CANADA; // Это для мантиссы чисел, а то запятые у нас все, а надо точки
		String pat = "";
		int odobr = JOptionPane.YES_OPTION;
		int i,j;
		double p1 = 0.05;
		tmp[0] = 0.0;
		tmp[10] = 1.0;	
		for (i=1;i<10;i++){
			odobr = JOptionPane.NO_OPTION;		
			// Keep asking with a growing probability until the user invests, cancels or closes the dialog
			while (odobr == JOptionPane.NO_OPTION && p1<1){
			 String text = String.format("You have %d. You will get %d with the probability %.2f. Do you invest?", i*Resource,10*Resource, p1);
			 odobr = JOptionPane.showConfirmDialog(wApplet, text);
			 if (odobr == JOptionPane.YES_OPTION) {
				pat = NumberFormat.getNumberInstance(CurrentLocale).format(p1);
				// The same rounding hides float drift from repeated +0.1 steps, e.g.
				// 0.30000000000000004 is stored as 0.3.
				tmp[i] = Double.parseDouble(pat);
				break;
			 }
			 else if (odobr == JOptionPane.CANCEL_OPTION) break;
			 	else if (odobr == JOptionPane.NO_OPTION) {
			 		// The steps go 0.05, 0.1, 0.2 and so on. p1 is not reset between rounds.
			 		if (p1 == 0.05) p1 = 0.1;
			 		else p1+=0.1;			 			
			 	} 
			}
			if (odobr == JOptionPane.CANCEL_OPTION || odobr == JOptionPane.CLOSED_OPTION) {tmp[0] = -1.0; break;} // -1 in slot 0 marks a cancelled run.
			if (p1>=1 && i!=10) for (j=i;j<10;j++) tmp[j] = 1.0;			
		}
		return tmp;
	}
	
	private int getProfit() {
		return profit;
	}
	private void setProfit(int profit) {
		this.profit = profit;
	}
}
