import java.awt.Point;

public class Calculate extends MyVector
{
    private MyVector calculatedVec = null;

    /**
     * Constructor
     */
    public Calculate ()
    {
        super ();
        // Zero-length vector at the origin; chaining addedVector onto it sums all differences,
        // e.g. (10,0) and (0,20) give an end of (10,20).
        calculatedVec = new MyVector (new Point (0, 0), new Point (0, 0));
    }

    /**
     * Calculates the resultant force vector from a list of vectors
     * 
     * @return the resultant force vector
     */
    private MyVector calculateResult ()
    {
        for (int i = 0; i < Storage.getStorage().vecList.size(); i++)
        {
            calculatedVec = calculatedVec.addedVector(Storage.getStorage().vecList.get(i));
        }
        return calculatedVec;
    }

    /**
     * getter method for the calculated vector
     * 
     * @return the resultant force vector
     */
    public MyVector getCalculatedVec()
    {
        return calculateResult();
    }

}
