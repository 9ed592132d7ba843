/*
 * Turns mouse input on a CreationDevice into the steps that build a Createable. attachToDevice
 * links builder and device and, for a Component device, registers the builder as its mouse
 * listener; startCreation then sets the object being built, plus an optional StorageDevice. Left
 * clicks go to getMouseClick, and a left press and release at least 5 units apart go to
 * getMouseMove; every event point is first mapped through the inverse of the device transform.
 * When the object reports created(), it is stored if it is Storable and storage was given, and
 * then released; a right click cancels.
 */
package creation;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Point2D;

import javax.swing.SwingUtilities;

import storage.Storable;
import storage.StorageDevice;

public class ObjectBuilder implements MouseListener {

	protected CreationDevice device;

	protected Createable object;

	protected StorageDevice storage;

	protected boolean onTarget = false;

	protected CreationEvent startEvent;

	/**
	 * Numbers the events passed to the object; startCreation resets it to zero and each press,
	 * forwarded release and click increments it first, so a plain press then click gives 1 to the
	 * press and 2 to the click.
	 */
	protected int clickCount = 0;

	public ObjectBuilder() {
	}

	public ObjectBuilder(CreationDevice device) {
		this();
		this.attachToDevice(device);
	}

	public ObjectBuilder(CreationDevice device, Createable object) {
		this();
		this.attachToDevice(device);
		this.startCreation(object);
	}

	/**
	 * The storage is only kept when newObject is non-null, because startCreation is skipped
	 * otherwise.
	 */
	public ObjectBuilder(CreationDevice device, Createable newObject,
			StorageDevice storage) {
		this();
		this.attachToDevice(device);
		if (newObject != null) {
			this.startCreation(newObject, storage);
		}
	}

	/**
	 * Returns false when already attached, even to the same device, so moving to another device
	 * needs detacheFromDevice first.
	 */
	public boolean attachToDevice(CreationDevice device) {
		if (!isAttached()) {
			this.device = device;
			device.attachBuilder(this);
			if (device instanceof Component) {
				((Component) device).addMouseListener(this);
			}
			return true;
		}
		return false;
	}

	/**
	 * The field is cleared before detachBuilder runs, so any nested call back into this method
	 * sees isAttached false and does nothing.
	 */
	public void detacheFromDevice() {
		if (isAttached()) {
			CreationDevice aux = this.device;
			this.device = null;
			if (aux instanceof Component) {
				((Component) aux).removeMouseListener(this);
			}
			aux.detachBuilder(this);
		}
	}

	public boolean isAttached() {
		return this.device != null;
	}

	public boolean isAttachedTo(CreationDevice device) {
		return this.device != null ? this.device.equals(device) : false;
	}

	public CreationDevice getDevice() {
		return this.device;
	}

	public boolean isCreating() {
		return this.object != null;
	}

	public boolean startCreation(Createable newObject) {
		return startCreation(newObject, null);
	}

	/**
	 * A null or already created object is rejected; a creation already in progress is stopped and
	 * reset before the attach check, so it is dropped even when this call then returns false for
	 * lack of a device.
	 */
	public boolean startCreation(Createable newObject, StorageDevice storage) {
		if (newObject != null) {
			if (newObject.created())
				return false;
			if (this.object != null)
				stopCreation();
			if (isAttached()) {
				this.object = newObject;
				this.storage = storage;
				this.onTarget = false;
				this.clickCount = 0;
				return true;
			}
		}
		return false;
	}

	/**
	 * Resets the object only if it is unfinished and returns whatever was being built, or null;
	 * clickCount is left as is until the next startCreation.
	 */
	public Createable stopCreation() {
		if (isCreating() && !object.created()) {
			object.reset();
		}
		Createable aux = object;
		object = null;
		storage = null;
		onTarget = false;
		return aux;
	}

	public void mouseClicked(MouseEvent e) {
		if (isCreating()) {
			Point2D p = transformEventPoint(e);
			if (SwingUtilities.isLeftMouseButton(e)) {
				object.getMouseClick(new CreationEvent(e, p, ++clickCount));
				if (object.created()) {
					if (storage != null && object instanceof Storable) {
						((Storable) object).storeTo(storage);
					}
					stopCreation();
				}
			} else if (SwingUtilities.isRightMouseButton(e)) {
				stopCreation();
			}
		}
	}

	/**
	 * The press is saved so mouseReleased can measure how far the pointer travelled.
	 */
	public void mousePressed(MouseEvent e) {
		Point2D p = transformEventPoint(e);
		if (isCreating()) {
			if (SwingUtilities.isLeftMouseButton(e)) {
				startEvent = new CreationEvent(e, p, ++clickCount);
			} else if (SwingUtilities.isRightMouseButton(e)) {
			}
		}
	}

	public void mouseReleased(MouseEvent e) {
		Point2D p = transformEventPoint(e);
		if (isCreating()) {
			if (SwingUtilities.isLeftMouseButton(e)) {
				// The distance uses transformed coordinates: a press at (0,0) and a release at
				// (3,4) gives exactly 5 and counts as a move, while (3,3) gives about 4.24 and is
				// left to mouseClicked.
				if (p.distance(startEvent.getPoint()) >= 5) {
					System.out.println("mouse move");
					object.getMouseMove(startEvent, new CreationEvent(e, p,
							++clickCount));
					if (object.created()) {
						if (storage != null && object instanceof Storable) {
							((Storable) object).storeTo(storage);
						}
						stopCreation();
					}
				}
			} else if (SwingUtilities.isRightMouseButton(e)) {
			}
		}
	}

	public void mouseEntered(MouseEvent e) {
		onTarget = true;
	}

	public void mouseExited(MouseEvent e) {
		onTarget = false;
	}

	public boolean isOnTarget() {
		return this.onTarget;
	}

	/** Creates a copy of event coordinates (e) that is translated by inverse transform of device. 
	 * @param e Event with point.
	 * @return Transformed Point2D
	 */
	protected final Point2D transformEventPoint(MouseEvent e) {
		// Because the destination is a java.awt.Point, the inverse-transformed coordinates are
		// rounded to integers; if the inverse transform throws, the exception is ignored and the
		// raw device coordinates are returned.
		Point p = e.getPoint();
		try {
			device.getTransform().inverseTransform(p, p);
		} catch (Exception ex) {
		}
		return p;
	}
}
