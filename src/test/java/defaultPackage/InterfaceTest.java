/*
 * Checks the applet's input side through the viewer started by `Gui.Start`: which tabs are
 * enabled, the extra row for Bayes, how fields are normalised when left, error colouring and
 * status text, the values rows keep, and the checks made when the calculation tab opens. Each test
 * gets a fresh applet in `start`, and `close` disposes of every window.
 */
package defaultPackage;

import static defaultPackage.Gui.Edt;
import static defaultPackage.Gui.Leave;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import viewer.AppletViewer;

public class InterfaceTest {
    AppletViewer v;
    Interface a;

    @Before
    public void start() throws Exception {
        v = Gui.Start();
        a = (Interface) v.applet;
    }

    @After
    public void close() throws Exception {
        Gui.Close();
    }

    /** Opens "Skaiciavimas" from the first tab, as a user does. */
    void Calculation() throws Exception {
        // Selecting tab 0 first makes the switch to tab 5 a real change, so its change handling
        // runs even if tab 5 was already selected.
        Edt(() -> { a.wTabbedPane.setSelectedIndex(0); a.wTabbedPane.setSelectedIndex(5); });
    }

    @Test
    public void startsWithSixTabsAndTheUtilityTabOnlyForVartotojo() throws Exception {
        assertEquals(6, a.wTabbedPane.getTabCount());
        assertEquals("Skaiciavimas", a.wTabbedPane.getTitleAt(5));
        assertFalse(a.wTabbedPane.isEnabledAt(1));
        Edt(() -> a.w2ComboBox.setSelectedItem("Vartotojo"));
        assertTrue(a.wTabbedPane.isEnabledAt(1));
        Edt(() -> a.w2ComboBox.setSelectedItem("Atsargus"));
        assertFalse(a.wTabbedPane.isEnabledAt(1));
    }

    @Test
    public void bayesAddsTheInitialPointsRow() throws Exception {
        Edt(() -> a.w1ComboBox.setSelectedItem("Bayes"));
        // Choosing Bayes adds a row for initial points, with 10 as its default; choosing Glopt
        // removes it and sets the iteration field to 1000.
        assertNotNull(Gui.Find(a.w1IPanel, JLabel.class, "Pagrindiniai taskai: "));
        assertEquals("10", a.w10TextField.getText());
        Edt(() -> a.w1ComboBox.setSelectedItem("Glopt"));
        assertNull(a.w10TextField);
        assertEquals("1000", a.w1TextField.getText());
    }

    @Test
    public void leavingAFieldNormalisesIt() throws Exception {
        Leave(a.wBTextField[10], "-2.5");
        // When a field is left, a negative fraction becomes 1.0 and an empty one becomes 0.1.
        assertEquals("1.0", a.wBTextField[10].getText());
        Leave(a.wBTextField[10], "");
        assertEquals("0.1", a.wBTextField[10].getText());
        Leave(a.w2TextField, "-5");
        // Counts are made positive and kept between 1 and 1000000, and an empty count becomes 1;
        // names are cut to 40 characters.
        assertEquals("5", a.w2TextField.getText());
        Leave(a.w2TextField, "0");
        assertEquals("1", a.w2TextField.getText());
        Leave(a.w2TextField, "2000000");
        assertEquals("1000000", a.w2TextField.getText());
        Leave(a.w2TextField, "");
        assertEquals("1", a.w2TextField.getText());
        Leave(a.wBTextField[1], "12345678901234567890123456789012345678901234567890");
        assertEquals(40, a.wBTextField[1].getText().length());
    }

    @Test
    public void anUnparsableValueTurnsRedWithAnError() throws Exception {
        Leave(a.wTextField[12], "abc");
        assertEquals(new Color(255, 90, 90), a.wTextField[12].getBackground());
        assertEquals("Error: It's not floating point value!", v.status.getText());
        Leave(a.wTextField[12], "0.3");
        assertEquals(Color.white, a.wTextField[12].getBackground());
        Leave(a.w1TextField, "x1");
        assertEquals("Error: It's not number value or to large!", v.status.getText());
    }

    @Test
    public void rowsKeepTheirNamesNumbersAndComboValues() throws Exception {
        Edt(() -> {
            a.wBTextField[3].setText("Bankas");
            a.wTextField[2].setText("Akcija");
            a.wITextField[4].setText("Namas");
            ((JComboBox) a.w2Panel.getComponentAt(a.Left + 30, 33 * 3 + 10)).setSelectedItem("7");
            ((JComboBox) a.w3Panel.getComponentAt(a.Left - 60, 33 * 2 + 10)).setSelectedItem("25");
            ((JComboBox) a.w4Panel.getComponentAt(a.Left + 30, 33 * 4 + 10)).setSelectedItem("40");
        });
        assertEquals(7.0, a.BankDividends[3], 0);
        assertEquals(25.0, a.ShareMax[2], 0);
        assertEquals(40.0, a.InsuranceIncrease[4], 0);
        // Rows whose combo box is left alone keep 1.0.
        assertEquals(1.0, a.BankDividends[2], 0);
        Calculation();
        assertEquals("Bankas", a.BankNames[3]);
        assertEquals("Akcija", a.ShareNames[2]);
        assertEquals("Namas", a.InsuranceNames[4]);
        // Rows without a name stay null, and `ArrayLength` counts the three named rows.
        assertNull(a.BankNames[1]);
        assertEquals(3, a.ArrayLength);
        // Object value 1000 of resources 100.
        assertEquals(10.0, a.ObjectValue[0], 0);
    }

    @Test
    public void openingTheCalculationChecksTheInput() throws Exception {
        Calculation();
        // Start stays disabled until at least one row is named and every value and the iteration
        // count parse.
        assertFalse("nothing named", a.w1Button.isEnabled());

        Edt(() -> a.wITextField[2].setText("Draudimas"));
        Calculation();
        assertTrue("one insurance", a.w1Button.isEnabled());
        assertEquals("", v.status.getText());

        Edt(() -> a.wIdTextField[2].setText("x"));
        Calculation();
        assertFalse("unparsed value", a.w1Button.isEnabled());

        Edt(() -> { a.wIdTextField[2].setText("0.1"); a.w1TextField.setText("x"); });
        Calculation();
        assertFalse("unparsed iterations", a.w1Button.isEnabled());

        Edt(() -> { a.w1TextField.setText("10"); for(int i = 0; i < 9; i++) a.p.getPanelTextFields()[i].setText("0.5"); });
        Calculation();
        assertEquals("Utility function must be monotonic", v.status.getText());
        // A flat utility curve is reported but still allows a start; a falling one blocks it.
        assertTrue("a flat curve may start", a.w1Button.isEnabled());

        Edt(() -> a.p.getPanelTextFields()[8].setText("0.2"));
        Calculation();
        assertEquals("Utility function must be monotonic", v.status.getText());
        assertFalse("a falling curve", a.w1Button.isEnabled());
    }
}
