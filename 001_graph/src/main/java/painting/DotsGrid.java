package painting;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * A small light dot at each grid point inside the bounds; the points lie 10 units apart, the step
 * to which Storage.round snaps every entered point.
 */
public class DotsGrid implements GraphicsGrid {

    private static final double STEP = 10;

    private static final double DOT = 0.8;

    public void paint(Graphics2D g, Rectangle2D bounds) {
        g.setColor(Color.lightGray);
        for (double x = Math.ceil(bounds.getMinX() / STEP) * STEP; x <= bounds.getMaxX(); x += STEP) {
            for (double y = Math.ceil(bounds.getMinY() / STEP) * STEP; y <= bounds.getMaxY(); y += STEP) {
                g.fill(new Ellipse2D.Double(x - DOT / 2, y - DOT / 2, DOT, DOT));
            }
        }
    }
}
