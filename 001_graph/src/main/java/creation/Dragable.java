package creation;

/**
 * A Createable that ExtendedObjectBuilder also hands each drag event to.
 */
public interface Dragable {

	public void getMouseDrag(CreationEvent e);
}
