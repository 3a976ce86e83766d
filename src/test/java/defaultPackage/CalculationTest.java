/*
 * Drives whole runs through the applet's "Skaiciavimas" tab and checks what they leave behind: the
 * progress bar, the result labels, the recorded improvements, the drawn graph, pause and continue,
 * stop, and the per-period rates. `Run` sets up one bank and one share and presses start on the
 * event thread. The run then goes on in `a.wCounter`, so `Finish` or `WaitFor` must follow before
 * anything is asserted.
 */
package defaultPackage;

import static defaultPackage.Gui.Edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CalculationTest {
    Interface a;

    @Before
    public void start() throws Exception {
        a = (Interface) Gui.Start().applet;
    }

    @After
    public void close() throws Exception {
        Gui.Close();
    }

    /** A bank and a share, the method and its iterations, then "Pradeti" on "Skaiciavimas". */
    void Run(final String method, final String iterations) throws Exception {
        Edt(() -> {
            a.w1ComboBox.setSelectedItem(method);
            a.w1TextField.setText(iterations);
            a.wBTextField[1].setText("Bankas");
            a.wTextField[1].setText("Akcija");
            a.wTextField[10].setText("0.3");
            a.ShareProfit[1] = 20;
            a.BankDividends[1] = 5;
            a.wTabbedPane.setSelectedIndex(5);
            a.w1Button.doClick();
        });
    }

    void Finish() throws Exception {
        // A hung run fails the test after 60 s instead of blocking it. The empty `Edt` job runs
        // after every event already queued, so updates posted by the run are applied before the
        // checks.
        a.wCounter.join(60000);
        assertFalse(a.wCounter.isAlive());
        Edt(() -> {});
    }

    /** The buttons and tabs are back to idle. */
    void Idle() {
        assertEquals("Pradeti", a.w1Button.getText());
        assertTrue(a.w1Button.isEnabled());
        assertFalse(a.w2Button.isEnabled());
        // Tab 1, the utility tab, stays disabled unless "Vartotojo" is chosen, so it is skipped.
        for(int i = 0; i < 5; i++) if(i != 1) assertTrue(a.wTabbedPane.isEnabledAt(i));
    }

    /** Waits until the button shows the text and the models of both buttons are enabled, as doClick needs. */
    void WaitFor(String text) throws Exception {
        // Polls for up to 500 x 20 ms, that is 10 s.
        for(int i = 0; i < 500 && !(text.equals(a.w1Button.getText()) && a.w1Button.getModel().isEnabled() && a.w2Button.getModel().isEnabled()); i++) Thread.sleep(20);
        assertEquals(text, a.w1Button.getText());
        assertTrue(a.w1Button.getModel().isEnabled() && a.w2Button.getModel().isEnabled());
    }

    void RunFillsTheRows(String method, int evaluations) throws Exception {
        Run(method, "20");
        Finish();
        Idle();
        // A finished run leaves the bar full: its maximum and its value both equal the number of
        // evaluations.
        assertEquals(evaluations, a.wProgressBar.getMaximum());
        assertEquals(evaluations, a.wProgressBar.getValue());
        double bank = Double.parseDouble(a.wALabel[1].getText());
        double share = Double.parseDouble(a.wALabel[2].getText());
        // The resource is 100. The split must be non-empty and may exceed 100 only by the rounding
        // of the labels.
        assertTrue(bank >= 0 && share >= 0 && bank + share <= 100.01 && bank + share > 0);
        // 1.05 a unit in the bank, 1.2 in the share.
        assertEquals(1.05 * bank + 1.2 * share, Double.parseDouble(a.wALabel[3].getText()), 0.02);
        double u = Double.parseDouble(a.wALabel[4].getText());
        assertTrue(u > 0 && u <= 1);
        int it = Integer.parseInt(a.wALabel[0].getText());
        assertTrue(it >= 1 && it <= evaluations);
        // The last recorded improvement is the one shown in the labels.
        assertEquals(u, (Double) a.wFVector.lastElement(), 0);
        assertEquals(it, ((Integer) a.wItVector.lastElement()).intValue());
    }

    @Test
    public void mig1FillsTheResultRows() throws Exception {
        RunFillsTheRows("Mig1", 20);
    }

    @Test
    public void gloptFillsTheResultRows() throws Exception {
        // `Globt` evaluates 3 x 20 + 1 = 61 points for 20 iterations.
        RunFillsTheRows("Glopt", 61);
    }

    @Test
    public void bayesFillsTheResultRows() throws Exception {
        RunFillsTheRows("Bayes", 20);
    }

    @Test
    public void theGraphDrawsTheRunsPoints() throws Exception {
        Run("Mig1", "20");
        Finish();
        Edt(() -> a.w3Button.doClick());
        final BufferedImage image = new BufferedImage(500, 260, BufferedImage.TYPE_INT_RGB);
        Edt(() -> { a.mGraphics.setSize(500, 260); a.mGraphics.paint(image.getGraphics()); });
        assertEquals("Convergence graphic", a.wGFrame.getTitle());
        for(int i = 0; i < a.wItVector.size(); i++) {
            // The same geometry as `MeGraphics.F` at 500 x 260: a 440 x 200 plot inside 30-pixel
            // margins.
            int x = 30 + 440 * (Integer) a.wItVector.elementAt(i) / 20;
            int y = 260 - 30 - (int) ((Double) a.wFVector.elementAt(i) * 200);
            // y - 1 is the centre of the 3 x 3 marker.
            assertEquals("point " + i, Color.red.getRGB(), image.getRGB(x, y - 1));
        }
    }

    @Test
    public void pauseHoldsTheRunAndContinueFinishesIt() throws Exception {
        Run("Mig1", "300");
        WaitFor("Pristabdyti");
        Edt(() -> a.w1Button.doClick());
        WaitFor("Testi");
        // An unchanged value after 300 ms shows that the paused counter does no more evaluations.
        int held = a.wProgressBar.getValue();
        Thread.sleep(300);
        assertEquals(held, a.wProgressBar.getValue());
        assertTrue(held < 300);
        Edt(() -> a.w1Button.doClick());
        Finish();
        Idle();
        assertEquals(300, a.wProgressBar.getValue());
    }

    @Test
    public void stopEndsARunningAndAPausedRun() throws Exception {
        Run("Mig1", "300");
        WaitFor("Pristabdyti");
        Edt(() -> a.w2Button.doClick());
        Finish();
        Idle();
        assertTrue(a.wProgressBar.getValue() < 300);

        // After a stop, the first button starts a fresh run.
        Edt(() -> a.w1Button.doClick());
        WaitFor("Pristabdyti");
        Edt(() -> a.w1Button.doClick());
        WaitFor("Testi");
        Edt(() -> a.w2Button.doClick());
        Finish();
        Idle();
    }

    @Test
    public void periodConvertsYearlyRatesAndShareForecastsAreScaled() throws Exception {
        Edt(() -> {
            a.w3ComboBox.setSelectedItem("3");
            a.wBTextField[1].setText("Bankas");
            a.BankDividends[1] = 8;
            a.wTextField[1].setText("Akcija");
            a.wPTextField[1].setText("0.5");
            a.wRTextField[1].setText("0.5");
            a.wOTextField[1].setText("0.5");
            a.ShareMin[1] = -30;
            a.ShareAvg[1] = 6;
            a.ShareMax[1] = 60;
            a.ShareProfit[1] = 12;
            a.wTabbedPane.setSelectedIndex(5);
            a.WriteOneArray();
        });
        // Four periods a year: 8% gives 1.02; the forecasts 0.5 each become a third each.
        assertEquals(1.02, a.AllDividends[0], 1e-12);
        assertEquals(0.9, a.AllBankrupt[0], 1e-12);
        assertEquals(1.0 / 3, a.PyP[1], 1e-12);
        // 12% a year over four periods gives 0.03. The forecasts, weighted a third each, give (-30
        // + 6 + 60) / 3 / 100 / 4 = 0.03, so 1.06 is expected.
        assertEquals(1 + 0.03 + (-30 + 6 + 60) / 400.0 / 3, a.AllDividends[1], 1e-12);
    }
}
