package selvoTec;

import Poker.Jeu;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

import sys.recordConfig;

/**
 * The main class of the application.
 */
public class PokerJavApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override
    protected void startup() {
        // The main view receives this application instance.
        show(new PokerJavView(this));
    }

    /**
     * This method is to initialize the specified window by injecting resources.
     * No additional configuration is done here.
     */
    @Override
    protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of PokerJavApp
     */
    public static PokerJavApp getApplication() {
        return Application.getInstance(PokerJavApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        launch(PokerJavApp.class, args);
    }

    @Override
    protected void shutdown() {
        //sauvegarde la situation du tapis au lancement suivant
        recordConfig.addSetting("monTapis", Integer.toString(Jeu.moi.tapis));
        recordConfig.addSetting("ordinateurTapis", Integer.toString(Jeu.ordinateur.tapis));
        recordConfig.close();
        super.shutdown();
    }
}
