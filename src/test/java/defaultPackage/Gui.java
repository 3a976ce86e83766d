package defaultPackage;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import viewer.AppletViewer;

/**
 * Test helpers: the applet started through the stand-in viewer, work on the event thread, and the
 * look-up of components and dialogs as a user finds them.
 */
public class Gui {

    public interface Job {
        void run() throws Exception;
    }

    public static void Edt(final Job job) throws Exception {
        final Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try { job.run(); } catch(Exception e) { failure[0] = e; }
            }
        });
        if(failure[0] != null) throw failure[0];
    }

    public static AppletViewer Start() throws Exception {
        final AppletViewer[] v = new AppletViewer[1];
        Edt(() -> v[0] = new AppletViewer(new Interface(), new String[] {"width=770", "height=350"}));
        return v[0];
    }

    /** The user leaves the field: its focus listeners hear it lose the focus. */
    public static void Leave(final JTextComponent field, final String text) throws Exception {
        Edt(() -> {
            field.setText(text);
            for(FocusListener l : field.getFocusListeners()) l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
        });
    }

    /** The first component below c of the given type that shows the text (any text for null). */
    public static <T extends Component> T Find(Component c, Class<T> type, String text) {
        if(type.isInstance(c) && (text == null || text.equals(Text(c)))) return type.cast(c);
        if(c instanceof Container)
            for(Component child : ((Container) c).getComponents()) {
                T found = Find(child, type, text);
                if(found != null) return found;
            }
        return null;
    }

    static String Text(Component c) {
        if(c instanceof AbstractButton) return ((AbstractButton) c).getText();
        if(c instanceof JLabel) return ((JLabel) c).getText();
        return null;
    }

    /** Waits for a showing window that holds a component of the given type. */
    public static <T extends Component> T Showing(Class<T> type) throws Exception {
        for(int i = 0; i < 500; i++) {
            for(Window w : Window.getWindows()) {
                T found = w.isShowing() ? Find(w, type, null) : null;
                if(found != null) return found;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no window with " + type.getSimpleName());
    }

    public static void Close() throws Exception {
        Edt(() -> { for(Window w : Window.getWindows()) w.dispose(); });
    }
}
