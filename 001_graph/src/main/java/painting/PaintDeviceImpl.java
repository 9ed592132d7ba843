package painting;

import creation.CreationDevice;
import creation.ObjectBuilder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A panel implementing the paint device
 */
public class PaintDeviceImpl extends JPanel implements PaintDevice, CreationDevice, MouseListener {
	static final long serialVersionUID = 0L;

	/** Paintable objects managed by this class */
	ArrayList<Paintable> paintableObjects = new ArrayList<Paintable>();

	/** Object creation builders attached to the device */
	ArrayList<ObjectBuilder> builderObjects = new ArrayList<ObjectBuilder>();

	/** aux and motional components */
	GraphicsHelper helper = new GraphicsHelper((Graphics2D) this.getGraphics());

	/**
	 * Enumeration of horizontal alignments
	 */
	public static enum HAlignment { LEFT, CENTER, RIGHT };

	/**
	 * Enumeration of vertical alignments
	 */
	public static enum VAlignment { TOP, MIDDLE, BOTTOM };

	/** Contains the margins of the origin (horizontal and vertical margins) */
	private Point originMargin		= new Point(0, 0);

	/** Horizontal origin alignment */
	private HAlignment originHAlignment = HAlignment.LEFT;

	/** Vertical origin alignment */
	private VAlignment originVAlignment = VAlignment.TOP;

	/** Holds the default scale factor */
	private double scaleFactor;

	/** flip axes */
	private int mirrorX = 1, mirrorY = 1;

	/** Affine transform which defines current user space */
	private AffineTransform affineTransform = new AffineTransform();

	/** Grid drawing object */
	private GraphicsGrid grid;

	/** Origin axes drawing object */
	private GraphicsAxes axes;
	
	private PaintableImpl focusedComp=null;

	/**
	 * Getter method for the currently focused component
	 * @return The currently focused Component 
	 * or null if no component has been focused
	 */
	public PaintableImpl getFocusedPaintableImpl () {
		return focusedComp;
	}
	
	public PaintDeviceImpl() {
		grid = new DotsGrid();
		axes = new GraphicsAxes();
		attachBuilder(new ObjectBuilder (this));
		// With no layout manager, children keep the bounds they set themselves.
		this.setLayout(null);
	}

	/**
	 * Getter method for the registered grid
	 * @return Currently registered grid
	 */
	public GraphicsGrid getGrid() {
		return grid;
	}

	/**
	 * Setter method for specifying the drawing grid
	 * @param grid New grid
	 */
	public void setGrid(GraphicsGrid grid) {
		this.grid = grid;
	}

	/**
	 * @return The currently registered origin axes drawing object
	 */
	public GraphicsAxes getAxes() {
		return axes;
	}

	/**
	 * Set a customized axes paint object
	 * @param axes Origin axes drawing object
	 */
	public void setAxes(GraphicsAxes axes) {
		this.axes = axes;
	}

	/**
	 * Getter method for the origin margin entry
	 * @return Horizontal and vertical margins of the origin
	 */
	public Point getOriginMargin() {
		return originMargin;
	}

	/**
	 * Setter method for specifying the origin margin
	 * @param originMargin New horizontal and vertical margins of the origin
	 */
	public void setOriginMargin(Point originMargin) {
		this.originMargin = originMargin;
		affineTransform = null;		// Invalidate transform
	}

	/**
	 * Getter method for the horizontal origin
	 * @return Horizontal origin alignment
	 */
	public HAlignment getOriginHAlignment() {
		return originHAlignment;
	}

	/**
	 * Setter method for the horizontal origin
	 * @param originHAlignment New horizontal alignment
	 */
	public void setOriginHAlignment(HAlignment originHAlignment) {
		this.originHAlignment = originHAlignment;
		affineTransform = null;		// Invalidate transform
	}

	/**
	 * Getter method for the vertical origin
	 * @return Origin vertical alignment
	 */
	public VAlignment getOriginVAlignment() {
		return originVAlignment;
	}

