/*
 * Cuts 30×40-pixel card images from one sprite sheet loaded once from the classpath, with the card
 * value choosing the column and the suit choosing the row.
 */
package selvoTec;

import Poker.Carte;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ImagesCartes {

    private static BufferedImage toutes;
    public static ImageIcon dos;

    static // initialisation des images constantes
    {
        try {
            String imgName = "/Poker/deck.png";
            URL imgURL = ImagesCartes.class.getResource(imgName);
            toutes = ImageIO.read(imgURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dos = new ImageIcon(toutes.getSubimage(390, 80, 30, 40));
    }

    public static ImageIcon createImageCarte(Carte carte) {
        int c = carte.valeur - 1;
        // A valeur of 14 gives c 13, which wraps to column 0, while valeur 2 gives column 1.
        if (c == 13) {
            c = 0;
        }
        // For example, valeur 5 and couleur 2 crop the region starting at x 120, y 80.
        return new ImageIcon(toutes.getSubimage(c * 30, carte.couleur * 40, 30, 40));
    }
}
