/*
 * Drives PokerJavView the way a mouse would. Components are found by name in the frame's tree and
 * menu bar, buttons are clicked with doClick, and card labels receive mouseClicked directly. Each
 * test then checks Jeu's static state and the labels' texts and icons. ouvrir builds a fresh view,
 * which deals a hand, and some tests first write PokerConfig.cfg to seed the stacks. @After
 * deletes that file and resets the shared stacks, pot and phase.
 */
package selvoTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Poker.Carte;
import Poker.Jeu;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.text.JTextComponent;

import org.jdesktop.application.Application;
import org.junit.After;
import org.junit.Test;

// Chaque travail de la fenetre, par ses composants nommes, comme la souris les actionne
public class PokerJavViewTest {

  private PokerJavView vue;

  @After
  public void remettre() {
    // Removing the file keeps stacks saved by one test from seeding the next view.
    new File("PokerConfig.cfg").delete();
    Jeu.moi.tapis = 1000;
    Jeu.ordinateur.tapis = 1000;
    Jeu.pot = 0;
    Jeu.phase = 0;
  }

  private void ouvrir() {
    // Building the view already deals a hand: leDemarrage sees phase 1 right after.
    vue = new PokerJavView(Application.getInstance(PokerJavApp.class));
  }

  /**
   * Depth-first search by name. A JMenu's items sit in its popup rather than among its children,
   * so getMenuComponents is used for menus.
   */
  private static Component trouver(Component c, String nom) {
    if (nom.equals(c.getName())) return c;
    Component[] enfants = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : ((Container) c).getComponents();
    for (Component e : enfants) {
      Component t = trouver(e, nom);
      if (t != null) return t;
    }
    return null;
  }

  private Component trouver(String nom) {
    Component c = trouver(vue.getComponent(), nom);
    // The menu bar is searched second so that items such as aboutMenuItem are found.
    return c != null ? c : trouver(vue.getMenuBar(), nom);
  }

  private void cliquer(String bouton) {
    ((AbstractButton) trouver(bouton)).doClick();
  }

  private String texte(String nom) {
    Component c = trouver(nom);
    // JLabel and text components declare getText separately, hence the branch.
    return c instanceof JLabel ? ((JLabel) c).getText() : ((JTextComponent) c).getText();
  }

