/*
 * Checks how the origin alignment, margin, scale and mirroring shape the transform, how
 * PaintableImpl children are handled, whether the helper can draw once displayable, and the scroll
 * increments.
 */
package painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import javax.swing.JFrame;
import javax.swing.SwingConstants;

import library.Position;

import org.junit.Test;

public class PaintDeviceImplTest {

    @Test
    public void transformFollowsAlignmentMarginScaleAndMirror() {
        PaintDeviceImpl device = new PaintDeviceImpl();
        device.setSize(800, 600);
        device.setOriginMargin(new Point(20, 10));
        device.setScaleFactor(2);
        Object[][] cases = {
            { PaintDeviceImpl.HAlignment.LEFT, PaintDeviceImpl.VAlignment.TOP, 20, 10 },
            { PaintDeviceImpl.HAlignment.RIGHT, PaintDeviceImpl.VAlignment.BOTTOM, 780, 590 },
            { PaintDeviceImpl.HAlignment.CENTER, PaintDeviceImpl.VAlignment.MIDDLE, 420, 310 } };
        for (Object[] c : cases) {
            device.setOriginHAlignment((PaintDeviceImpl.HAlignment) c[0]);
            device.setOriginVAlignment((PaintDeviceImpl.VAlignment) c[1]);
            int x = (Integer) c[2], y = (Integer) c[3];
            // At scale 2, (1, 3) lands 2 and 6 pixels from the origin. The right origin is 800 -
            // 20 = 780, and the centred one is 400 + 20 = 420, because the margin is added there
            // too.
            assertEquals(new Point2D.Double(x + 2, y + 6), device.getTransform().transform(new Point(1, 3), null));
        }
        device.setMirrorX(true);
        device.setMirrorY(true);
        // Mirroring both axes at the centre gives 420 - 2 and 310 - 6.
        assertEquals(new Point2D.Double(418, 304), device.getTransform().transform(new Point(1, 3), null));
    }

    @Test
    public void paintableImplBecomesChildComponent() {
        PaintDeviceImpl device = new PaintDeviceImpl();
        PaintableImpl component = new PaintableImpl();
        device.registerPaintable(component);
        assertSame(device, component.getParent());
        // A PaintableImpl becomes a child component of the device and is not counted among the
        // Paintables.
        assertEquals(0, device.getPaintableCount());
        assertTrue(device.unregisterPaintable(component));
        assertNull(component.getParent());
        device.registerPaintable(component);
        device.unregisterAllPaintables();
        // unregisterAllPaintables removes the component children too.
        assertEquals(0, device.getPaintableImplCount());
    }

    @Test
    public void helperDrawsOnceThePanelIsDisplayable() {
        PaintDeviceImpl device = new PaintDeviceImpl();
        JFrame frame = new JFrame();
        frame.add(device);
        frame.pack();
        // The test passes if drawing after pack throws nothing.
        device.getHelper().drawDisc(Position.Origin(), 1, Color.red, Color.black);
        frame.dispose();
    }

    @Test
    public void scrollIncrementsSnapToFiveAndKeepTenPixels() {
        PaintDeviceImpl device = new PaintDeviceImpl();
        Rectangle view = new Rectangle(12, 10, 300, 200);
        // Unit steps snap to multiples of 5: from x = 12, back 2 reaches 10 and forward 3 reaches
        // 15; y = 10 is already on a multiple, so the step is a full 5.
        assertEquals(2, device.getScrollableUnitIncrement(view, SwingConstants.HORIZONTAL, -1));
        assertEquals(3, device.getScrollableUnitIncrement(view, SwingConstants.HORIZONTAL, 1));
        assertEquals(5, device.getScrollableUnitIncrement(view, SwingConstants.VERTICAL, -1));
        // A block step is the visible size less 10 pixels: 300 gives 290 and 200 gives 190.
        assertEquals(290, device.getScrollableBlockIncrement(view, SwingConstants.HORIZONTAL, 1));
        assertEquals(190, device.getScrollableBlockIncrement(view, SwingConstants.VERTICAL, 1));
    }
}
