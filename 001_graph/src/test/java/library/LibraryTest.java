/*
 * Checks the Library helpers, Position and Vector with worked values, comparing doubles within a
 * tolerance of 1e-9.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;

import org.junit.Test;

public class LibraryTest {

    private static final double EPS = 1e-9;

    @Test
    public void anglesFoldIntoTheirRanges() {
        // moduloRadiant folds an angle into the range that excludes -pi but includes pi: 5pi/4
        // becomes -3pi/4, and -pi becomes pi.
        assertEquals(-3 * Math.PI / 4, Library.moduloRadiant(5 * Math.PI / 4), EPS);
        assertEquals(3 * Math.PI / 4, Library.moduloRadiant(-5 * Math.PI / 4), EPS);
        assertEquals(Math.PI, Library.moduloRadiant(-Math.PI), EPS);
        assertEquals(-Math.PI / 2, Library.moduloRadiant(7 * Math.PI / 2), EPS);
        // uprightRadiant moves an angle by pi into the upper half-turn: 3pi/4 becomes -pi/4.
        assertEquals(-Math.PI / 4, Library.uprightRadiant(3 * Math.PI / 4), EPS);
        assertEquals(Math.PI / 4, Library.uprightRadiant(-3 * Math.PI / 4), EPS);
    }

    @Test
    public void numberHelpers() {
        assertEquals(3.14, Library.round(3.14159, 2), EPS);
        // The index starts at 0, so 2 gives c; 26 wraps around to A, and -1 gives a.
        assertEquals(Character.valueOf('c'), Library.IntToLowerCaseChar(2));
        assertEquals(Character.valueOf('A'), Library.IntToUpperCaseChar(26));
        assertEquals(Character.valueOf('a'), Library.IntToLowerCaseChar(-1));
        // Fewer digits get more padding: four non-breaking spaces for 5, two for 50 and none for
        // 500.
        assertEquals("&nbsp;&nbsp;&nbsp;&nbsp;5.0", Library.numbertoString(5));
        assertEquals("&nbsp;&nbsp;50.0", Library.numbertoString(50));
        assertEquals("500.0", Library.numbertoString(500));
    }

    @Test
    public void pointAndAngleComparisons() {
        Point2D origin = new Point2D.Double(0, 0);
        // Angles come out in multiples of pi within 0 up to 2: (0, -1) is -pi/2, reported as 1.5.
        assertEquals(1.5, Library.getAngleofVector(new Point2D.Double(0, -1), origin), EPS);
        assertEquals(0.75, Library.getAngleofVector(new Point2D.Double(-1, 1), origin), EPS);
        // Angles exactly 1, that is a half turn, apart count as the same; a gap of 0.0001 does
        // not.
        assertTrue(Library.sameangle(0.25, -0.75));
        assertFalse(Library.sameangle(0.25, 0.2501));
        // An offset of 0.005 on each axis still counts as the same point, but 0.02 does not.
        assertTrue(Library.samePoint(origin, new Point2D.Double(0.005, -0.005)));
        assertFalse(Library.samePoint(origin, new Point2D.Double(0.02, 0)));
    }

    @Test
    public void bearingTypeFallsBackToFixed() {
        assertEquals(Library.BearingType.CLAMPED, Library.BearingType.identify("CLAMPED"));
        // An unknown name falls back to FIXED.
        assertEquals(Library.BearingType.FIXED, Library.BearingType.identify("floating"));
    }

    @Test
    public void positionMovesAlongItsAngleAndNormalises() {
        Position p = new Position(1, 1, Math.PI / 2);
        // Facing pi/2, 2 units forward adds 2 to y and 1 unit to the left takes 1 from x, giving
        // (0, 3).
        p.moveAlong(2, 1);
        assertEquals(0, p.x, EPS);
        assertEquals(3, p.y, EPS);
        // Rotating by pi gives 3pi/2, which is normalised to -pi/2; 3pi is normalised to pi.
        assertEquals(-Math.PI / 2, p.rotate(Math.PI).getAngle(), EPS);
        assertEquals(Math.PI, new Position(0, 0, 3 * Math.PI).getAngle(), EPS);
    }

    @Test
    public void vectorAngleAndNormalisedInPlace() {
        Vector v = new Vector(-3, 4);
        assertEquals(Math.atan2(4, -3), v.angle(), EPS);
        // Normalising changes the vector in place: (-3, 4) has length 5, so it becomes (-0.6,
        // 0.8).
        assertSame(v, v.getNormalized());
        assertEquals(-0.6, v.x, EPS);
        assertEquals(0.8, v.y, EPS);
    }
}
