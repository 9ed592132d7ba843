/*
 * Toolbar action that opens a new information window on each click: a fixed HTML label with a
 * close button below it. The window is built inside actionPerformed, so nothing is kept between
 * clicks, and both the button and the window's close box dispose it.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

public class aboutAction extends AbstractAction {

    public aboutAction(String label, String shortDesc, Integer mnemonic) {
        super (label, null);
        putValue (SHORT_DESCRIPTION, shortDesc);
        // The applet passes a null mnemonic here, so no keyboard mnemonic is set.
        putValue (MNEMONIC_KEY,  mnemonic);
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        final JFrame about = new JFrame("Info");
        // The preferred size takes effect only through pack below, which sizes the frame from it.
        about.setPreferredSize(new Dimension(280,420));
        about.setLocation(new Point (100,100));
        about.setLayout (new BorderLayout ());
        
        JLabel content = new JLabel();
        content.setPreferredSize(new Dimension(250,350));
        content.setOpaque(true);
        content.setBorder (new EmptyBorder(20,20,20,20));
        
        // JLabel renders text that starts with <html> as HTML, which gives the centered heading
        // and the line breaks.
        content.setText(
                "<html><center>" +
                "<font size='5'><b>Kraftresultierende</b></font>" +
                "<br><font size='3'>(c) 2008 Max Beispiel</font></center>" +
                "<br><br>" +
                "<font size='2'>" +
                "Dieses Programm entstand im Rahmen einer Projektarbeit im Sommersemester 2008 " +
                "am Beispielinstitut der Musterakademie Beispielstadt. " +
                "Weitere Infos:" +
                "<br><br>" +
                "<b>www.applets.example/info<br>kontakt(at)mail.example</b>" +
                "<br><br>" +
                "Musterakademie Beispielstadt<br>" +
                "Fachbereich Beispiel<br>" +
                "Beispielinstitut<br>" +
                "Musterweg 1<br>" +
                "D-00000 Beispielstadt<br><br>" +
                "Tel: +49 (0) 00 000 00000<br>" +
                "Fax: +49 (0) 00 000 00001<br>" +
                "<br>" +
                "</font></html>");
        
        // Closing disposes the frame, since each click builds a new one.
        JButton close = new JButton(new AbstractAction("Schließen") {
            // about is final so that this anonymous action can capture it.
            public void actionPerformed(ActionEvent e) {
                about.dispose();
            }
        });
        // Without this the close box would use the JFrame default and only hide the frame.
        about.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        
        about.add(content,BorderLayout.CENTER);
        about.add(close,BorderLayout.SOUTH);
        // pack comes before setVisible so the frame appears at its computed size.
        about.pack();
        about.setVisible(true);
    }
    
    

}
