/*
 * Drives the user-defined utility tab of the running applet and checks that its nine text fields
 * and the drawn curve agree. Before each test the applet is opened, "Vartotojo" is picked in the
 * combo box, tab 1 is selected, and the curve and its fields are collected. Each test then presses
 * a questionnaire button and answers the dialogs it opens in turn, while component reads and
 * writes go through Edt.
 */
package test;

import static defaultPackage.Gui.Edt;
import static defaultPackage.Gui.Find;
import static defaultPackage.Gui.Showing;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import defaultPackage.Gui;
import viewer.AppletViewer;

public class UtilityPanelTest {
    AppletViewer v;
    Component tab;
    MeGraphicsf curve;
    JTextField[] fields = new JTextField[9];

    @Before
    public void start() throws Exception {
        v = Gui.Start();
        final JTabbedPane tabs = Find(v.applet, JTabbedPane.class, null);
        Edt(() -> {
            Find(v.applet, JComboBox.class, null).setSelectedItem("Vartotojo");
            tabs.setSelectedIndex(1);
        });
        tab = tabs.getComponentAt(1);
        curve = Find(tab, MeGraphicsf.class, null);
        // The fields sit at odd positions among the curve's sibling components (1, 3, … 17), so
        // field i is component 2i+1.
        for(int i = 0; i < 9; i++) fields[i] = (JTextField) curve.getParent().getComponent(2 * i + 1);
    }

    @After
    public void close() throws Exception {
        Gui.Close();
    }

    void Press(String button) {
        final JButton b = Find(tab, JButton.class, button);
        // Queued with invokeLater so the test thread goes on at once and can answer the dialogs
        // that the click opens.
        SwingUtilities.invokeLater(() -> b.doClick());
    }

    /** Answers the open lottery dialog: the spinner's value, then OK or Cancel. */
    void Lottery(final double value, final String button) throws Exception {
        final JSpinner spinner = Showing(JSpinner.class);
        Edt(() -> {
            // A value of 0 leaves the spinner as it stands, which the Cancel step relies on.
            if(value > 0) spinner.setValue(value);
            Find(SwingUtilities.getWindowAncestor(spinner), JButton.class, button).doClick();
        });
    }

    void Answer(final int option) throws Exception {
        final JOptionPane pane = Showing(JOptionPane.class);
        // Setting the pane's value closes its dialog with that option chosen.
        Edt(() -> pane.setValue(option));
    }

    double[] Values() throws Exception {
        final double[] values = new double[9];
        Edt(() -> { for(int i = 0; i < 9; i++) values[i] = Double.parseDouble(fields[i].getText()); });
        return values;
    }

    @Test
    public void theFieldsDrawTheCurve() throws Exception {
        // Uf holds eleven points: the fixed ends 0 and 1 plus one per field, so field i drives
        // Uf[i + 1], as field 4 and Uf[5] show.
        assertArrayEquals(new double[] {0, .1, .2, .3, .4, .5, .6, .7, .8, .9, 1}, curve.Uf, 0);
        Edt(() -> fields[4].setText("0.35"));
        assertEquals(0.35, curve.Uf[5], 0);
    }

    @Test
    public void questionnaire1FillsTheFieldsAndACancelLeavesThem() throws Exception {
        Press("Klausimynas 1");
        Lottery(0.3, "OK");
        Lottery(0.55, "OK");
        Lottery(1.0, "OK");
        Answer(JOptionPane.OK_OPTION);
        double[] expected = {0.3, 0.55, 1, 1, 1, 1, 1, 1, 1};
        assertArrayEquals(expected, Values(), 0);
        assertEquals(0.55, curve.Uf[2], 0);

        Press("Klausimynas 1");
        // Cancelling the first lottery leaves every field as the earlier run set it.
        Lottery(0, "Cancel");
        Answer(JOptionPane.OK_OPTION);
        assertArrayEquals(expected, Values(), 0);
    }

    @Test
    public void questionnaire2FillsTheFieldsAndACancelLeavesThem() throws Exception {
        Press("Klausimynas 2");
        Answer(JOptionPane.CANCEL_OPTION);
        // Cancelling at the first question keeps the default fields, 0.1 to 0.9.
        assertArrayEquals(new double[] {.1, .2, .3, .4, .5, .6, .7, .8, .9}, Values(), 0);

        Press("Klausimynas 2");
        Answer(JOptionPane.YES_OPTION);
        Answer(JOptionPane.NO_OPTION);
        Answer(JOptionPane.YES_OPTION);
        Answer(JOptionPane.NO_OPTION);
        // Seven more YES answers finish the eleven-answer run; fields 3 to 8 end at 0.2, and Uf[9]
        // follows field 8.
        for(int i = 3; i <= 9; i++) Answer(JOptionPane.YES_OPTION);
        assertArrayEquals(new double[] {0.05, 0.1, 0.2, 0.2, 0.2, 0.2, 0.2, 0.2, 0.2}, Values(), 0);
        assertEquals(0.2, curve.Uf[9], 0);
    }
}
