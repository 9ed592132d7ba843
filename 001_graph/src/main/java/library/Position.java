/*
 * A mutable 2D pose of x, y and a heading in radians, used by the painting code to place and
 * orient shapes. The constructors and rotate all go through setAngle, so the heading stays in
 * (-PI, PI] unless the public angle field is assigned directly. Mutators change this object and
 * return it for chaining, while distanceTo and angleTo only read it.
 */
package library;

import java.awt.Point;
import java.awt.geom.Point2D;

public class Position {

    public double x,  y,  angle;

    /**
     * Copies the values, so later changes to p do not affect this object.
     */
    public Position(Position p) {
        initialize(p.getX(), p.getY(), p.getAngle());
    }

    public Position(double x, double y, double angle) {
        initialize(x, y, angle);
    }

    public Position(Point2D position, double angle) {
        initialize(position.getX(), position.getY(), angle);
    }

    public Position(double x, double y) {
        initialize(x, y, 0.);
    }

    public Position(Point2D p) {
        initialize(p.getX(), p.getY(), 0.);
    }

    public Position(Point p) {
        initialize(p.x, p.y, 0.);
    }

    public Position(Point p, double angle) {
        initialize(p.x, p.y, angle);
    }

    /**
     * Returns a new object on every call, so chaining move onto it changes no shared instance.
     */
    public static Position Origin() {
        return new Position(0., 0., 0.);
    }

    private void initialize(double x, double y, double angle) {
        setX(x);
        setY(y);
        setAngle(angle);
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = Library.moduloRadiant(angle);
    }

    /**
     * Negates only x and y; the heading is kept.
     */
    public Position invert() {
        this.x = -x;
        this.y = -y;
        return this;
    }

    /**
     * Adds to the current heading and renormalizes; e.g. PI - 0.1 rotated by 0.2 becomes -PI +
     * 0.1.
     */
    public Position rotate(double angle) {
        setAngle(this.angle + angle);
        return this;
    }

    public Position move(double x, double y) {
        this.x += x;
        this.y += y;
        return this;
    }
    
    public Position move(Position p) {
        return move(p.x, p.y);
    }

    /**
     * Moves a specified distance along current angle and and another
     * distance (in a 90 degree angle(on the right) to the current one)
     * @param a Distance in direction of current angle.
     * @param b Distance in a 90 degree angle to current angle.
     * @return This position after moving.
     */
    public Position moveAlong(double a, double b) {
        // Rotates (a, b) by the heading: at angle PI/2, moveAlong(1, 0) adds 0 to x and 1 to y.
        x += a * Math.cos(getAngle()) - b * Math.sin(getAngle());
        y += a * Math.sin(getAngle()) + b * Math.cos(getAngle());
        return this;
    }

    public double distanceTo(Position c) {
        double x = c.x - this.x;
        double y = c.y - this.y;
        return Math.sqrt((x * x) + (y * y));
    }

    public double distanceTo(Point2D p) {
        double x = p.getX() - this.x;
        double y = p.getY() - this.y;
        return Math.sqrt((x * x) + (y * y));
    }
    
    public double distanceTo(double x, double y) {
        x -= this.x;
        y -= this.y;
        return Math.sqrt((x * x) + (y * y));
    }

    /**
     * Gives the atan2 angle of the offset from the positive x axis; this object's own heading is
     * ignored.
     */
    public double angleTo(Position c) {
        double x = c.x - this.x;
        double y = c.y - this.y;
        return Math.atan2(y, x);
    }

    public double angleTo(Point2D p) {
        double x = p.getX() - this.x;
        double y = p.getY() - this.y;
        return Math.atan2(y, x);
    }
    
    public double angleTo(double x, double y) {
        x -= this.x;
        y -= this.y;
        return Math.atan2(y, x);
    }

    @Override
    public String toString() {
        // The heading is shown in degrees.
        return "(" + x + "/" + y + ") " + Math.toDegrees(angle);
    }
}
