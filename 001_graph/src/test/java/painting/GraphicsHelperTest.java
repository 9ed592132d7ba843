/*
 * Each test draws through a helper on a new 100 by 100 image, and a pixel counts as drawn only
 * when it is pure white.
 */
package painting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import library.Position;

import org.junit.Test;

/**
 * Draws white on the black of a fresh image, without anti-aliasing.
 */
public class GraphicsHelperTest {

    private final BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
    private final GraphicsHelper helper = new GraphicsHelper(image.createGraphics());

    private boolean drawn(int x, int y) {
        return image.getRGB(x, y) == Color.white.getRGB();
    }

    @Test
    public void vectorAndBarRunBetweenTheirPoints() {
        helper.drawVector(new Point2D.Double(10, 50), new Point2D.Double(90, 50), 2);
        // (12, 50), just past the start, is drawn, while (5, 50), before the start, is not.
        assertTrue(drawn(12, 50));
        assertFalse(drawn(5, 50));

        helper.drawBar(new Position(10, 10, Math.PI / 2), new Position(90, 10), 0);
        // The bar from (10, 10) to (90, 10) covers its midpoint.
        assertTrue(drawn(50, 10));
    }
}
