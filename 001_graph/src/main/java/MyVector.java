import creation.Createable;
import creation.CreationEvent;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import library.Position;

import painting.GraphicsHelper;
import painting.Paintable;

/**
 * An arrow from start to end; it counts as created only once both points are set, and until then
 * differences, length and angle are 0.
 */
public class MyVector implements Paintable, Createable
{
    /**
     * @return the type
     */
    public Type getType()
    {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(Type type)
    {
        this.type = type;
    }

    public enum Type
    {
        NORMAL,
        SOLUTION,
        /*
         * Special Type - It is special because this is not an 'input' vector,
         * but rather the vector added from the solver.
         */
        CALCULATED;
    }

    private Point2D start;
    private Point2D end;
    private Color color = Color.darkGray;

    private Type type;

    /**
     * Constructor
     */
    public MyVector()
    {
        start = null;
        end = null;
    }

    /**
     * Constructor
     */
    public MyVector(Point2D start, Point2D end)
    {
        this();
        this.start = start;
        this.end = end;
    }

    @Override
    public void paint(Graphics g)
    {
        if (created())
        {
            Graphics2D g2 = (Graphics2D) g;
            GraphicsHelper gh = new GraphicsHelper(g2);
            g2.setColor(color);
            gh.setAntialiasing(true);
            // The calculated arrow takes green over the stored color and keeps the current stroke;
            // all others draw with width 1.
            if (type == Type.CALCULATED)
            {
                // If this is our calculated vector: draw it in a darker green
                g2.setColor(new Color(0, 160, 0));
            }
            else
            {
                g2.setStroke(new BasicStroke(1));
            }

            gh.drawVector(new Position(getEnd(), getAngle()), getLength(), 1, 0);
        }
    }
    
    /**
     * Angle in radians from atan2, between -π and π; 0 for a vector that is not created yet.
     */
    public double getAngle ()
    {
        return Math.atan2(getDiffY(), getDiffX());
    }

    /**
     * @return the start point
     */
    public Point2D getStart()
    {
        return start;
    }

    /**
     * Sets the start point
     * 
     * @param start
     *            Point2D x and y coordination
     */
    public void setStart(Point2D start)
    {
        this.start = start;
    }

    /**
     * @return the end point
     */
    public Point2D getEnd()
    {
        return end;
    }

    /**
     * Sets the end point
     * 
     * @param end
     *            Point2D x and y coordination
     */
    public void setEnd(Point2D end)
    {
        this.end = end;
    }

    /**
     * Calculates the length between start and end point
     * 
     * @return the length
     */
    public double getLength()
    {
        // E.g. differences 30 and 40 give length 50.
        return Math.sqrt(Math.pow(getDiffX(), 2) + Math.pow(getDiffY(), 2));
    }

    /**
     * Returns a new vector from this start to this end moved by vec2's differences, e.g.
     * (0,0)->(10,0) plus (5,5)->(5,25) ends at (10,20). This vector must be created, since its
     * points are read directly.
     */
    public MyVector addedVector(MyVector vec2)
    {
        // Cloning keeps the concrete Point2D type; the result shares the start object with this
        // vector.
        final Point2D addedEnd = (Point2D) getStart().clone();
        addedEnd.setLocation(getEnd().getX() + vec2.getDiffX(), getEnd().getY() + vec2.getDiffY());
        return new MyVector(getStart(), addedEnd);
    }

    /**
     * Calculates the difference between start.x and end.x
     * 
     * @return the difference
     */
    public double getDiffX()
    {
        // The guard keeps an unfinished vector from reading null points.
        if (created())
        {
            return (end.getX() - start.getX());
        }
        return 0.0;
    }

    /**
     * Calculates the difference between start.y and end.y
     * 
     * @return the difference
     */
    public double getDiffY()
    {
        if (created())
        {
            return (end.getY() - start.getY());
        }
        return 0.0;
    }

    public Color getColor()
    {
        return color;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    @Override
    public boolean created()
    {
        if ((getStart() != null) && (getEnd() != null))
        {
            return true;
        }
        return false;
    }

    @Override
    public void getMouseMove(CreationEvent e1, CreationEvent e2)
    {
        // Both events are taken as clicks, so one move can set both points; once created, further
        // moves change nothing.
        if (!created())
        {
            this.getMouseClick(e1);
            this.getMouseClick(e2);
            Storage.getStorage().setText(0);
        }
    }

    public void getMouseDrag(CreationEvent e) {
    }

    @Override
    public void getMouseClick(CreationEvent e)
    {
        // The first click sets start, the second end; each point is snapped to a multiple of 10 in
        // place.
        if (!created())
        {
            Point2D p = e.getPoint();
            p = Storage.round(p);
            
            if (getStart() == null)
                this.setStart(p);
            else if (getEnd() == null)
                this.setEnd(p);

            // Registration with Storage happens once, on the click that completes the vector.
            if (created())
            {
                Storage.getStorage().addVector(this);
                Storage.getStorage().setText(0);
            }
        }
    }

    @Override
    public void reset()
    {
        // After reset, created() is false again and the next clicks set new points.
        start = null;
        end = null;
    }
}
