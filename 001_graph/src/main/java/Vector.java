import creation.ObjectBuilder;

import java.awt.BorderLayout;
import java.awt.Point;

import javax.swing.JApplet;
import javax.swing.JTextArea;
import javax.swing.JToolBar;

import painting.PaintDeviceImpl;

/**
 * This is our main class. Storage is a singleton responsible for storing all data it gets;
 * it has no graphical capabilities. Here the GUI and the operation of the Storage object
 * with the buttons is controlled.
 */
public class Vector extends JApplet implements StorageListener {

    private static final long serialVersionUID = 1L;
    private PaintDeviceImpl paintDevice;
    private Storage storage;
    private JTextArea bottomText, solutionComment;
    private int solution = 0, reset = 1;

    /**
     * Constructor
     */
    public Vector ()
    {
        super();
    }

    /**
     * Here we define our window and add desired components to it
     */
    public void init ()
    {
        super.init();
        resize (1000, 700);

        // get the storage object
        storage = Storage.getStorage();

        // create a canvas
        paintDevice = new PaintDeviceImpl();

        // set the canvas to the storage object
        Storage.getStorage().setPaintDevice(paintDevice);
        // Scale 2.5, origin centred with no margin, and y mirrored so that positive y is drawn
        // upward.
        paintDevice.setScaleFactor(2.5);
        paintDevice.setOriginVAlignment(PaintDeviceImpl.VAlignment.MIDDLE);
        paintDevice.setOriginHAlignment(PaintDeviceImpl.HAlignment.CENTER);
        paintDevice.setOriginMargin (new Point(0,0));
        paintDevice.setMirrorY(true);
        ObjectBuilder builder = paintDevice.getBuilder(0);

        // add the canvas one of our containers.
        this.add(paintDevice, BorderLayout.CENTER);

        // Toolbar
        JToolBar toolbar = new JToolBar("Hauptmenü");
        
        // These actions reach Storage, which needs the paint device set above before any vector is
        // added.
        toolbar.add (new AddVectorAction (AddVectorAction.VectorType.VECTOR,
                                          builder,
                                          "Neue Kraft hinzufügen",
                                          "Eine neue Kraft einzeichnen"));
        
        toolbar.add (new AddVectorAction (AddVectorAction.VectorType.SOLUTION,
                                          builder, 
                                          "Lösung eingeben", 
                                          "Die Lösung eingeben"));
        
        toolbar.add (new ShowSolution (builder, 
                                       "Lösung überprüfen", 
                                       "Überprüft die Lösung und zeigt die richtige Lösung an"));
        
        toolbar.add (new Reset ("Alle Kräfte entfernen",
                                "Alle Kräfte werden entfernt"));
                
        toolbar.add (new RemoveLast("Letzte Kraft entfernen",
                                    "Die zuletzt hinzugefügte Kraft wird entfernt"));
        
        // Passes no mnemonic.
        toolbar.add (new aboutAction("Info",
                                     "Informationen über dieses Programm anzeigen",
                                     null));
        
        this.add(toolbar, BorderLayout.NORTH);
        
        /*
         *  Bottom text for reaction & commentary
         */
        bottomText = new JTextArea("\n\n\n");
        // Every message fills four lines, e.g. a text plus three line breaks, so the area keeps a
        // constant height.
        this.add (bottomText, BorderLayout.SOUTH);
        
        bottomText.setEditable(false);

        // add listener from STORAGE, to provide output to the user
        storage.addListener(this);
    }

    public void start ()
    {
        super.start();
    }

    /**
     * Returns a random comment on how the user managed; 
     * either referring to a positive or negative result.
     * @param success Takes Zero (means: not successful) or >Zero (successful) 
     */
    private String getRandomComment(int success) {
        
        // Any nonzero value counts as success.
        if (success != 0) { // positive comments
            switch (getRandom()) {
                case 0 : return "Gut gemacht!"; 
                case 1 : return "Jawoll, das war die richtige Lösung!"; 
                case 2 : return "Passt!";
                case 3 : return "Aber hallo, da hat wohl jemand geübt!";
                case 4 : return "Ein Meister der Vektoraddition!";
                case 5 : return "Nicht schlecht, Herr Specht!";
                case 6 : return "Das kann sich sehen lassen!";
                case 7 : return "Na, wenn da mal kein Könner am Werk ist!";
                case 8 : return "Sehr schön, weiter so!";
            }
        } else { // negative comments
            switch (getRandom()) {
                case 0 : return "Das sollten wir nochmal üben!"; 
                case 1 : return "Probier's nochmal!"; 
                case 2 : return "Da stimmt doch irgendwas nicht...";
                case 3 : return "Überleg nochmal ganz in Ruhe";
                case 4 : return "Schade, leider versagt!";
                case 5 : return "Da hat sich der Fehlerteufel eingeschlichen!";
                case 6 : return "Falsch, falsch und nochmals falsch!";
                case 7 : return "Tut mir leid, das war nicht ganz richtig!";
                case 8 : return "Wie konnte dieser Fehler nur passieren? Leider war Deine Lösung falsch";
            }    
        }
        // Returned only when getRandom gives a value outside 0 to 8.
        return "da hot was net passt !";
    }

    /**
     * Returns one comment on how the user's input was recognized;
     * that means there are well chosen words how the user performed concerning his solution
     */
    private String commentSolution() 
    {
        // Repeats Storage.checkSolution on the same state ShowSolution has just checked, so both
        // agree.
        if (storage.checkSolution()) {
            return getRandomComment(1); // success
        } else {
            return getRandomComment(0); // fail
        }
    }    

    /**
     * get a random number
     * @return random number between 0 and 8
     */
    private int getRandom() {
        // The remainder of System.nanoTime() by 9 picks one of the nine comments; no Random object
        // is kept.
        return (int) (System.nanoTime() % 9);
    }

    @Override
    public void setText(int mode) 
    {
        // Modes: 0 and any unknown value clear the area, 1 shows the check comment with the
        // moment, 2 to 5 show prompts and removal notices. Case order does not matter in a Java
        // switch.
        switch (mode)
        {
        default: bottomText.setText("\n\n\n"); break;
        case 1: 
            // The moment is recalculated from vecList on each call and rounded to a whole number
            // for display.
            double momentum = new Momentum().getMomentum();
            bottomText.setText(commentSolution()+
                               "\n\nDas resultierende Moment um den Ursprung beträgt " +
                               Math.round(momentum)+" Nm\n");
            break;
        case 2: bottomText.setText("Bitte neue Kraft eingeben\n\n\n"); break;
        case 3: bottomText.setText("Bitte Lösung eingeben\n\n\n"); break;
        case 4: bottomText.setText("Alle Kraefte wurden entfernt\n\n\n"); break;
        case 5: bottomText.setText("Die zuletzt hinzugefügte Kraft wurde entfernt\n\n\n"); break;
        }
    }
}
