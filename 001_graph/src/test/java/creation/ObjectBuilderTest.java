/*
 * Each test makes a new PaintDeviceImpl and either uses the builder it holds at index 0 or wraps
 * it in an ExtendedObjectBuilder. Mouse events are dispatched straight to the device. The Probe
 * records every click, move, drag, reset and store it receives, so the tests can check which
 * events reach a Createable and when creation ends.
 */
package creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import painting.PaintDeviceImpl;
import storage.Storable;
import storage.StorageDevice;

/**
 * ObjectBuilder and ExtendedObjectBuilder on a real PaintDeviceImpl, whose transform is still the
 * identity, so pixels are user units.
 */
public class ObjectBuilderTest {

    /** Created after two clicks or one move; records what it is handed. */
    static class Probe implements Createable, Storable, Dragable {
        List<Point2D> clicks = new ArrayList<Point2D>();
        List<Point2D> drags = new ArrayList<Point2D>();
        int moves, resets;
        StorageDevice storedTo;

        /**
         * Two clicks or any move finish the probe, and then the builder stops creating.
         */
        public boolean created() { return clicks.size() >= 2 || moves > 0; }
        public void getMouseClick(CreationEvent e) { clicks.add(e.getPoint()); }
        public void getMouseMove(CreationEvent e1, CreationEvent e2) { moves++; }
        public void getMouseDrag(CreationEvent e) { drags.add(e.getPoint()); }
        /**
         * Clearing clicks is what sets created() back to false, as the Createable contract
         * requires.
         */
        public void reset() { resets++; clicks.clear(); }
        public void storeTo(StorageDevice storage) { storedTo = storage; }
    }

    private PaintDeviceImpl device;
    private Probe probe;

    @Before
    public void setUp() {
        device = new PaintDeviceImpl();
        probe = new Probe();
    }

    private void mouse(int id, int x, int y, int button) {
        // The modifier mask must match the button, because the builder distinguishes left from
        // right clicks.
        int mask = button == MouseEvent.BUTTON1 ? MouseEvent.BUTTON1_DOWN_MASK : MouseEvent.BUTTON3_DOWN_MASK;
        device.dispatchEvent(new MouseEvent(device, id, 0, mask, x, y, 1, false, button));
    }

    @Test
    public void rightClickCancelsAndResets() {
        ObjectBuilder builder = device.getBuilder(0);
        assertTrue(builder.startCreation(probe));
        mouse(MouseEvent.MOUSE_CLICKED, 5, 5, MouseEvent.BUTTON1);
        assertEquals(1, probe.clicks.size());
        // A right click cancels creation: reset is called once and the builder stops creating.
        mouse(MouseEvent.MOUSE_CLICKED, 5, 5, MouseEvent.BUTTON3);
        assertEquals(1, probe.resets);
        assertFalse(builder.isCreating());
    }

    @Test
    public void shortReleaseIsNoDragAndCreatedObjectIsStored() {
        StorageDevice storage = new StorageDevice() { };
        ObjectBuilder builder = device.getBuilder(0);
        builder.startCreation(probe, storage);
        mouse(MouseEvent.MOUSE_PRESSED, 0, 0, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_RELEASED, 3, 3, MouseEvent.BUTTON1);
        // The release is sqrt(18), about 4.24 pixels from the press, which is too short to count
        // as a move.
        assertEquals(0, probe.moves);
        mouse(MouseEvent.MOUSE_PRESSED, 0, 0, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_RELEASED, 3, 4, MouseEvent.BUTTON1);
        // A distance of exactly 5 counts as a move, so the threshold lies between these two
        // distances.
        assertEquals(1, probe.moves);
        // A finished object is stored to the device passed to startCreation, and creation ends.
        assertSame(storage, probe.storedTo);
        assertFalse(builder.isCreating());
    }

    @Test
    public void detachedBuilderHearsNothingAndReattachedHearsEachClickOnce() {
        ObjectBuilder builder = device.getBuilder(0);
        builder.startCreation(probe);
        device.detachBuilder(builder);
        mouse(MouseEvent.MOUSE_CLICKED, 5, 5, MouseEvent.BUTTON1);
        // A detached builder gets no events from the device.
        assertEquals(0, probe.clicks.size());
        builder.attachToDevice(device);
        mouse(MouseEvent.MOUSE_CLICKED, 5, 5, MouseEvent.BUTTON1);
        // Attaching again adds the builder only once, so each click arrives only once.
        assertEquals(1, probe.clicks.size());
    }

    @Test
    public void startCreationRefusesCreatedObject() {
        // One move makes the probe report itself created before creation starts.
        probe.moves = 1;
        assertFalse(device.getBuilder(0).startCreation(probe));
    }

    @Test
    public void extendedBuilderHandsDragsToDragableAndEachClickOnce() {
        ExtendedObjectBuilder builder = new ExtendedObjectBuilder(device);
        builder.startCreation(probe);
        mouse(MouseEvent.MOUSE_DRAGGED, 7, 8, MouseEvent.BUTTON1);
        // The drag point reaches the Dragable at its pixel position, which the identity transform
        // leaves unchanged.
        assertEquals(new Point(7, 8), probe.drags.get(0));
        mouse(MouseEvent.MOUSE_CLICKED, 7, 8, MouseEvent.BUTTON1);
        // The extended builder does not pass the same click on twice.
        assertEquals(1, probe.clicks.size());
    }
}
