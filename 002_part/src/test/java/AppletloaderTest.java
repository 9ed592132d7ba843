/*
 * Runs the loader's main, finds its window by title and checks that it is visible, with a Vector
 * applet as its first content child.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;

import org.junit.Test;

public class AppletloaderTest {

    @Test
    public void mainShowsTheAppletInAWindow() {
        appletloader.main(new String[0]);
        JFrame window = null;
        for (Frame f : Frame.getFrames())
            if ("TM-Applet  *Kraftresultierende*".equals(f.getTitle())) window = (JFrame) f;
        assertNotNull(window);
        assertTrue(window.isVisible());
        assertTrue(window.getContentPane().getComponent(0) instanceof Vector);
        window.setVisible(false);   // disposing it would end the test run: windowClosed exits
    }
}
