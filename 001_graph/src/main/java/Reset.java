/*
 * Toolbar action that empties Storage: each vector is unregistered from the canvas and listeners
 * get the removal message.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Resets the storage: all vectors are removed
 */
public class Reset extends AbstractAction
{
    public Reset(String label, String shortDesc)
    {
        super (label);
        putValue (SHORT_DESCRIPTION, shortDesc);        
    }

    public void actionPerformed(ActionEvent e) 
    {
        Storage.getStorage().reset();
    }
}
