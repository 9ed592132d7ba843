/*
 * A Vector2d that adds its direction angle from atan2 and an in-place normalization that returns
 * this.
 */
package library;

import javax.vecmath.Vector2d;

public class Vector extends Vector2d {
    public Vector(double x, double y) {
        super(x, y);
    }
    
    public double angle(){
        return Math.atan2(this.y, this.x);
    }

    public Vector getNormalized(){
        super.normalize();
        return this;
    }
}
