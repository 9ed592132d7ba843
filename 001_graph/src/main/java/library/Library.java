/*
 * Stateless geometry and formatting helpers. They cover angle normalization (uprightRadiant builds
 * on moduloRadiant), tolerance comparisons of angles and points, a vector direction in multiples
 * of PI, rounding, letter mapping and HTML padding, plus a bearing-type enum parsed from names.
 */
package library;

import java.awt.geom.Point2D;

public final class Library {
    
    public static enum BearingType {

        FIXED,
        FLOATING,
        CLAMPED;

        /**
         * Only the exact upper-case names match; anything else falls back to FIXED.
         */
        public static BearingType identify(String bName) {
            if (bName.equals("FIXED")) {
                return FIXED;
            } else if (bName.equals("FLOATING")) {
                return FLOATING;
            } else if (bName.equals("CLAMPED")) {
                return CLAMPED;
            }

            return BearingType.FIXED;   // fixed bearing is standard bearing
        }
    }
    /**
     * Normalizes angle (rad) (e.g. modulo operation) such that -PI < angle <= PI.
     *
     * @param angle Angle in rad.
     * @return Angle in rad such that -PI < angle <= PI.
     */
    public static double moduloRadiant(double angle) {
        int sign = (int) Math.signum(angle);
        angle *= sign;

        // n is the quarter turn of the magnitude modulo 4, kept together with the remainder inside
        // that quarter; e.g. -3 gives n = 1 and remainder 1.429, and case 1 returns -(PI/2 +
        // 1.429) = -3.
        int n = (int) (Math.floor(angle / (Math.PI / 2))) % 4;
        angle = angle % (Math.PI / 2);

        switch (n) {
            case 0:
                angle = sign * angle;
                break;
            case 1:
                angle = sign * ((Math.PI / 2) + angle);
                break;
            case 2:
                angle = sign * (-Math.PI + angle);
                break;
            case 3:
                angle = sign * (-(Math.PI / 2) + angle);
        }
        // Flips -PI to PI and -0.0 to 0.0 so the result keeps to the upper bound of the range.
        if (Math.abs(angle) == Math.PI
                || Math.abs(angle) == 0) {
            angle = Math.abs(angle);

        }
        return angle;
    }

    /**
     * Folds the normalized angle by half a turn into [-PI/2, PI/2]; e.g. 2.0 becomes 2.0 - PI =
     * -1.14.
     */
    public static double uprightRadiant(double angle) {
        angle = Library.moduloRadiant(angle);

        if (angle < -Math.PI / 2) {
            return angle + Math.PI;
        } else if (angle > Math.PI / 2) {
            return angle - Math.PI;
        }
        return angle;
    }

    /**
     * e.g. round(3.14159, 2) gives 314 / 100 = 3.14.
     */
    public static double round(double number, int decimalPlaces) {
        int n = (int) Math.pow(10, decimalPlaces);
        return (double) Math.round(number * n) / n;
    }

    /**
     * 0 gives 'a' and 25 gives 'z'; out-of-range indexes also give 'a'.
     */
    public static Character IntToLowerCaseChar(int index) {
        char[] alphabet = new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
        if (index >= 0 && index < alphabet.length) {
            return alphabet[index];
        }
        return 'a';
    }

    public static Character IntToUpperCaseChar(int index) {
        return Character.toUpperCase(IntToLowerCaseChar(index));
    }

    /**
     * Pads with HTML non-breaking spaces: none from 100 up, two from 10, and four below 10,
     * negatives included.
     */
    public static String numbertoString(double i) {
        final int space = 2;
        String s = "";
        if (i >= 100) {
            s += i;
        } else if (i >= 10) {
            for (int x = 1; x <= space; x++) {
                s += "&nbsp;";
            }
            s += i;
        } else {
            for (int x = 1; x <= space * 2; x++) {
                s += "&nbsp;";
            }
            s += i;
        }
        return s;

    }

    /**
     * Gives the direction from c2 to c1 as a multiple of PI in [0, 2); e.g. c1 = (0, -1), c2 = (0,
     * 0) gives acos(0)/PI = 0.5, which a negative deltaY mirrors to 1.5. Identical points give
     * NaN.
     */
    public static double getAngleofVector(Point2D c1, Point2D c2) {
        double deltaX = c1.getX() - c2.getX();
        double deltaY = c1.getY() - c2.getY();
        double angletoX = Math.acos(deltaX / Math.sqrt((deltaX * deltaX) + (deltaY * deltaY))) / Math.PI;
        if (deltaY < 0) {
            angletoX = 2 - angletoX;
        }

        if (angletoX < 0) {
            angletoX += 2;
        }

        return angletoX;
    }

    /**
     * Wraps both values into [0, 1) by whole units, so 0.25 and 1.25 match within 0.00001.
     */
    public static boolean sameangle(double a, double b) {
        while (a >= 1) {
            a -= 1;
        }
        while (a < 0) {
            a += 1;
        }
        while (b >= 1) {
            b -= 1;
        }
        while (b < 0) {
            b += 1;
        }
        if (Math.abs(a - b) < 0.00001) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Each coordinate must differ by less than 0.01.
     */
    public static boolean samePoint(Point2D p1, Point2D p2) {
        if (Math.abs(p1.getX() - p2.getX()) < 0.01 && Math.abs(p1.getY() - p2.getY()) < 0.01) {
            return true;
        } else {
            return false;
        }
    }
}
