/*
 * Draws coordinate axes at the current origin of the Graphics2D: two 50-unit black lines with
 * filled arrow heads placed by GraphicsHelper, plus small x and y labels. The colour and stroke
 * stay set on g afterwards.
 */
package painting;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import library.Position;

public class GraphicsAxes {

    void paint(Graphics2D g) {

        final GraphicsHelper gh = new GraphicsHelper(g);

        final float xlength = 50;
        final float ylength = 50;

        g.setColor(Color.black);
        g.setStroke(new BasicStroke(0.5f));

        // draw x-axis (vector)
        g.draw(new Line2D.Float(0, 0, xlength, 0));
        gh.drawArrowFrom(new Position(xlength, 0, 0), 0.8f);
        gh.drawString("x", 5, xlength + 4, -1.5);
        gh.drawString("y", 5, -1.5, ylength + 5);

        // draw y-axis (vector)
        g.draw(new Line2D.Double(0, 0, 0, ylength));
        gh.drawArrowFrom(new Position(0, ylength, Math.PI / 2), 0.8f);
    }
}
