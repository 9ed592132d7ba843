/*
 * Toolbar action that starts drawing either a new force vector or the user's solution vector. Each
 * click clears the earlier calculated and solution vectors, sends Storage listeners the prompt
 * mode, and hands a fresh empty vector to the ObjectBuilder. That vector takes its start and then
 * its end from the mouse clicks it receives.
 */
import creation.ObjectBuilder;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class AddVectorAction extends AbstractAction{
    
    public enum VectorType
    {
        VECTOR, SOLUTION
    };
    private VectorType type;
    private ObjectBuilder myBuilder;

    public AddVectorAction (VectorType aType, ObjectBuilder aBuilder, String label, String shortDesc)
    {
        super (label, null);
        type = aType;
        myBuilder = aBuilder;
        
        putValue (SHORT_DESCRIPTION, shortDesc);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Clearing first keeps an old check result from staying on screen while a new vector is
        // drawn.
        Storage.getStorage().resetSolution();
        
        switch (type)
        {
        case VECTOR:
            Storage.getStorage().setText(2);
            MyVector mVec = new MyVector();
            mVec.setType(MyVector.Type.NORMAL);
            myBuilder.startCreation(mVec);
            break;
        case SOLUTION:
            Storage.getStorage().setText(3);
            Solution sol = new Solution();
            sol.setType(MyVector.Type.SOLUTION);
            sol.setColor(Color.lightGray);
            myBuilder.startCreation(sol);
            break;
        default:
            break;
        }
    }
    
}
