/*
 * Paintables join by reference and leave by reference or by index; registering returns an int, and
 * each unregister call returns a boolean.
 */
package painting;

/**
 * A surface that paints its registered Paintables.
 */
public interface PaintDevice {

    public int registerPaintable(Paintable paintable);

    public boolean unregisterPaintable(Paintable paintable);

    public boolean unregisterPaintable(int index);

    public void unregisterAllPaintables();

    public int getPaintableCount();

    public GraphicsHelper getHelper();

    public void repaint();
}
