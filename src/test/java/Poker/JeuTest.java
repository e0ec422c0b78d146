/*
 * Tests the rules kept in Jeu's static state: money is never created or lost over many hands,
 * out-of-range bets are refused, a ruined player restarts with 1000, and the deck keeps 52
 * distinct cards. Jeu.moi, Jeu.ordinateur, pot and phase are static and shared by every test, so
 * the @After method restores both stacks to 1000, the pot to 0 and the phase to 0.
 */
package Poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

public class JeuTest {

  @After
  public void remettre() {
    Jeu.moi.tapis = 1000;
    Jeu.ordinateur.tapis = 1000;
    Jeu.pot = 0;
    Jeu.phase = 0;
  }

  /**
   * Money conservation compares this sum, which includes the pot, with the stacks taken before the
   * hand, because starting a hand moves the opening stakes into the pot.
   */
  private static int total() {
    return Jeu.moi.tapis + Jeu.ordinateur.tapis + Jeu.pot;
  }

  @Test
  public void aucunArgentNeSeCreeNiNeSePerd() {
    for (int partie = 0; partie < 40; partie++) {
      int avant = Jeu.moi.tapis + Jeu.ordinateur.tapis;
      Jeu.nouvellePartie();
      assertEquals(avant, total());
      // Une main sur deux, le joueur echange tout
      if (partie % 2 == 0) Jeu.moi.cacher();
      // A second bet is placed only when the first one reaches phase 2; once the hand is settled
      // the pot must be empty.
      Jeu.miser(Jeu.minimumMise);
      assertEquals(avant, total());
      if (Jeu.phase == 2) Jeu.miser(Jeu.minimumMise);
      assertEquals(avant, total());
      assertEquals(0, Jeu.pot);
    }
  }

  @Test
  public void lesMisesHorsLimitesSontRefusees() {
    Jeu.nouvellePartie();
    int moi = Jeu.moi.tapis;
    // Each refused bet returns the nearest allowed amount: the minimum, the player's stack, or the
    // computer's stack. It also sets a status message and leaves the player's stack and phase 1
    // untouched.
    assertEquals(Jeu.minimumMise, Jeu.miser(Jeu.minimumMise - 1));
    assertEquals("Vous ne pouvez miser moins", Jeu.moiStatus);
    assertEquals(moi, Jeu.miser(moi + 1));
    assertEquals("Vous n'avez pas assez d'argent", Jeu.moiStatus);
    Jeu.ordinateur.tapis = Jeu.minimumMise;
    assertEquals(Jeu.minimumMise, Jeu.miser(Jeu.minimumMise + 1));
    assertEquals("Gentleman, ne d\u00e9passez pas mon tapis", Jeu.moiStatus);
    assertEquals(moi, Jeu.moi.tapis);
    assertEquals(1, Jeu.phase);
  }

  @Test
  public void unJoueurRuineRepartAvecMille() {
    // The hand's outcome is random, so hands are replayed, up to 100, until the ruined status
    // appears. With 21 in stack, the second bet goes all in.
    for (int partie = 0; partie < 100 && !"Vous \u00eates ratiss\u00e9, on recommence".equals(Jeu.moiStatus); partie++) {
      Jeu.moi.tapis = 21;
      Jeu.ordinateur.tapis = 1000;
      Jeu.nouvellePartie();
      // Le joueur echange tout : l'ordinateur mise et suit toujours
      Jeu.moi.cacher();
      Jeu.miser(Jeu.minimumMise);
      assertEquals(2, Jeu.phase);
      Jeu.miser(Jeu.moi.tapis);
      assertEquals(3, Jeu.phase);
    }
    // After ruin, both stacks are back to 1000.
    assertEquals("Vous \u00eates ratiss\u00e9, on recommence", Jeu.moiStatus);
    assertEquals(1000, Jeu.moi.tapis);
    assertEquals(1000, Jeu.ordinateur.tapis);
  }

  @Test
  public void leTasGarde52CartesDistinctes() {
    for (int partie = 0; partie < 10; partie++) {
      Jeu.nouvellePartie();
      Jeu.moi.cacher();
      Jeu.miser(Jeu.minimumMise);
    }
    Set<Integer> vues = new HashSet<>();
    for (Joueur j : new Joueur[] {Jeu.moi, Jeu.ordinateur})
      for (Carte c : j.cartes) vues.add(c.couleur * 100 + c.valeur);
    // 42 is 52 minus the ten cards held in the two hands; couleur*100+valeur gives each distinct
    // card its own key while valeur stays below 100.
    Carte[] reste = new Carte[42];
    for (int i = 0; i < 42; i++) {
      reste[i] = Tas.pop();
      vues.add(reste[i].couleur * 100 + reste[i].valeur);
    }
    // The drawn cards go back to Tas so that later tests still draw from a full deck.
    for (Carte c : reste) Tas.push(c);
    assertEquals(52, vues.size());
  }
}
