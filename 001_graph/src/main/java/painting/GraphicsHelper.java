/*
 * Wraps a Graphics2D and draws arrows, vectors, bars, discs, triangles, bearing symbols and text
 * in local frames given by Position objects. Most draw methods push the transform with storeAT,
 * translate and rotate into the position's frame, draw shapes defined around the local origin,
 * then pop with restoreAT. This balanced stack is what lets nested calls, such as drawVectorFrom
 * calling drawArrowTo, return the transform as it was. Colour, stroke, font and rendering hints
 * are not restored.
 */
package painting;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Stack;

import library.Library;
import library.Position;

public class GraphicsHelper {

    Graphics2D g;
    /**
     * Saved transforms, restored last-pushed first; nested draw calls on this helper share the
     * stack.
     */
    Stack<AffineTransform> transformStack = new Stack<AffineTransform>();    // This is to store affineTransform of Graphics2D

    public GraphicsHelper(Graphics2D g) {
        this.g = g;
    }

    /**
     * Casts, so the Graphics passed in must be a Graphics2D.
     */
    public GraphicsHelper(Graphics g) {
        this((Graphics2D) g);
    }

    /**
     * Adds these hints to the ones already set rather than replacing them.
     */
    public void setAntialiasing(boolean b) {
        HashMap<Object, Object> renderHints = new HashMap<Object, Object>();
        if (b) {
            renderHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            renderHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        } else {
            renderHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            renderHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
        }
        g.addRenderingHints(renderHints);
    }

    
    /**
     * Puts the tip at pos: after moving into pos's frame, it steps back 4 * scale along the
     * heading, which is the arrow's length.
     */
    public void drawArrowTo(Position pos, double scale) {
        storeAT();
        transform(pos);
        transform(-4 * scale, 0);
        GeneralPath gp = scalePath(getArrowShape(), scale);
        g.fill(gp);
        restoreAT();
    }

    /**
     * Puts the base at pos, with the tip 4 * scale ahead along the heading.
     */
    public void drawArrowFrom(Position pos, double scale) {
        storeAT();
        transform(pos);
        GeneralPath gp = scalePath(getArrowShape(), scale);
        g.fill(gp);
        restoreAT();
    }

    /**
     * Turns p1 toward p2 and uses their distance as the length; e.g. p1 = (0, 0) and p2 = (0, 10)
     * draw a 10-unit vector at angle PI/2 whose tip lands on p2.
     */
    public void drawVector(Point2D p1, Point2D p2, double scale){
        Position p = new Position(p1);
        p.rotate(p.angleTo(p2));
        drawVectorFrom(p, p.distanceTo(p2), scale);
    }
    
    public void drawVectorTo(Position pos, double length, double scale) {
        storeAT();
        transform(pos);

        drawArrowTo(Position.Origin(), scale);
        // The shaft ends 2 units short of the tip, so the filled head covers its end when 4 *
        // scale exceeds 2; neither length nor this gap is scaled.
        g.draw(new Line2D.Double(-2, 0, -length, 0));
        restoreAT();
    }

    /**
     * pos is the tail: the frame moves length units forward and the head's tip is drawn there.
     */
    public void drawVectorFrom(Position pos, double length, double scale) {
        storeAT();
        transform(pos);
        transform(length, 0);
        drawArrowTo(Position.Origin(), scale);
        g.draw(new Line2D.Double(-2, 0, -length, 0));
        restoreAT();
    }

    /**
     * After the 4 by 1.5 scale, the base runs from (0, -1.5) to (0, 1.5) and the tip sits at (4,
     * 0). A new path is built on every call, so scalePath can change it in place.
     */
    public final GeneralPath getArrowShape() {
        GeneralPath gp = new GeneralPath();
        gp.moveTo(0, -1);
        gp.lineTo(1, 0);
        gp.lineTo(0, 1);
        gp.lineTo(0, -1);
        gp.transform(AffineTransform.getScaleInstance(4, 1.5));
        return gp;
    }

    /**
     * Draws an ARROW symbol.
     * @param pos ARROW position.
     */
    @Deprecated
    public void drawArrow(Position pos, double factor) {
        storeAT(); // store current affinetransform

        transform(pos);

        // The tip is at pos pointing along local +y, with the base 4 * factor back and 3 * factor
        // wide.
        GeneralPath gp = new GeneralPath();
        gp.moveTo(-1, -1);
        gp.lineTo(1, -1);
        gp.lineTo(0, 0);
        gp.lineTo(-1, -1);
        gp.transform(AffineTransform.getScaleInstance(1.5 * factor, 4 * factor));
        g.fill(gp);

        restoreAT(); // restore affinetransform
    }

