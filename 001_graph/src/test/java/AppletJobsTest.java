/*
 * Each test starts a new Vector applet, takes its Storage and that storage's canvas, and resets
 * the storage before doing anything. Helpers find content-pane children by type, press toolbar
 * buttons by their labels and dispatch mouse events that are given in user coordinates and turned
 * into canvas pixels through the canvas transform. Checks then read back the storage's force list,
 * its solution and calculated vectors, the canvas paintable count and the message area. Entered
 * points snap to the 10-unit grid, so the expected coordinates are the clicked ones rounded.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import painting.PaintDeviceImpl;

/**
 * The applet's jobs through its toolbar and canvas, as a user reaches them.
 */
public class AppletJobsTest {

    /**
     * After a correct check, the message area's first line is one of these; after a wrong one it
     * is a non-empty line outside this list.
     */
    private static final List<String> POSITIVE = Arrays.asList("Gut gemacht!",
            "Jawoll, das war die richtige Lösung!", "Passt!", "Aber hallo, da hat wohl jemand geübt!",
            "Ein Meister der Vektoraddition!", "Nicht schlecht, Herr Specht!", "Das kann sich sehen lassen!",
            "Na, wenn da mal kein Könner am Werk ist!", "Sehr schön, weiter so!");

    private Vector applet;
    private Storage storage;
    private PaintDeviceImpl canvas;

    @Before
    public void startApplet() {
        applet = new Vector();
        applet.init();
        // The canvas is the storage's paint device, cast to PaintDeviceImpl so tests can reach its
        // transform, builders and counts.
        storage = Storage.getStorage();
        canvas = (PaintDeviceImpl) storage.getPaintDevice();
        // Resets the storage after init, so vector and paintable counts in a test come only from
        // that test's own input.
        storage.reset();
    }

    /**
     * First direct child of the content pane that is an instance of type, or null if there is
     * none; nested components are not searched.
     */
    private Component part(Class<?> type) {
        for (Component c : applet.getContentPane().getComponents())
            if (type.isInstance(c)) return c;
        return null;
    }

    /**
     * Whole text of the message area; expected values end in the blank lines the applet appends.
     */
    private String text() {
        return ((JTextArea) part(JTextArea.class)).getText();
    }

    /**
     * Clicks the toolbar button whose text equals label at once, with doClick(0) holding no
     * pressed delay; an unknown label fails the test instead of doing nothing.
     */
    private void press(String label) {
        for (Component c : ((JToolBar) part(JToolBar.class)).getComponents())
            if (label.equals(((AbstractButton) c).getText())) {
                ((AbstractButton) c).doClick(0);
                return;
            }
        throw new AssertionError("no action " + label);
    }

    /**
     * Maps the user point through the canvas transform, rounds it to whole pixels and dispatches a
     * left-button event straight to the canvas, so the builders have handled it when this returns.
     */
    private void mouse(int id, double x, double y) {
        Point2D p = canvas.getTransform().transform(new Point2D.Double(x, y), null);
        canvas.dispatchEvent(new MouseEvent(canvas, id, 0, MouseEvent.BUTTON1_DOWN_MASK,
                (int) Math.round(p.getX()), (int) Math.round(p.getY()), 1, false, MouseEvent.BUTTON1));
    }

    /**
     * Press and release at the same spot are no move, so the builder acts on the click event.
     */
    private void click(double x, double y) {
        mouse(MouseEvent.MOUSE_PRESSED, x, y);
        mouse(MouseEvent.MOUSE_RELEASED, x, y);
        mouse(MouseEvent.MOUSE_CLICKED, x, y);
    }

    /**
     * Only a press and a release at two spots, with no drag or click event; the builder takes the
     * pair as one move.
     */
    private void drag(double x1, double y1, double x2, double y2) {
        mouse(MouseEvent.MOUSE_PRESSED, x1, y1);
        mouse(MouseEvent.MOUSE_RELEASED, x2, y2);
    }

    /**
     * Start point, then end point; each click snaps to the grid.
     */
    private void force(double x1, double y1, double x2, double y2) {
        press("Neue Kraft hinzufügen");
        click(x1, y1);
        click(x2, y2);
    }

    private void solution(double x1, double y1, double x2, double y2) {
        press("Lösung eingeben");
        click(x1, y1);
        click(x2, y2);
    }

