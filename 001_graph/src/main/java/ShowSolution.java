import creation.ObjectBuilder;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * action to calculate the solution and to compare to the
 * user's input
 */
public class ShowSolution extends AbstractAction
{
    private ObjectBuilder myBuilder;

    public ShowSolution(ObjectBuilder aBuilder, String label, String shortDesc)
    {
        super(label);
        myBuilder = aBuilder;
        putValue(SHORT_DESCRIPTION, shortDesc);
    }

    public void actionPerformed(ActionEvent e)
    {
        Storage storage = Storage.getStorage();

        /*
         * Calculate the solution and paint its arrow to the screen.
         */
        // A fresh Calculate sums vecList; added as CALCULATED, the result replaces the previous
        // one in Storage.
        Calculate calc = new Calculate();
        MyVector mv = calc.getCalculatedVec();
        mv.setType(MyVector.Type.CALCULATED);
        // Must run before checkSolution, which returns false while no calculated vector is held.
        storage.addVector(mv);
        
        // Now regarding to a correct user solution, check and tell the user
        if (storage.checkSolution())
        {
            // No solution may have been entered; then only the calculated arrow is shown.
            if (storage.getSolutionVector() != null)
            {
                storage.getSolutionVector().setColor (Color.green);
            }
            // Changing a color alone does not redraw, so repaint is called explicitly.
            storage.repaint();
        }
        else
        {
            if (storage.getSolutionVector() != null)
            {
                storage.getSolutionVector().setColor(Color.red);
            }
            storage.repaint();
        }
      
        storage.setText(1); // show solution commentary
    }

}
