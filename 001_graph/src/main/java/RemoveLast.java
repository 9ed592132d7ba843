import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class RemoveLast extends AbstractAction
{

    public RemoveLast(String label, String shortDesc)
    {
        super(label);
        putValue(SHORT_DESCRIPTION, shortDesc);
    }
    /**
     * Remove the last added vector from the diagram
     */
    public void actionPerformed(ActionEvent e)
    {
        // Removing the last remaining force also runs a full reset and its message.
        Storage.getStorage().removeLastElement();
    }
}