	/**
	 * Setter method for the origin vertical alignment
	 * @param originVAlignment New origin vertical alignment
	 */
	public void setOriginVAlignment(VAlignment originVAlignment) {
		this.originVAlignment = originVAlignment;
		affineTransform = null;		// Invalidate transform
	}

	/**
	 * @return true if the horizontal axe is mirrored, false otherwise
	 */
	public boolean isMirrorX() {
		return mirrorX == -1;
	}

	/**
	 * Mirror horizontally all displayed information
	 * @param flipped Is mirrored?
	 */
	public void setMirrorX(boolean flipped) {
		mirrorX = (flipped ? -1 : 1);
		affineTransform = null;		// Invalidate transform
	}

	/**
	 * Check if mirror Y is flipped or not
	 * @return Y Axe mirrored?
	 */
	public boolean isMirrorY() {
		return mirrorY == -1;
	}

	/**
	 * Mirror vertically the paint device
	 * @param flipped Is mirrored?
	 */
	public void setMirrorY(boolean flipped) {
		mirrorY = (flipped ? -1 : 1);
		affineTransform = null;		// Invalidate transform
	}

	/**
	 * Getter method for the default scale factor
	 * @return Default scale factor
	 */
	public double getScaleFactor() {
		return scaleFactor;
	}

	/**
	 * Setter method for the default scale factor
	 * @param scaleFactor Default scale factor
	 */
	public void setScaleFactor(double scaleFactor) {
		this.scaleFactor = scaleFactor;
		affineTransform = null;		// Invalidate transform
	}

	/**
	 * Getter method for the default affine transformation
	 * @return Default affine transformation
	 */
	@Override
	public AffineTransform getTransform() {
		// Setters for margin, alignment, scale and mirroring and a new size set this cache to
		// null, so the next call rebuilds the transform from the current fields.
		if (affineTransform != null) return affineTransform;

		// Calculate the paint scale affineTransform
		affineTransform = new AffineTransform();
		int originX = 0, originY = 0;
		double scaleX = 1, scaleY = 1;

		// Translate to the origin position
		switch (originHAlignment) {
		case LEFT:
			originX = originMargin.x;
			break;
		case RIGHT:
			// Right alignment measures the margin inward from the right edge: width 800 and margin
			// 20 give originX 780.
			originX = getWidth() - originMargin.x;
			break;
		case CENTER:
			// Center alignment offsets from the middle: width 800 and margin 20 give originX 420.
			originX = getWidth() / 2 + originMargin.x;
			break;
		}

		switch (originVAlignment) {
		case TOP:
			originY = originMargin.y;
			break;
		case BOTTOM:
			originY = getHeight() - originMargin.y;
			break;
		case MIDDLE:
			originY = getHeight() / 2 + originMargin.y;
			break;
		}

		// Calculate the scale factor
		scaleX = getScaleFactor();
		scaleY = getScaleFactor();

		// Define the user space using the paint panel information
		affineTransform.translate(originX, originY);
		affineTransform.scale(
				scaleX * mirrorX,
				scaleY * mirrorY);

		return affineTransform;
	}

	@Override
	public void setTransform(AffineTransform t) {

	}

