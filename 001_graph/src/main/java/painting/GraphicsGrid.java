package painting;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * The grid behind a PaintDeviceImpl.
 */
public interface GraphicsGrid {

    /**
     * @param bounds The visible area in user space.
     */
    public void paint(Graphics2D g, Rectangle2D bounds);
}
