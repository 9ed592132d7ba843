import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class appletloader 
{
	
	public static void main(String[] args) 
    {		
	
		JApplet applet = new Vector();
	    JFrame f=new JFrame("TM-Applet  *Kraftresultierende*");  
	    
	    // Call init and then start by hand, as a browser would, before the applet is placed in the
	    // frame.
	    applet.init();
	    applet.start();
	    
	    f.addWindowListener(new WindowAdapter() 
        {
          public void windowOpened(WindowEvent we) {}
          public void windowClosed(WindowEvent we) 
          {
            applet.stop();
            applet.destroy(); // shut the applet down
            System.exit(0);
          }
        });
  
	    
        f.add(applet);              
        f.setSize(800,600);    
        f.setVisible(true);
        // Closing the frame disposes it, so windowClosed shuts the applet down and ends the whole
        // program.
        f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);        
	}
}