    /**
     * Point2D.Double equality is exact, so the snapped coordinates must match exactly.
     */
    private static void assertVector(double x1, double y1, double x2, double y2, MyVector v) {
        assertEquals(new Point2D.Double(x1, y1), v.getStart());
        assertEquals(new Point2D.Double(x2, y2), v.getEnd());
    }

    /**
     * The six buttons must appear in this order, and the canvas must carry a builder at index 0
     * for entry to work.
     */
    @Test
    public void initBuildsToolbarAndCanvas() {
        JToolBar toolbar = (JToolBar) part(JToolBar.class);
        String[] labels = { "Neue Kraft hinzufügen", "Lösung eingeben", "Lösung überprüfen",
                "Alle Kräfte entfernen", "Letzte Kraft entfernen", "Info" };
        assertEquals(labels.length, toolbar.getComponentCount());
        for (int i = 0; i < labels.length; i++)
            assertEquals(labels[i], ((AbstractButton) toolbar.getComponent(i)).getText());
        assertSame(canvas, part(PaintDeviceImpl.class));
        assertNotNull(canvas.getBuilder(0));
    }

    @Test
    public void addForceByTwoClicksOrByDrag() {
        press("Neue Kraft hinzufügen");
        assertEquals("Bitte neue Kraft eingeben\n\n\n", text());
        // (12, -18) snaps to (10, -20); one click alone creates nothing, so the list stays empty.
        click(12, -18);
        assertTrue(storage.vecList.isEmpty());
        // (31, 42) snaps to (30, 40), completing the first force and clearing the prompt.
        click(31, 42);
        assertEquals(1, storage.vecList.size());
        assertVector(10, -20, 30, 40, storage.vecList.get(0));
        assertEquals("\n\n\n", text());

        press("Neue Kraft hinzufügen");
        // A drag enters a force in one gesture: (-21, 9) snaps to (-20, 10) and (48, -3) to (50,
        // 0).
        drag(-21, 9, 48, -3);
        assertEquals(2, storage.vecList.size());
        assertVector(-20, 10, 50, 0, storage.vecList.get(1));
        // One paintable for each force.
        assertEquals(2, canvas.getPaintableCount());
    }

    @Test
    public void secondSolutionReplacesFirst() {
        solution(0, 0, 10, 10);
        assertEquals("\n\n\n", text());
        MyVector first = storage.getSolutionVector();
        assertVector(0, 0, 10, 10, first);
        press("Lösung eingeben");
        assertEquals("Bitte Lösung eingeben\n\n\n", text());
        click(20, 20);
        click(50, 20);
        // Entering a second solution replaces the first object, and the paintable count of 1 shows
        // the old one is no longer painted.
        assertNotEquals(first, storage.getSolutionVector());
        assertVector(20, 20, 50, 20, storage.getSolutionVector());
        assertEquals(MyVector.Type.SOLUTION, storage.getSolutionVector().getType());
        assertEquals(1, canvas.getPaintableCount());
    }

    @Test
    public void checkShowsResultantCommentAndMoment() {
        // The moment is x times Fy minus y times Fx: 10 times 20 minus 0 gives +200; the next
        // force gives 0 minus 10 times 30, which is -300.
        force(10, 0, 10, 20);   // moment +200
        force(0, 10, 30, 10);   // moment -300
        solution(50, 50, 80, 70);
        press("Lösung überprüfen");
        // The resultant is (0, 20) plus (30, 0), drawn from the origin to (30, 20).
        assertVector(0, 0, 30, 20, storage.getCalculatedVector());
        // The solution has the same components (30, 20) at another place, and it counts as
        // correct, so it turns green.
        assertEquals(Color.green, storage.getSolutionVector().getColor());
        String[] lines = text().split("\n");
        assertTrue(lines[0], POSITIVE.contains(lines[0]));
        // Third line: +200 plus -300 gives -100.
        assertEquals("Das resultierende Moment um den Ursprung beträgt -100 Nm", lines[2]);

        // Components (20, 30) differ from (30, 20), so the check marks this solution red.
        solution(0, 0, 20, 30);
        press("Lösung überprüfen");
        assertEquals(Color.red, storage.getSolutionVector().getColor());
        lines = text().split("\n");
        assertFalse(lines[0], lines[0].isEmpty() || POSITIVE.contains(lines[0]));
        // Two forces, the solution and the calculated vector.
        assertEquals(4, canvas.getPaintableCount());
    }