  private void cliquer(JLabel carte) {
    // No event queue is involved: the event is built by hand with a click count of 1 and handed to
    // each listener in turn.
    MouseEvent e = new MouseEvent(carte, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
    for (MouseListener l : carte.getMouseListeners()) l.mouseClicked(e);
  }

  // Marque quatre cartes et mise la mise de l'ordinateur, qui mise alors toujours a son tour
  private List<Carte> premiereMise() {
    // The card objects are recorded before the bet, since the exchange replaces them.
    List<Carte> marquees = new ArrayList<>();
    for (int i = 0; i < 4; i++) {
      marquees.add(Jeu.moi.cartes[i]);
      cliquer(vue.moiCartes[i]);
    }
    cliquer("miserBouton");
    assertEquals(2, Jeu.phase);
    return marquees;
  }

  @Test
  public void leDemarrageDonneUneMainEtRestaureLesTapis() throws Exception {
    // The file alternates a name line and a value line. With 500 and 700, after the opening stakes
    // the player has 499 and the computer 699 minus minimumMise.
    Files.write(Paths.get("PokerConfig.cfg"), "monTapis\n500\nordinateurTapis\n700\n".getBytes());
    ouvrir();
    assertEquals(1, Jeu.phase);
    assertEquals(499, Jeu.moi.tapis);
    assertEquals(699 - Jeu.minimumMise, Jeu.ordinateur.tapis);
    assertEquals(Integer.toString(Jeu.minimumMise), texte("txtMise"));
    assertTrue(texte("ordinateurStatus").startsWith("Je mise " + Jeu.minimumMise + "\u20ac"));
    assertTrue(texte("ordinateurStatus").contains(Jeu.ordinateur.tapis + "\u20ac"));
    for (int i = 0; i < 5; i++) {
      assertTrue(Jeu.moi.cartes[i].visible);
      // The player's cards show faces, while the computer's show the back image.
      assertNotSame(ImagesCartes.dos, vue.moiCartes[i].getIcon());
      assertSame(ImagesCartes.dos, vue.ordinateurCartes[i].getIcon());
    }
  }

  @Test
  public void unClicMarqueUneCarteSeulementALaPremiereMise() {
    ouvrir();
    // The first click marks the card by hiding it, and a second click unmarks it. After folding,
    // clicks no longer mark.
    cliquer(vue.moiCartes[2]);
    assertFalse(Jeu.moi.cartes[2].visible);
    assertSame(ImagesCartes.dos, vue.moiCartes[2].getIcon());
    cliquer(vue.moiCartes[2]);
    assertTrue(Jeu.moi.cartes[2].visible);
    assertNotSame(ImagesCartes.dos, vue.moiCartes[2].getIcon());
    cliquer("abandonnerBouton");
    cliquer(vue.moiCartes[2]);
    assertTrue(Jeu.moi.cartes[2].visible);
  }

  @Test
  public void moinsEtPlusAjustentLaMise() {
    ouvrir();
    ((JTextComponent) trouver("txtMise")).setText("10");
    // Each button changes the amount by one: 10 becomes 11, then two minus clicks give 9.
    cliquer("plusBouton");
    assertEquals("11", texte("txtMise"));
    cliquer("moinsBouton");
    cliquer("moinsBouton");
    assertEquals("9", texte("txtMise"));
  }

  @Test
  public void laPremiereMiseEchangeLesCartesMarquees() {
    ouvrir();
    int mise = Jeu.minimumMise;
    cliquer(vue.moiCartes[4]);
    ((JTextComponent) trouver("txtMise")).setText(Integer.toString(mise - 1));
    cliquer("miserBouton");
    assertEquals("Vous ne pouvez miser moins", texte("moiStatus"));
    assertSame(ImagesCartes.dos, vue.moiCartes[4].getIcon());
    assertEquals(Integer.toString(mise), texte("txtMise"));
    assertEquals(999, Jeu.moi.tapis);
    List<Carte> marquees = premiereMise();
    // After the exchange none of the marked cards remain, and every card is face up.
    assertEquals(999 - mise, Jeu.moi.tapis);
    for (Carte c : Jeu.moi.cartes) {
      assertFalse(marquees.contains(c));
      assertTrue(c.visible);
    }
    assertEquals(Integer.toString(Jeu.minimumMise), texte("txtMise"));
    assertTrue(texte("ordinateurStatus").startsWith("J'\u00e9change"));
  }

  @Test
  public void laSecondeMiseDonneLePotAuMeilleur() {
    ouvrir();
    premiereMise();
    int moi = Jeu.moi.tapis;
    int ordinateur = Jeu.ordinateur.tapis;
    // The expected pot adds only the player's second stake, so the computer's stack is expected to
    // move only when it receives the pot.
    int pot = Jeu.pot + Jeu.minimumMise;
    cliquer("miserBouton");
    assertEquals(3, Jeu.phase);
    // meilleur names the winner, and per JoueurTest a perfect tie goes to the hand it is called
    // on, here the player.
    if (Jeu.moi.meilleur(Jeu.ordinateur)) {
      assertEquals(moi - Jeu.minimumMise + pot, Jeu.moi.tapis);
      assertEquals(ordinateur, Jeu.ordinateur.tapis);
    } else {
      assertEquals(moi - Jeu.minimumMise, Jeu.moi.tapis);
      assertEquals(ordinateur + pot, Jeu.ordinateur.tapis);
    }
    for (JLabel carte : vue.ordinateurCartes) assertNotSame(ImagesCartes.dos, carte.getIcon());
    assertTrue(trouver("rejouerBouton").isVisible());
  }

  @Test
  public void seCoucherDonneLePotALOrdinateur() {
    ouvrir();
    // Folding hands the whole pot to the computer and sets phase 4.
    int gain = Jeu.ordinateur.tapis + Jeu.pot;
    cliquer("abandonnerBouton");
    assertEquals(4, Jeu.phase);
    assertEquals(gain, Jeu.ordinateur.tapis);
    assertTrue(trouver("rejouerBouton").isVisible());
    assertFalse(trouver("miserBouton").isVisible());
  }

  @Test
  public void rejouerDonneUneNouvelleMain() {
    ouvrir();
    cliquer("abandonnerBouton");
    List<Carte> anciennes = new ArrayList<>(Arrays.asList(Jeu.moi.cartes));
    anciennes.addAll(Arrays.asList(Jeu.ordinateur.cartes));
    cliquer("rejouerBouton");
    assertEquals(1, Jeu.phase);
    // A new hand's pot is 2 plus minimumMise: 1 from the player and 1 plus minimumMise from the
    // computer, matching the start-up stacks.
    assertEquals(2 + Jeu.minimumMise, Jeu.pot);
    assertTrue(trouver("miserBouton").isVisible());
    assertFalse(trouver("rejouerBouton").isVisible());
    for (int i = 0; i < 5; i++) {
      assertFalse(anciennes.contains(Jeu.moi.cartes[i]));
      assertFalse(anciennes.contains(Jeu.ordinateur.cartes[i]));
      assertSame(ImagesCartes.dos, vue.ordinateurCartes[i].getIcon());
    }
  }

  @Test
  public void quitterSauveLesTapisPourLeLancementSuivant() throws Exception {
    // Un nom sans valeur en derniere ligne ne doit pas empecher la sauvegarde
    Files.write(Paths.get("PokerConfig.cfg"), "ancien\n".getBytes());
    ouvrir();
    Jeu.moi.tapis = 321;
    Jeu.ordinateur.tapis = 654;
    // Shutdown saves the current stacks, and reopening restores them before the next deal, so 321
    // becomes 320 and 654 becomes 653 minus minimumMise.
    PokerJavApp.getApplication().shutdown();
    ouvrir();
    assertEquals(320, Jeu.moi.tapis);
    assertEquals(653, Jeu.ordinateur.tapis + Jeu.minimumMise);
  }

  @Test
  public void aProposSOuvreEtSeFerme() {
    ouvrir();
    cliquer("aboutMenuItem");
    Window boite = null;
    // The dialog is found among all windows by its name "aboutBox".
    for (Window w : Window.getWindows())
      if ("aboutBox".equals(w.getName()) && w.isVisible()) boite = w;
    assertTrue(boite != null);
    ((AbstractButton) trouver(boite, "closeButton")).doClick();
    // The close button disposes the dialog, which leaves it not visible.
    assertFalse(boite.isVisible());
  }
}
