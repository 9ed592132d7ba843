package creation;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

/**
 * A mouse event as a builder hands it to a Createable, with its point already in the user space
 * of the CreationDevice. Only the point is kept: no Createable reads the event or the count.
 */
public class CreationEvent {

	private final Point2D point;

	public CreationEvent(MouseEvent mouseEvent, Point2D point, int clickCount) {
		this.point = point;
	}

	/**
	 * The point itself, not a copy.
	 */
	public Point2D getPoint() {
		return point;
	}
}
