package painting;

import java.awt.Graphics;

/**
 * An object a PaintDevice paints with the Graphics already in user space.
 */
public interface Paintable {

    public void paint(Graphics g);
}
