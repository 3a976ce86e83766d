/*
 * Stand-in applet viewer. The applet's host, a browser or an applet viewer, can't be had here:
 * this plain window starts the applet as a host would. It hands the applet an AppletStub and an
 * AppletContext, calls init() and start(), and shows the applet in a window of its size with a
 * status line under it. Arguments width=W and height=H are the applet's parameters.
 */
package viewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import defaultPackage.Interface;

@SuppressWarnings({"deprecation", "removal"})
public class AppletViewer extends JFrame implements AppletStub, AppletContext {
    public final Applet applet;
    public final JLabel status = new JLabel(" ");
    Map<String, String> parameters = new HashMap<String, String>();

    /**
     * Starts the applet and shows it; args are name=value parameters.
     */
    public AppletViewer(Applet applet, String[] args) {
        super("Applet");
        this.applet = applet;
        for(String a : args) {
            int i = a.indexOf('=');
            if(i > 0) parameters.put(a.substring(0, i).toLowerCase(), a.substring(i + 1));
        }
        applet.setStub(this);
        applet.init();
        applet.start();
        applet.setPreferredSize(applet.getSize());
        getContentPane().add(applet, BorderLayout.CENTER);
        getContentPane().add(status, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setVisible(true);
    }

    public static void main(final String[] args) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                new AppletViewer(new Interface(), args).setDefaultCloseOperation(EXIT_ON_CLOSE);
            }
        });
    }

    // AppletStub
    public String getParameter(String name) {
        return parameters.get(name.toLowerCase());
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return null;
    }

    public URL getCodeBase() {
        return null;
    }

    public void appletResize(int width, int height) {
    }

    // AppletContext
    public void showStatus(String text) {
        status.setText(text);
    }

    public AudioClip getAudioClip(URL url) {
        return null;
    }

    public Image getImage(URL url) {
        return null;
    }

    public Applet getApplet(String name) {
        return null;
    }

    public Enumeration<Applet> getApplets() {
        return Collections.emptyEnumeration();
    }

    public void showDocument(URL url) {
    }

    public void showDocument(URL url, String target) {
    }

    public void setStream(String key, InputStream stream) {
    }

    public InputStream getStream(String key) {
        return null;
    }

    public Iterator<String> getStreamKeys() {
        return Collections.emptyIterator();
    }
}
