package creation;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;

import storage.StorageDevice;

/**
 * updated Version of ObjectBuilder that handles MouseDrag(..)-Events. If a
 * Createable implements Dragable, getMouseDrag(..) of Dragable will be used.
 * Therefore, the "creation process" of the Createable need not be finished by
 * two or more clicks but can be done at once by pressing and holding the
 * left-mouse-button, drag and release at the creation destination.
 * 
 */

public class ExtendedObjectBuilder extends ObjectBuilder implements
		MouseMotionListener {

	public ExtendedObjectBuilder() {
		super();
	}

	public ExtendedObjectBuilder(CreationDevice device) {
		super(device);
	}

	public ExtendedObjectBuilder(CreationDevice device, Createable object) {
		super(device, object);
	}

	public ExtendedObjectBuilder(CreationDevice device, Createable newObject,
			StorageDevice storage) {
		super(device, newObject, storage);
	}

	/**
	 * Overrides the parent so the builder also receives drag events. The parent constructors call
	 * this method, so the override already runs during construction.
	 */
	public boolean attachToDevice(CreationDevice device) {
		if (!isAttached()) {
			this.device = device;
			device.attachBuilder(this);
			if (device instanceof Component) {
				((Component) device).addMouseListener(this);
				((Component) device).addMouseMotionListener(this);
			}
			return true;
		}
		return false;
	}

	/**
	 * Also removes the drag listener that attachToDevice added.
	 */
	public void detacheFromDevice() {
		if (device instanceof Component) {
			((Component) device).removeMouseMotionListener(this);
		}
		super.detacheFromDevice();
	}

	/**
	 * Only drags with a button held matter; plain motion is ignored.
	 */
	public void mouseMoved(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
		if (isCreating() && object instanceof Dragable) {
			Point2D p = transformEventPoint(e);
			// Every drag event raises clickCount, so the number a Dragable sees counts presses,
			// drags and releases, not clicks alone.
			CreationEvent creationEvent = new CreationEvent(e, p, ++clickCount);
			((Dragable) object).getMouseDrag(creationEvent);
		}
	}
}