    @Deprecated
    public void drawArrow(Position pos) {
        drawArrow(pos, 1);
    }

        /*
    * Draws a VECTOR symbol.
    */
    @Deprecated
    public void drawVector(Position pos, double len, double factor, double lineShiftUpth) {
        storeAT(); // store current affinetransform
        // Copies pos before rotating so the caller's object is not changed; the -PI/2 turn makes
        // local +y, where drawArrow points, follow pos's heading.
        pos = new Position(pos).rotate(-Math.PI / 2);
        transform(pos);
        transform(0, -lineShiftUpth);
        drawArrow(Position.Origin(), factor);

        GeneralPath gp = new GeneralPath();
        gp.moveTo(0, -1);
        gp.lineTo(0, (float) -len);

        gp.transform(AffineTransform.getScaleInstance(factor, factor));
        g.draw(gp);
        restoreAT(); // restore affinetransform
    }

    @Deprecated
    public void drawVector(Position pos, double len, double factor) {
        drawVector(pos, len, factor, 0);
    }

    @Deprecated
    public void drawVector(Position pos, double len) {
        drawVector(pos, len, 1, 0);
    }

    
    /**
     * Draws a BAR symbol.
     * @param start Position of this.
     * @param end Position where round vector should go to.
     * @param offset Defines the distance between the bar and this.
     */
    public void drawBar(Position start, Position end, double offset){
        storeAT();
        // Turning the frame toward end lays the bar on the local x axis, trimmed by offset at both
        // ends; e.g. start (0, 0), end (10, 0) and offset 2 draw from x = 2 to 8.
        transform(start.getX(), start.getY(), start.angleTo(end));
        
        GeneralPath gp = new GeneralPath();
        
        gp.moveTo((float) offset, 0);
        gp.lineTo((float) (start.distanceTo(end) - offset), 0);
        
        g.draw(gp);
        
        restoreAT();
    }
    
    
    public void drawDisc(Position pos, double radius, Color fillColor, Color drawColor) {
        // Centred on pos with no transform, so pos's angle is ignored; drawColor stays set
        // afterwards.
        Ellipse2D d = new Ellipse2D.Double(pos.x - radius, pos.y - radius, radius * 2, radius * 2);
        g.setColor(fillColor);
        g.fill(d);
        g.setColor(drawColor);
        g.draw(d);
    }

    public void drawTriangle(Position pos, Color fillColor, Color drawColor, float f) {
        storeAT();
        transform(pos);

        // The apex is at pos, with the base f units back along local -y and 2f wide.
        GeneralPath gp = new GeneralPath();
        gp.moveTo(-f, -f);
        gp.lineTo(f, -f);
        gp.lineTo(0, 0);
        gp.lineTo(-f, -f);
        g.setColor(fillColor);
        g.fill(gp);
        g.setColor(drawColor);
        g.draw(gp);
        restoreAT();
    }

    public void drawTriangle(Position pos, Color fillColor, Color drawColor) {
        drawTriangle(pos, fillColor, drawColor, 1);
    }

    /**
     * Stores the current affine transform
     * on the transform stack.
     */
    public void storeAT() {
        transformStack.push(g.getTransform());
    }

    /**
     * restore affine transform
     */
    public void restoreAT() {
        // Does nothing on an empty stack, so an unmatched call leaves the transform unchanged.
        if(!transformStack.empty()){
            g.setTransform(transformStack.pop());
        }
    }

    /**
     * Translates first, then rotates about the new origin; the reverse order would swing the
     * translation by a.
     */
    public void transform(double x, double y, double a) {
        g.translate(x, y);
        g.rotate(a);
    }

    public void transform(double x, double y) {
        g.translate(x, y);
    }

    public void transform(Position pos) {
        transform(pos.getX(), pos.getY(), pos.getAngle());
    }

    public void transform(Position pos, double a) {
        transform(pos.getX(), pos.getY(), pos.getAngle() + a);
    }

