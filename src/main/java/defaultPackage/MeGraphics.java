/*
 * Draws the convergence graph of a run on a transparent viewport. `paint` stores the graphics
 * context and the current size in fields, then calls `Grid` and then `F`, so both read `g`, `X`
 * and `Y` from the latest `paint`. `Grid` clears the area to white and draws the axes, a grid and
 * the labels. `F` draws the recorded improvements over it as a red line. The two vectors are
 * shared with whoever fills them: `F` reads iterations as `Integer` and values as `Double`, and it
 * scales a value of 1 to the full plot height.
 */
package defaultPackage;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JViewport;

/**
 * Convergence graphic: the best value found against the iteration where it was found.
 */
public
class MeGraphics extends JViewport
{
	/**
	 * Full scale of the x axis; it also sets the axis labels.
	 */
	int Iterations;
	Dimension wDimension;
	int X , Y;
	Graphics g;
	Vector wItVector;
	Vector wFVector;

	/**
	 * Creates the convergence graphic
	 * 
	 * @param Iterations iterations along the x axis
	 * @param wItVector iterations of the improvements
	 * @param wFVector best values at those iterations
	 */
	public MeGraphics( int Iterations , Vector wItVector , Vector wFVector )
	{
		this.Iterations = Iterations;
		this.wItVector = wItVector;
		this.wFVector = wFVector;
		setOpaque( false );
	}

	public void setIterations( int Iterations )
	{
		this.Iterations = Iterations;
	}

	public void paint( Graphics g )
	{
		this.g = g;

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
		// Plot size inside 30-pixel margins: at 500 x 260 this gives 440 x 200, so iteration 10 of
		// 20 with value 0.5 is drawn at (250, 130).
		int Stepx = X - yDelta * 2;
		int Stepy = Y - yDelta * 2;
		// The vectors grow on the calculation's thread: the pairs present now are drawn.
		int n = Math.min( wItVector.size() , wFVector.size() );
		int Oldx = 0;
		int Oldy = 0;
		for( int i = 0; i < n; i++ )
		{
			// The product is taken in long so that it cannot overflow int, and `Math.max` keeps a
			// zero `Iterations` from dividing by zero.
			int Xx = ( int) ( (long) Stepx * ( (Integer) wItVector.elementAt( i )).intValue() / Math.max( Iterations , 1 ) );
			int Yy = ( int) ( ( (Double) wFVector.elementAt( i )).doubleValue() * Stepy );
			// The first pair has no predecessor, so its segment shrinks to a dot.
			if( i == 0 )
			{
				Oldx = Xx;
				Oldy = Yy;
			}
			// Two lines one pixel apart give a 2-pixel stroke; the 3 x 3 square is centred one
			// pixel above the point.
			g.drawLine( yDelta + Oldx , Y - yDelta - Oldy , yDelta + Xx , Y - yDelta - Yy );
			g.drawLine( yDelta + Oldx , Y - yDelta - Oldy - 1 , yDelta + Xx , Y - yDelta - Yy - 1 );
			g.fillRect( yDelta + Xx - 1 , Y - yDelta - Yy - 2 , 3 , 3 );

			Oldx = Xx;
			Oldy = Yy;
		}
	}

	void Grid()
	{
		int yDelta = 30;
		g.setColor( Color.white );
		g.fillRect( 0 , 0 , X , Y );
		g.setColor( new Color( 64 , 72 , 144 ) );
		// axes
		g.drawLine( yDelta , Y - yDelta , yDelta , yDelta - 2 );
		g.drawLine( yDelta , Y - yDelta , X - yDelta + 2 , Y - yDelta );

		// The grid lines step from the right and top edges, so any pixels left over by the integer
		// division fall next to the axes.
		int Stepx = ( X - yDelta * 2) / 10;
		int Stepy = ( Y - yDelta * 2) / 10;

		for( int i = 0; i < 10; i++ )
		{
			g.drawLine( X - yDelta - Stepx * i , yDelta - 2 , X - yDelta - Stepx * i , Y - yDelta + 2 );// vert
			g.drawLine( yDelta - 2 , yDelta + Stepy * i , X - yDelta + 2 , yDelta + Stepy * i );// hori
		}

		g.setColor( Color.black );
		g.drawString( "it" , X - yDelta + 10 , Y - yDelta );
		g.drawString( "U(x)" , 5 , yDelta - 13 );
		g.drawString( "0" , 5 , Y - yDelta + 5 );
		for( int i = 1; i <= 10; i++ )
			g.drawString( "" + Round( i / 10.0 , 10000 ) , 5 , Y - yDelta + 1 - Stepy * i );

		g.drawString( "0" , yDelta - 5 , Y - yDelta + 15 );
		// Integer labels: with 20 iterations they read 2, 4, ..., 20.
		for( int i = 1; i <= 10; i++ )
			g.drawString( "" + Iterations * i / 10 , yDelta + Stepx * i - 10 , Y - yDelta + 15 );
	}

	/**
	 * Rounds to 1/n.
	 */
	double Round( double d , long n )
	{
		// For example, 0.56789 with n = 10000 gives 5678.9, which rounds to 5679, so the result is
		// 0.5679.
		return ( (double) Math.round( d * n) / n);
	}
}
