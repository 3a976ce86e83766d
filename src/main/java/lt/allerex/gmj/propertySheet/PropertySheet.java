package lt.allerex.gmj.propertySheet;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.util.Vector;

/**
 * PropertySheet is tool for creating sheets filled with Properties mixed. 
 */
public
class PropertySheet extends Panel
		implements PropertyManager
{
	private static final long serialVersionUID = 256672959457995080L;
	protected Vector properties = new Vector();
	GridBagLayout bag = new GridBagLayout();
	final Label filler = new Label();

	/**
	 * Creates simple PropertySheet 
	 */
	public PropertySheet()
	{
		this.setLayout( bag );
	}

	public void removeAll()
	{
		super.removeAll();
	}

	public void add( Property p )
	{
		GridBagConstraints cons = new GridBagConstraints();
		cons.insets = new Insets( 3 , 3 , 2 , 2 );
		// Each property takes the next free row: its label, then its editor, placed left to right
		// in that row.
		cons.gridy = properties.size();

		Component tmp = p.label();
		cons.weightx = 0.0;
		cons.fill = GridBagConstraints.HORIZONTAL;
		bag.setConstraints( tmp , cons );
		this.add( tmp );

		tmp = (p.editor().component());
		// Only the editor column has horizontal weight, so extra width goes to the editors and the
		// labels keep their preferred width.
		cons.weightx = 1.0;
		cons.fill = GridBagConstraints.HORIZONTAL;
		bag.setConstraints( tmp , cons );
		this.add( tmp );

		properties.addElement( p );
	}

	public void validate()
	{
		final GridBagConstraints cons2 = new GridBagConstraints();
		cons2.gridy = properties.size();

		// An empty row below the last property takes all extra height, keeping the properties at
		// the top of the panel. It is added once and moved below a property added later.
		cons2.weighty = 1.0;
		bag.setConstraints( filler , cons2 );
		if( filler.getParent() != this )
			this.add( filler );

		super.validate();
	}

	public void complete()
	{}
}