	/**
	 * A new size moves a right, centered, bottom or middle origin, so it invalidates the transform
	 */
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		affineTransform = null;		// Invalidate transform
	}

	/**
	 * Paint the background, grid, axes, registered paintable objects
	 * and child components using the current affine transformation
	 */
	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;

		// Create our own paint management object
		GraphicsHelper paint;
		// Painting uses its own helper around the Graphics passed in, not the helper field.
		paint = new GraphicsHelper(g2);
		paint.setAntialiasing(true);	// Activate anti-aliasing

		// Set panel background
		g2.setBackground(Color.white);
		// The background is cleared before the transform is applied, so the whole panel is covered
		// in pixel coordinates.
		g2.clearRect(0, 0, getWidth(), getHeight());

		// Apply the registered affineTransform
		AffineTransform affineTransform = getTransform();
		g2.transform(affineTransform);

		try {
			// Grid and origin axes drawing
			Point p1 = new Point(0, 0);
			// The panel corners are mapped back through the inverse transform to get the visible
			// area in user space. With scale 2 and origin (100, 50) on an 800x600 panel, this area
			// runs from (-50, -25) to (350, 275).
			Point p2 = new Point(getWidth(), getHeight());
			// A scale factor of 0 (the field's default) makes the transform non-invertible. The
			// exception is caught below, so grid and axes are skipped but paintables are still
			// drawn.
			AffineTransform iat = affineTransform.createInverse();	// Obtain inverse affine affineTransform
			iat.transform(p1, p1);
			iat.transform(p2, p2);
			Rectangle2D bounds = new Rectangle();
			// Building the area from its diagonal orders the corners, so mirrored axes still give
			// a positive width and height.
			bounds.setFrameFromDiagonal(p1, p2);
			grid.paint(g2, bounds);
			axes.paint(g2);
		} catch (Exception ex) {

		}

		// Paint other elements in black
		g2.setColor(Color.black);
		// Plain paintables are drawn first, then the PaintableImpl children, all through the same
		// transformed Graphics.
		for (Paintable paintable : paintableObjects)
			paintable.paint(g2);
		paintComponents(g2);
	}

	/**
	 * Obtain the number of registered paintable objects
	 * @return Number of registered paintable objects
	 */
	@Override
	public int getPaintableCount() {
		return paintableObjects.size();
	}
	
	/**
	 * This counts Swing child components, which are kept apart from paintableObjects and from
	 * getPaintableCount().
	 */
	public int getPaintableImplCount() {
		return this.getComponentCount();
	}

	/**
	 * Register a new paintable object (if not already registered)
	 * @param paintable New paintable object to register
	 * @return Index of the new object if it has been registered correctly.
	 * If it was already registered, -1 is returned.
	 */
	@Override
	public int registerPaintable(Paintable paintable) {
		// A PaintableImpl becomes a child component, and its returned index is a z-order, not an
		// index into paintableObjects.
		if (paintable instanceof PaintableImpl) {
			return registerPaintableImpl((PaintableImpl)paintable);
		}else if (!paintableObjects.contains(paintable)) {
			paintableObjects.add(paintable);
			repaint();
			// The contains check above means the object was just appended, so this is always
			// size() - 1.
			return paintableObjects.indexOf(paintable);
		} return -1;
	}	
	
	public int registerPaintableImpl (PaintableImpl component) {
		this.add(component);
		return getComponentZOrder(component);
	}

	/**
	 * Unregister all the registered paintable objects
	 */
	@Override
	public void unregisterAllPaintables() {
		paintableObjects.clear();
		this.removeAll();
		repaint();
	}

	/**
	 * Unregister the specified paintable object
	 * @param index Index of the paintable object to remove
	 * @return True if the paintable object has been removed, 
	 * false if the index is invalid
	 */
	@Override
	public boolean unregisterPaintable(int index) {
		if (index >= 0 && index < getPaintableCount()) {
			paintableObjects.remove(index);
			repaint();
			return true;
		}
		return false;
	}
	
	public boolean unregisterPaintableImpl (int index) {
		if (index >= 0 && index < getComponentCount()) {
			this.remove(index);
			repaint();
			return true;
		}
		return false;
	}
	/**
	 * Unregister a paintable object
	 * @param paintable Paintable object to unregister
	 * @return True if the paintable object has been deleted, false otherwise
	 */
	@Override
	public boolean unregisterPaintable(Paintable paintable) {
		if (paintable instanceof PaintableImpl)
			return unregisterPaintableImpl((PaintableImpl)paintable);
		boolean result = paintableObjects.remove(paintable);
		repaint();
		return result;
	}
	
	public boolean unregisterPaintableImpl (PaintableImpl component) {
		if (this.equals(component.getParent())) {
			this.remove(component);
			repaint();
			return true;
		}
		return false;
	}
	
	/**
	 * Getter method for the aux and helper objects
	 * @return GraphicsHelper object
	 */
	@Override
	public GraphicsHelper getHelper() {
		// The panel has no Graphics before it is displayable, so it is taken when asked for.
		helper = new GraphicsHelper((Graphics2D) this.getGraphics());
		return helper;
	}

	/**
	 * Attach an object builder to this paint device
	 * @param builder New object builder
	 * @return Registered builder index
	 */
	@Override
	public int attachBuilder(ObjectBuilder builder) {
		// Adding attached object builders
		if (builderObjects.contains(builder) == false) {
			// No mouse listener is added here: the builder's attachToDevice adds the listeners it
			// needs, so each event reaches it once.
			builderObjects.add(builder);
		}

		// Adding the reference to the current object in the builder
		if (builder.isAttachedTo(this) == false)
			builder.attachToDevice(this);
		// isAttachedTo is checked first so the builder is not attached to this device a second
		// time.
		return builderObjects.indexOf(builder);
	}

	/**
	 * Detach an object builder from this paint device
	 * @param index Index of the builder position
	 * @return The detached builder, or null if the index is invalid
	 */
	@Override
	public ObjectBuilder detachBuilder(int index) {
		if (index < 0 || index >= builderObjects.size())
			return null;

		ObjectBuilder retVal = builderObjects.remove(index);
		retVal.detacheFromDevice();

		return retVal;		
	}

	/**
	 * Detach an object builder from the device
	 * @param builder Object builder to detach
	 */
	@Override
	public void detachBuilder(ObjectBuilder builder) {
		builderObjects.remove(builder);
		builder.detacheFromDevice();
	}

	/**
	 * Obtain a builder defined in this paint device that is placed
	 * in the specified index value.
	 * @param index Index of the required builder object
	 * @return Builder with the specified index
	 */
	@Override
	public ObjectBuilder getBuilder(int index) {
		if (index < 0 || index >= builderObjects.size())
			return null;

		return builderObjects.get(index);
	}

	@Override
	public void mouseClicked(MouseEvent e) {

	}

	@Override
	public void mouseEntered(MouseEvent e) {

	}

	@Override
	public void mouseExited(MouseEvent e) {

	}

	@Override
	public void mousePressed(MouseEvent e) {

	}

	@Override
	public void mouseReleased(MouseEvent e) {

	}

	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
		// Each block step leaves 10 pixels of the previous view visible.
		int increment = 10;
		if ( orientation == SwingConstants.HORIZONTAL ) {
			return visibleRect.width - increment;
		} return visibleRect.height - increment;
	}

	public boolean getScrollableTracksViewportHeight() {
		return false;
	}

	public boolean getScrollableTracksViewportWidth() {
		return false;
	}

	/**
	 * The unit step snaps the view edge to the next multiple of 5 in the scroll direction. For
	 * example, scrolling back from 12 moves 2, and forward from 12 moves 3.
	 */
	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
		int increment = 5;
		int visibleX;
		if ( orientation == SwingConstants.HORIZONTAL ) {
			visibleX = visibleRect.x; 
		} else visibleX = visibleRect.y;
		if ( direction < 0 ) {
			int retVal = visibleX - (visibleX / increment) * increment;
			if ( retVal == 0 ) 
				retVal = increment;	//if already in the multiple of increment
			return retVal;
		} else return (visibleX/increment + 1) * increment - visibleX;
	}


	@Override
	public Dimension getMaximumSize() {
		return super.getMaximumSize();
	}


	@Override
	public Dimension getMinimumSize() {
		return super.getMinimumSize();
	}


	@Override
	public Dimension getPreferredSize() {
		// This fixed size is reported to a scroll pane as the full view. Since neither viewport
		// dimension is tracked, the panel scrolls whenever the viewport is smaller.
		return new Dimension(1500,900);
	}


}
