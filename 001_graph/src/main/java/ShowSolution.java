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

    public void actionPerformed(ActionEvent arg0)
    {
        Storage csv = Storage.getStorage();

        /*
         * Calculate the solution and paint its arrow to the screen.
         */
        // A fresh Calculate sums vecList; added as CALCULATED, the result replaces the previous
        // one in Storage.
        Calculate calc = new Calculate();
        MyVector mv = calc.getCalculatedVec();
        mv.setType(MyVector.Type.CALCULATED);
        // Must run before checkSolution, which returns false while no calculated vector is held.
        csv.addVector(mv);
        
        // Now regarding to a correct user solution, check and tell the user
        if (csv.checkSolution())
        {
            // No solution may have been entered; then only the calculated arrow is shown.
            if (csv.getSolutionVector() != null)
            {
                csv.getSolutionVector().setColor (Color.green);
            }
            // Changing a color alone does not redraw, so repaint is called explicitly.
            csv.repaint();
        }
        else
        {
            if (csv.getSolutionVector() != null)
            {
                csv.getSolutionVector().setColor(Color.red);
            }
            csv.repaint();
        }
      
        csv.setText(1); // show solution commentary
    }

}
