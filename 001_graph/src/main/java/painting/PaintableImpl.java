package painting;

import javax.swing.JComponent;

/**
 * A Paintable that is a Swing component, so a PaintDeviceImpl holds it as a child component;
 * JComponent's paint serves as the Paintable's.
 */
public class PaintableImpl extends JComponent implements Paintable {
    static final long serialVersionUID = 0L;
}
