/*
 * A modal dialog lets the user pick a probability between a given minimum and 1.0 in steps of
 * 0.05, and shows the starting money grown by that fraction. Each spinner change runs
 * changeProbability, which stores the value and writes money plus value times money, truncated to
 * int, into a label. OK stores the spinner value and parses that label back into money. Cancel, or
 * closing the window, leaves returnValue at CANCEL, and all three ways out dispose the dialog.
 * Once the dialog closes, callers read getReturnValue, getValue and getMoney.
 */
package test;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class is used for investment purposes
 */
public
class TestDialog extends JDialog
{

	private JLabel moneyLabel;
	private JLabel profitLabel;
	private JSpinner spinner;
	/**
	 * Last probability read from the spinner; it is updated on every change, not only on OK.
	 */
	private double value;
	private double stepSize = .05;
	public static final int CANCEL = 0;
	public static final int OK = 1;
	/**
	 * Defaults to CANCEL, so closing the window without pressing a button counts as a cancel.
	 */
	private int returnValue = CANCEL;
	/**
	 * Starting amount given to the constructor. On OK it is replaced by the computed total, so
	 * from then on getMoney returns the amount after investment.
	 */
	private int money = 0;

	public TestDialog( double lowestProb , int m )
	{
		this.money = m;
		this.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{
				exit();
			}
		} );

		// Modal, so showing the dialog blocks the caller until one of the exits disposes it.
		this.setModal( true );

		// gui
		JPanel mainPanel = new JPanel();
		mainPanel.setMinimumSize( new Dimension( 200 , 0 ) );
		mainPanel.setLayout( new GridBagLayout() );
		mainPanel.setBorder( new TitledBorder( new EtchedBorder() ,
				"Option" , TitledBorder.DEFAULT_JUSTIFICATION ,
				TitledBorder.DEFAULT_POSITION , null , null ) );
		getContentPane().add( mainPanel , BorderLayout.CENTER );

		JPanel buttonPanel = new JPanel();
		buttonPanel.setMinimumSize( new Dimension( 150 , 0 ) );
		getContentPane().add( buttonPanel , BorderLayout.SOUTH );

		this.setTitle( "Utility function" );

		JButton ok = new JButton();
		ok.setPreferredSize( new Dimension( 60 , 25 ) );
		ok.setMinimumSize( new Dimension( 20 , 15 ) );
		ok.setText( "OK" );
		buttonPanel.add( ok );
		ok.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent ev )
			{
				setReturnValue( OK );
				setValue( ( (Double) spinner.getValue()).doubleValue() );
				// The label always holds an int written by changeProbability, so parsing it gives
				// the same truncated total, for example 160 for 100 money at 0.6.
				setMoney( Integer.parseInt( profitLabel.getText() ) );
				exit();
			}
		} );

		JLabel money1 = new JLabel();
		money1.setMinimumSize( new Dimension( 0 , 15 ) );
		money1.setText( "Your money: " );
		GridBagConstraints labelGBC1 = new GridBagConstraints();

		labelGBC1.fill = GridBagConstraints.BOTH;
		labelGBC1.weighty = 0;
		labelGBC1.weightx = 1;
		labelGBC1.anchor = GridBagConstraints.NORTHWEST;
		labelGBC1.gridx = 0;
		labelGBC1.gridy = 0;
		labelGBC1.ipadx = 5;
		labelGBC1.ipady = 1;
		labelGBC1.insets = new Insets( 5 , 5 , 5 , 0 );

		mainPanel.add( money1 , labelGBC1 );

		moneyLabel = new JLabel();
		moneyLabel.setText( money + "" );
		GridBagConstraints fieldGBC1 = new GridBagConstraints();

		fieldGBC1.anchor = GridBagConstraints.NORTHWEST;
		fieldGBC1.weightx = 1;
		fieldGBC1.fill = GridBagConstraints.BOTH;
		fieldGBC1.gridx = 1;
		fieldGBC1.gridy = 0;
		fieldGBC1.insets = new Insets( 5 , 5 , 5 , 0 );

		mainPanel.add( moneyLabel , fieldGBC1 );

		JLabel money2 = new JLabel();
		money2.setMinimumSize( new Dimension( 0 , 15 ) );
		money2.setText( "Money after investment: " );
		GridBagConstraints labelGBC2 = new GridBagConstraints();

		labelGBC2.fill = GridBagConstraints.BOTH;
		labelGBC2.anchor = GridBagConstraints.NORTHWEST;
		labelGBC2.weightx = 1;
		labelGBC2.gridx = 0;
		labelGBC2.gridy = 1;
		labelGBC2.ipadx = 5;
		labelGBC2.ipady = 1;
		labelGBC2.insets = new Insets( 5 , 5 , 5 , 0 );

		mainPanel.add( money2 , labelGBC2 );

		spinner = new JSpinner();
		spinner.setMinimumSize( new Dimension( 50 , 17 ) );
		GridBagConstraints fieldGBC2 = new GridBagConstraints();

		fieldGBC2.weightx = 1.0;
		fieldGBC2.fill = GridBagConstraints.BOTH;
		fieldGBC2.anchor = GridBagConstraints.NORTHWEST;
		fieldGBC2.gridx = 1;
		fieldGBC2.gridy = 1;
		fieldGBC2.insets = new Insets( 5 , 5 , 5 , 5 );

		// The spinner sits in row 1 beside the after-investment caption, while the computed total
		// appears in row 2.
		mainPanel.add( spinner , fieldGBC2 );

		SpinnerNumberModel model = new SpinnerNumberModel();
		model.setMinimum( new Double( lowestProb ) );
		model.setStepSize( new Double( stepSize ) );
		model.setMaximum( new Double( 1.0 ) );

		// The start value is two steps above the minimum if that stays within 1.0, otherwise one
		// step. For example, 0.5 gives 0.6 and 0.92 gives 0.97.
		if( ( lowestProb + stepSize * 2.0) <= 1.0)
			model.setValue( new Double( lowestProb + stepSize * 2 ) );
		else
			model.setValue( new Double( lowestProb + stepSize ));
		spinner.setModel( model );
		model.addChangeListener( new ChangeListener()
		{
			public void stateChanged( ChangeEvent e )
			{
				changeProbability();
			}
		} );

		JLabel profit = new JLabel();
		GridBagConstraints fillGBC3 = new GridBagConstraints();
		fillGBC3.fill = GridBagConstraints.BOTH;
		fillGBC3.anchor = GridBagConstraints.NORTHWEST;
		fillGBC3.weightx = 1;
		fillGBC3.gridx = 0;
		fillGBC3.gridy = 2;
		fillGBC3.ipadx = 5;
		fillGBC3.ipady = 1;
		fillGBC3.insets = new Insets( 5 , 5 , 5 , 0 );

		mainPanel.add( profit , fillGBC3 );
		profit.setText( "Profit probability:" );

		profitLabel = new JLabel();
		GridBagConstraints fillGBC4 = new GridBagConstraints();
		fillGBC4.ipadx = 26;
		fillGBC4.weightx = 1;
		fillGBC4.anchor = GridBagConstraints.NORTHWEST;
		fillGBC4.fill = GridBagConstraints.BOTH;
		fillGBC4.gridx = 1;
		fillGBC4.gridy = 2;
		fillGBC4.insets = new Insets( 5 , 5 , 5 , 0 );

		mainPanel.add( profitLabel , fillGBC4 );
		// This placeholder is overwritten by changeProbability at the end of the constructor. That
		// explicit call is needed because the change listener is attached after the model's start
		// value is set, so it never fires for that value.
		profitLabel.setText( "110" );

		JButton cancel = new JButton();
		cancel.setMinimumSize( new Dimension( 20 , 15 ) );
		cancel.setText( "Cancel" );
		buttonPanel.add( cancel );
		cancel.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent ev )
			{
				setReturnValue( CANCEL );
				exit();
			}
		} );

		// actions
		changeProbability();
		pack();
	}

	protected void changeProbability()
	{
		this.setValue( ( (Double) spinner.getValue()).doubleValue() );
		// Money 100 and value 0.6 give 160.0. The cast below drops any fraction, so 0.65 with
		// money 33 gives 54.45, shown as 54.
		double prof = this.getMoney() +	getValue()* this.getMoney();

		profitLabel.setText( (int) prof + "" );
	}

	/**
	 * Gets value
	 * 
	 * @return value
	 */
	public double getValue()
	{
		return value;
	}

	private void setValue( double value )
	{
		this.value = value;
	}

	private void exit()
	{
		// Disposing ends the modal wait; returnValue, value and money keep whatever was set
		// before.
		this.dispose();
	}

	/**
	 * @return Returns the returnValue.
	 */
	public int getReturnValue()
	{
		return returnValue;
	}

	/**
	 * @param returnValue The returnValue to set.
	 */
	private void setReturnValue( int returnValue )
	{
		this.returnValue = returnValue;
	}

	/**
	 * Gets money
	 * 
	 * @return money
	 */
	public int getMoney()
	{
		return money;
	}

	private void setMoney( int money )
	{
		this.money = money;
	}
}
