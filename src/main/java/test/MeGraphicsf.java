/*
 * Plots up to eleven sampled values of a function as a thick red line over a ten-by-ten grid with
 * axis labels. Each paint call stores the Graphics and the panel size in fields. Grid then clears
 * the background, draws the grid and sets the scale, and F draws the curve. Both methods read
 * those fields, so F must run after Grid within the same paint.
 */
package test;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JViewport;

/**
 * Class for expected utility function visualization
 */
public
class MeGraphicsf extends JViewport
{
	/**
	 * Number of segments drawn. F reads Uf at indices 0 through this value, so the array needs at
	 * least eleven entries.
	 */
	int Iterations = 10;
	/**
	 * Value mapped to the top of the plot; Grid resets it to 1.0 before F divides by it.
	 */
	double last = 1.0;
	Dimension wDimension;
	int X , Y , size;
	Graphics g;
	double[] Uf;

	/**
	 * Creates expected utility function visualization
	 * 
	 * @param u expected utility function values
	 */
	public MeGraphicsf( double[] u )
	{
		this.Uf = u;
		setOpaque( false );
	}

	/**
	 * Sets expected utility function values
	 * 
	 * @param u expected utility function values
	 */
	public void Data( double[] u )
	{
		this.Uf = u;
	}

	public void paint( Graphics g )
	{
		this.g = g;

		setBackground( Color.white );
		wDimension = new Dimension( getSize() );
		X = ( int) wDimension.getWidth();
		Y = ( int) wDimension.getHeight();

		Grid();

		F();

	}

	public void F()
	{
		g.setColor( Color.red );

		int yDelta = 30;
		int Stepx = X - yDelta * 2;
		int Stepy = Y - yDelta * 2;
		int Oldx = 0;
		int Oldy = 0;
		int Xx;
		int Yy;
		for( int i = 0; i <= Iterations; i++ )
		{
			// With a 330 pixel wide panel, Stepx is 270, so i = 5 lands 135 pixels right of the
			// left margin.
			Xx = Stepx * i / 10;
			Yy = ( int) ( Uf[ i ] * Stepy / last);
			g.drawLine( yDelta + Oldx , Y - yDelta - Oldy , yDelta + Xx , Y
					- yDelta - Yy );
			// This line and the two below repeat the segment shifted one pixel left, up, or both,
			// which makes the curve two pixels thick.
			g.drawLine( ( yDelta + Oldx - 1 ) , Y - yDelta - Oldy - 1 , yDelta
					+ Xx - 1 , Y - yDelta - Yy - 1 );
			g.drawLine( ( yDelta + Oldx - 1 ) , Y - yDelta - Oldy , yDelta + Xx
					- 1 , Y - yDelta - Yy );
			g.drawLine( ( yDelta + Oldx ) , Y - yDelta - Oldy - 1 , yDelta + Xx , Y
					- yDelta - Yy - 1 );

			Oldx = Xx;
			Oldy = Yy;
		}
	}

	void Grid()
	{
		int yDelta = 30;
		g.setColor( new Color( 255 , 255 , 255 ) );
		g.fillRect( 0 , 0 , X , Y );// fill
		g.setColor( new Color( 64 , 72 , 144 ) );
		int Xx = yDelta;
		int Xy = Y - yDelta;

		int Yx = Xx;
		int Yy = yDelta - 2;
		g.drawLine( Xx , Xy , Yx , Yy );
		g.drawLine( Xx - 1 , Xy , Yx - 1 , Yy );

		Xx = X - yDelta + 2;
		Xy = Y - yDelta;
		Yx = yDelta;
		Yy = Y - yDelta;
		g.drawLine( Xx , Xy , Yx , Yy );
		g.drawLine( Xx , Xy - 1 , Yx , Yy - 1 );

		last = 1.00;
		int Stepx = ( X - yDelta * 2) / 10;
		int Stepy = ( Y - yDelta * 2) / 10;

		// Vertical lines are counted from the right margin leftwards. The leftmost one falls one
		// step short of the left edge, where the y axis is drawn instead.
		for( int i = 0; i < 10; i++ )
		{
			if( i < 10 )
				g.drawLine( X - yDelta - Stepx * i , yDelta - 2 , X
						- yDelta - Stepx * i , Y - yDelta + 2 );// vert

			g.drawLine( yDelta - 1 - 1 , yDelta + Stepy * i , X - yDelta
					+ 2 , yDelta + Stepy * i );// hori
		}

		g.setColor( Color.black );
		g.drawString( "v" , X - yDelta + 10 , Y - yDelta );
		g.drawString( "F(x)" , 5 , yDelta - 13 );
		g.drawString( "0" , 5 , Y - yDelta + 5 );
		for( int i = 1; i <= 10; i++ )
			g.drawString( "" + Round( last / (10.00) * i , 10000 ) , 5
					, Y - yDelta + 1 - Stepy * i );

		g.drawString( "0" , yDelta - 5 , Y - yDelta + 15 );
		for( int i = 1; i <= Iterations; i++ )
			g.drawString( "" + i , yDelta + Stepx * i , Y - yDelta + 15 );

	}

	double Round( double d , long n )
	{
		// Rounds to the nearest 1/n, so Round(0.30000000000000004, 10000) gives 0.3 for the axis
		// labels.
		return ( (double) Math.round( d * n) / n);
	}
}
