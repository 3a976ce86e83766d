package test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Utility function tab of the "Vartotojo" investment type: the nine values U(0.1) ... U(0.9),
 * their curve, and the two questionnaires that fill them.
 */
public
class UtilityPanel
{
	JPanel wPanel = new JPanel();
	JTextField[] wTextField = new JTextField[ 9 ];
	/**
	 * The 11 points of the curve: 0, the nine fields, 1.
	 */
	double[] u = new double[ 11 ];
	MeGraphicsf wGraphics = new MeGraphicsf( u );
	JButton w1Button = new JButton( "Klausimynas 1" );
	JButton w2Button = new JButton( "Klausimynas 2" );

	public UtilityPanel()
	{
		wPanel.setLayout( null );
		u[ 10 ] = 1.0;
		DocumentListener wDocumentListener = new DocumentListener()
		{
			public void insertUpdate( DocumentEvent e ) { Redraw(); }
			public void removeUpdate( DocumentEvent e ) { Redraw(); }
			public void changedUpdate( DocumentEvent e ) { Redraw(); }
		};
		for( int i = 0; i < 9; i++ )
		{
			JLabel wLabel = new JLabel( "U(0." + ( i + 1 ) + "): " );
			wLabel.setBounds( 25 , 5 + 30 * i , 60 , 28 );
			wPanel.add( wLabel );
			wTextField[ i ] = new JTextField( "0." + ( i + 1 ) );
			wTextField[ i ].setBounds( 85 , 5 + 30 * i , 100 , 28 );
			wTextField[ i ].getDocument().addDocumentListener( wDocumentListener );
			wPanel.add( wTextField[ i ] );
		}
		Redraw();
		wGraphics.setBounds( 210 , 5 , 500 , 240 );
		wPanel.add( wGraphics );

		ActionListener wActionListener = new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				Questionnaire( e.getSource() == w1Button );
			}
		};
		w1Button.setBounds( 240 , 255 , 200 , 28 );
		w1Button.addActionListener( wActionListener );
		wPanel.add( w1Button );
		w2Button.setBounds( 480 , 255 , 200 , 28 );
		w2Button.addActionListener( wActionListener );
		wPanel.add( w2Button );
	}

	public JPanel getPanel()
	{
		return wPanel;
	}

	public JTextField[] getPanelTextFields()
	{
		return wTextField;
	}

	/**
	 * Redraws the curve from the fields; a field that does not parse keeps its last point.
	 */
	void Redraw()
	{
		for( int i = 0; i < 9; i++ )
			try
			{
				u[ i + 1 ] = Double.parseDouble( wTextField[ i ].getText() );
			}
			catch( NumberFormatException nfe )
			{
			}
		wGraphics.repaint();
	}

	/**
	 * Runs questionnaire 1 (lotteries) or 2 (yes/no questions) with 100 as the resource; unless it
	 * was cancelled, its values 1..9 go into the fields.
	 */
	void Questionnaire( boolean first )
	{
		Test wTest = new Test( ( JApplet) SwingUtilities.getAncestorOfClass( JApplet.class , wPanel ) , 100 );
		double[] tmp = first ? wTest.Run1() : wTest.Run2();
		if( tmp[ 0 ] != -1.0 )
			for( int i = 1; i < 10; i++ )
				wTextField[ i - 1 ].setText( "" + tmp[ i ] );
	}
}
