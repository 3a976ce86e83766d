/*
 * Checks how `PropertySheet` lays out properties with its grid bag. Each property's label and
 * editor share one row, and only the editor takes extra width. Validation keeps a single filler
 * below the last row.
 */
package lt.allerex.gmj.propertySheet;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.TextField;

import org.junit.Test;

public class PropertySheetTest {

    /**
     * It serves as its own editor, so `editor()` returns `this`.
     */
    static class Text implements Property, Property.Editor {
        Label label;
        TextField field = new TextField(10);

        Text(String name) {
            label = new Label(name);
        }

        public Component label() {
            return label;
        }

        public Editor editor() {
            return this;
        }

        public Component component() {
            return field;
        }
    }

    @Test
    public void eachPropertyTakesARow() {
        PropertySheet sheet = new PropertySheet();
        Text a = new Text("Pavadinimas"), b = new Text("Reiksme");
        sheet.add(a);
        sheet.add(b);
        sheet.complete();
        Component[] row = {a.label, a.field, b.label, b.field};
        for(int i = 0; i < 4; i++) {
            GridBagConstraints c = sheet.bag.getConstraints(row[i]);
            assertEquals(i / 2, c.gridy);
            // Extra width goes to the editors.
            assertEquals(i % 2, c.weightx, 0);
        }
        assertEquals(4, sheet.getComponentCount());
        assertEquals(row[3], sheet.getComponent(3));
        // Each validation keeps one empty row, below the last property.
        sheet.validate();
        sheet.validate();
        sheet.add(new Text("Kita"));
        sheet.validate();
        // Four components for the first two properties, one filler and the "Kita" pair make 7.
        // Component 4, the filler, moves to row 3, under "Kita" in row 2.
        assertEquals(7, sheet.getComponentCount());
        assertEquals(3, sheet.bag.getConstraints(sheet.getComponent(4)).gridy);
    }
}