    /**
     * Scales a GenralPath and returns it.
     * @param gp Input GeneralPath.
     * @param factor Scale factor (application to x- and y-axis).
     * @return Scaled GeneralPath.
     */
    public static GeneralPath scalePath(GeneralPath gp, double factor) {
        gp.transform(AffineTransform.getScaleInstance(factor, factor));
        return gp;
    }

    public void drawString(String s, int size, double x, double y) {
        drawString(s, size, new Position(x, y, 0));
    }

    public void drawString(String s, int size, Position pos) {
        drawString(s, size, pos, new Position(0, 0, 0));
    }

    /**
     * Draws a String.
     * @param s String to draw
     * @param size Font size
     * @param pos Coordinate to draw
     * @param off Translated position of string
     */
    public void drawString(String s, int size, Position pos, Position off) {
        storeAT();
        AffineTransform at = g.getTransform();
        // getTransform returns a copy, so the changes below take effect only at setTransform.
        at.translate(pos.getX(), pos.getY());
        // Flips any axis whose diagonal scale entry is negative, so the text is not mirrored under
        // a flipped view such as a y-up frame.
        at.scale((at.getScaleX() < 0 ? -1 : 1), (at.getScaleY() < 0 ? -1 : 1));

        // Switch angle to matching interval and apply it
        double p = Math.PI;
        double a = pos.getAngle();
        // Folds the heading by half a turn into [-PI/2, PI/2], as uprightRadiant does; e.g. 2.5
        // becomes 2.5 - PI = -0.64.
        if (a < -p / 2) {
            a += p;
        } else if (a > p / 2) {
            a -= p;
        }
        at.rotate(-a);

        g.setTransform(at);
        // The font stays set on g.
        g.setFont(new Font("Arial", Font.PLAIN, size));
        g.drawString(s, -1, -1);

        restoreAT();
    }

    public void drawString2(String s, int size, Position pos) {
        storeAT();
        AffineTransform at = g.getTransform();
        at.translate(pos.getX(), pos.getY());
        at.scale((at.getScaleX() < 0 ? -1 : 1), (at.getScaleY() < 0 ? -1 : 1));

        // Unlike drawString, the heading is not folded, and the text is shifted 3 units along
        // local -y.
        at.rotate(-pos.getAngle());
        at.translate(0, -3);

        g.setTransform(at);
        g.setFont(new Font("Arial", Font.PLAIN, size));
        g.drawString(s, 0, 0);

        restoreAT();
    }

    public void drawBearing(Library.BearingType type, Position p, String beaName) {
        storeAT();
        transform(p);

        g.setColor(Color.black);

        // CLAMPED matches no case, so it gets only the triangle and disc below.
        switch (type) {
            case FLOATING:
                g.setStroke(new BasicStroke());
                GeneralPath gp = new GeneralPath();
                // An 11-unit line at y = -7.5, just beyond the triangle base at -5.75.
                gp.moveTo(-5.5f, -7.5f);
                gp.lineTo(5.5f, -7.5f);

                g.draw(gp);
                break;
            case FIXED:
                g.setStroke(new BasicStroke(0.6f));
                gp = new GeneralPath();
                gp.moveTo(0, 0);
                gp.lineTo(-2, -2);

                gp.transform(AffineTransform.getTranslateInstance(-3.5, -6));
                // Draws five hatch strokes, each shifted by 10 / count = 2 in integer division,
                // starting at x = -3.5, -1.5, 0.5, 2.5 and 4.5.
                int count = 5;
                for (int i = 0; i < count; i++) {
                    g.draw(gp);
                    gp.transform(AffineTransform.getTranslateInstance(10 / count, 0));
                }
                break;
        }

        g.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        // The triangle apex sits at (0, -1) with its base at y = -5.75; the radius-2 disc drawn
        // afterwards covers the apex.
        drawTriangle(Position.Origin().move(0, -1), Color.white, Color.black, 4.75f);
        drawDisc(Position.Origin(), 2, Color.white, Color.black);

        // Null or blank names draw nothing; any other name is drawn at the bearing origin in size
        // 5.
        if (beaName != null) {
            beaName = beaName.trim();
            if (!beaName.equalsIgnoreCase("")) {
                drawString(beaName, 5, new Position(0, 0, 0), new Position(0, 0, 0));
            }
        }

        restoreAT();
    }

    public void drawBearing(Library.BearingType type, Position p) {
        drawBearing(type, p, null);
    }
}
