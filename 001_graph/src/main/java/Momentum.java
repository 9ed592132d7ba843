import java.awt.Point;
import java.awt.geom.Line2D;

/**
 * calculates the acting momentum due to forces
 */
public class Momentum
{
    private double calculatedMomentum;

    /**
     * Constructor
     */
    public Momentum ()
    {
        super();
    }

    /**
     * calculates the momentum due to all acting forces in the given coordinate system.
     */
    private void calculateMomentum()
    {
        calculatedMomentum = 0.0;
        
        Point testPoint = new Point (0, 0);  // the origin
          
        // Only the forces in vecList count; the calculated and solution vectors are held
        // separately in Storage.
        for (int i = 0; i< Storage.getStorage().vecList.size(); i++)
        {
            MyVector currentVector = Storage.getStorage().vecList.get(i);
            Line2D vecLine = new Line2D.Double(currentVector.getStart(), currentVector.getEnd());
            
            double relDist = vecLine.ptLineDist(testPoint); // distance between line and point
            // relativeCCW gives -1, 0 or 1; when the origin lies on the force's line, relDist is 0
            // and the term vanishes.
            int pointIsLeft = vecLine.relativeCCW (testPoint);
            
            // Moment is distance times force length, e.g. distance 10 and length 20 give 200,
            // signed by relativeCCW.
            calculatedMomentum = calculatedMomentum + (pointIsLeft
                                                     * -1.0                // defines positive counter-clock rotation
                                                     * relDist
                                                     * currentVector.getLength());
        }
    }

    /**
     * getter method for the momentum
     */
    public double getMomentum()
    {
        calculateMomentum();
        return (calculatedMomentum);
    }
}