    @Test
    public void removeAllForces() {
        force(0, 0, 10, 0);
        force(0, 0, 0, 10);
        solution(0, 0, 10, 10);
        press("Lösung überprüfen");
        // Clears the forces, the solution and the calculated vector, and removes every paintable.
        press("Alle Kräfte entfernen");
        assertTrue(storage.vecList.isEmpty());
        assertNull(storage.getSolutionVector());
        assertNull(storage.getCalculatedVector());
        assertEquals(0, canvas.getPaintableCount());
        assertEquals("Alle Kraefte wurden entfernt\n\n\n", text());
    }

    @Test
    public void removeLastForceThenTheOnlyOne() {
        force(0, 0, 10, 0);
        MyVector first = storage.vecList.get(0);
        force(0, 0, 0, 10);
        press("Letzte Kraft entfernen");
        assertEquals(Arrays.asList(first), storage.vecList);
        assertEquals(1, canvas.getPaintableCount());
        assertEquals("Die zuletzt hinzugefügte Kraft wurde entfernt\n\n\n", text());
        // Removing the only remaining force shows the same message as removing them all.
        press("Letzte Kraft entfernen");
        assertTrue(storage.vecList.isEmpty());
        assertEquals("Alle Kraefte wurden entfernt\n\n\n", text());
    }

    @Test
    public void infoOpensAndCloses() {
        press("Info");
        JFrame info = null;
        // The info window is found as the visible frame titled Info.
        for (Frame f : Frame.getFrames())
            if ("Info".equals(f.getTitle()) && f.isVisible()) info = (JFrame) f;
        assertNotNull(info);
        // The close button is the window's second content child.
        JButton close = (JButton) info.getContentPane().getComponent(1);
        assertEquals("Schließen", close.getText());
        close.doClick(0);
        assertFalse(info.isVisible());
        // Closing only hides the window, so the test disposes of it itself.
        info.dispose();
    }

    @Test
    public void roundSnapsHalfUpInPlace() {
        Point2D p = new Point2D.Double(25, -25);
        // round changes the given point in place and returns it.
        assertSame(p, Storage.round(p));
        // Halves go up: 2.5 becomes 3 and -2.5 becomes -2, giving (30, -20).
        assertEquals(new Point2D.Double(30, -20), p);
    }

    @Test
    public void checkSolutionFalseWhileEitherVectorMissing() {
        MyVector v = new MyVector(new Point(0, 0), new Point(10, 0));
        v.setType(MyVector.Type.CALCULATED);
        storage.addVector(v);
        // A calculated vector with no solution cannot pass.
        assertFalse(storage.checkSolution());
        storage.reset();
        MyVector s = new MyVector(new Point(0, 0), new Point(10, 0));
        s.setType(MyVector.Type.SOLUTION);
        storage.addVector(s);
        // Nor can a solution with no calculated vector.
        assertFalse(storage.checkSolution());
    }

    @Test
    public void canvasPaintsGridDotsAndForces() throws Exception {
        force(-30, 30, -10, 30);
        // The transform maps x to 100 + 2.5x and y to 100 - 2.5y, so the y axis points up.
        canvas.setSize(200, 200);   // origin at pixel (100, 100), 2.5 pixels a unit
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // Paints on the event thread and waits, so the image is complete before any pixel is read.
        SwingUtilities.invokeAndWait(() -> canvas.paint(image.getGraphics()));
        // (20, -20) maps to pixel (150, 150); the 0.8-unit dot is 2 pixels wide, so it covers 149.
        Color dot = new Color(image.getRGB(149, 149));      // at the grid point (20, -20)
        // The pixel must be gray, with red equal to blue, and darker than white.
        assertTrue(dot.toString(), dot.getRed() < 250 && dot.getRed() == dot.getBlue());
        assertEquals(Color.white.getRGB(), image.getRGB(137, 87));  // (15, 5), between dots
        assertEquals(Color.darkGray.getRGB(), image.getRGB(50, 25)); // on the force at (-20, 30)
    }
}
