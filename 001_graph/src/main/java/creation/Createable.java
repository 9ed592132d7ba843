package creation;

/**
 * An object that an ObjectBuilder builds from mouse events until it reports itself created.
 */
public interface Createable {

	public boolean created();

	public void getMouseClick(CreationEvent e);

	/**
	 * A press and a release far enough apart; e1 is the press, e2 the release.
	 */
	public void getMouseMove(CreationEvent e1, CreationEvent e2);

	/**
	 * Drops an unfinished creation, so that created() is false again.
	 */
	public void reset();
}
