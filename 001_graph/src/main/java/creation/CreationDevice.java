package creation;

import java.awt.geom.AffineTransform;

/**
 * A surface that ObjectBuilders attach to; its transform maps user space to device space.
 */
public interface CreationDevice {

	public int attachBuilder(ObjectBuilder builder);

	public void detachBuilder(ObjectBuilder builder);

	public ObjectBuilder detachBuilder(int index);

	public ObjectBuilder getBuilder(int index);

	public AffineTransform getTransform();

	public void setTransform(AffineTransform t);
}
