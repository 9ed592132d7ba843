/*
 * Holds the applet's one shared model: the list of input force vectors, one solution vector and
 * one calculated vector, each registered as a Paintable on the canvas. Actions and vectors reach
 * it through getStorage. addVector routes a vector by its type, and the clear methods unregister a
 * vector before dropping it so it stops being painted. setPaintDevice must be called before
 * vectors are added or removed, because those paths use the device without a null check.
 */
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;

import painting.PaintDevice;
import painting.PaintDeviceImpl;

/**
 * This class has the responsibility to store the vectors the user wants to calculate
 */
public class Storage
{
    /**
     * Input forces in insertion order; public because Calculate and Momentum iterate it directly.
     */
    public ArrayList<MyVector> vecList = new ArrayList<MyVector>();
    
    /**
     * The vector the user has entered as solution
     */
    private MyVector solutionVector = new MyVector(); 
    
    /**
     * The vector which is calculated by our program
     */
    private MyVector calculatedVector = new MyVector();
    
    private PaintDevice paintDevice;
    
    private ArrayList<StorageListener> listeners = new ArrayList<StorageListener>();
    
    /**
     * Holder idiom: INSTANCE is built when getStorage first touches this class, and class
     * initialization runs that only once.
     */
    private static class StorageHolder
    {
      private static final Storage INSTANCE = new Storage();
    }
 
    public static Storage getStorage()
    {
      return StorageHolder.INSTANCE;
    }
    
    /**
     * Constructor (private, STORAGE is a singleton)
     */
    private Storage()
    {
    }
    
    public void setPaintDevice(PaintDeviceImpl pdi)
    {
        paintDevice = pdi;
    }
    
    public PaintDevice getPaintDevice()
    {
        return paintDevice;
    }
    
    public void repaint()
    {
        if (paintDevice != null) paintDevice.repaint();
    }
    
    /**
     * adds a vector to the vector list
     * also the paintable interface will be registered on the device
     * @param mv vector to be registered
     */
    public boolean addVector (MyVector mv)
    {
        // A CALCULATED or SOLUTION vector replaces the previous one of its kind, while NORMAL
        // vectors accumulate; true is returned on every path.
        switch (mv.getType())
        {
        case CALCULATED:
            if (calculatedVector != null)
                paintDevice.unregisterPaintable(calculatedVector);
            calculatedVector = mv;
            paintDevice.registerPaintable(calculatedVector);
            break;
        case NORMAL:
            // MyVector does not override equals, so this only skips re-adding the same object, not
            // an equal-looking vector.
            if (!vecList.contains(mv))
            {
                vecList.add(mv);
                paintDevice.registerPaintable(mv);
            }
            break;
        case SOLUTION:
            if (solutionVector != null)
                paintDevice.unregisterPaintable(solutionVector);
            solutionVector = mv;
            paintDevice.registerPaintable(solutionVector);
            break;
        }
        
        // The input was successful
        return true;
    }
    
    /**
     * resets the list, so all elements/vectors are deleted
     */
    public void reset()
    {
        clearVecList();
        clearCalculatedVec();
        clearSolutionVec();
        setText(4);
    }
    
    /**
     * Clears everything about a single solution check
     */
    public void resetSolution()
    {
        clearCalculatedVec();
        clearSolutionVec();
    }
    
    public void removeLastElement() 
    {
        if (vecList.size() >= 1)
        {
            if (vecList.get(vecList.size()-1) == null) return;
            paintDevice.unregisterPaintable(vecList.get(vecList.size()-1));
            vecList.remove(vecList.get(vecList.size()-1));
            resetSolution();
            setText(5);
        }
        
        // This also runs when the list was already empty, and then the mode 4 message replaces
        // mode 5.
        if (vecList.size() == 0)
        {
            reset();
        }
    }
    
    private void clearVecList ()
    {
        for (int i =0;i<vecList.size();i++)
        {
            paintDevice.unregisterPaintable(vecList.get(i));
        }
        vecList.clear();
    }
    
    private void clearSolutionVec()
    {
        if (solutionVector != null)
        {
            paintDevice.unregisterPaintable(solutionVector);
            solutionVector = null;
        }
    }
    
    private void clearCalculatedVec()
    {
        if (calculatedVector != null)
        {
            paintDevice.unregisterPaintable(calculatedVector);
            calculatedVector = null;
        }
    }
     
    /**
     * rounds the given point to multiple of 10
     */
    public static Point2D round (Point2D p)
    {
        double scale = 10;
        
        // Snaps each coordinate to the nearest multiple of 10, e.g. (23, -17) becomes (20, -20); p
        // is changed in place and also returned.
        p.setLocation (scale*Math.round(p.getX()/scale), scale*Math.round(p.getY()/scale));
        
        
        return p;
    }

    public boolean checkSolution() {
        if (solutionVector == null || calculatedVector == null)
            return false;
        // Only components are compared, so where the solution is drawn does not matter: a sum of
        // (20,0) and (0,30) matches a solution drawn from (10,10) to (30,40).
        if (solutionVector.getDiffX() == calculatedVector.getDiffX()
           && solutionVector.getDiffY() == calculatedVector.getDiffY())
        return true;
        
        return false;
    }

    public MyVector getSolutionVector() 
    {
        return solutionVector;
    }
    
    public MyVector getCalculatedVector() 
    {
        return calculatedVector;
    }
    
    public void addListener(StorageListener listen)
    {
        if (!listeners.contains (listen)) listeners.add(listen); 
    }
    
    /**
     * Passes the mode to each listener in registration order; each listener defines what the
     * integer means.
     */
    public void setText(int mode)
    {
        Iterator<StorageListener> it = listeners.iterator();
        while (it.hasNext())
        {
            it.next().setText(mode);
        }
    }
}
