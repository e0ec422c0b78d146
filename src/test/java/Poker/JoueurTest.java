package Poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class JoueurTest {

  // Une main visible, ecrite "valeur couleur" par carte (T pour 10) : triee et notee sans tirer
  static Joueur main(String texte) {
    Joueur j = new Joueur();
    String[] c = texte.split(" ");
    for (int i = 0; i < 5; i++) {
      j.cartes[i] = new Carte(c[i].charAt(1) - '0', "23456789TJQKA".indexOf(c[i].charAt(0)) + 2);
      j.cartes[i].visible = true;
    }
    j.echangerCacheesManuellement();
    return j;
  }

  static void gagne(String haute, String basse) {
    assertTrue(haute + " > " + basse, main(haute).meilleur(main(basse)));
    assertFalse(basse + " < " + haute, main(basse).meilleur(main(haute)));
  }

  @Test
  public void lesCombinaisonsSeClassentDeLaCarteALaQuinteFlush() {
    String[] ordre = {
      "A0 K1 Q2 J3 90", // carte
      "20 21 30 41 52", // paire
      "20 21 30 31 42", // deux paires
      "20 21 22 30 41", // brelan
      "60 51 42 33 20", // quinte
      "20 30 40 50 70", // couleur
      "20 21 22 30 31", // full
      "20 21 22 23 30", // carre
      "60 50 40 30 20"  // quinte flush
    };
    for (int i = 1; i < ordre.length; i++) gagne(ordre[i], ordre[i - 1]);
  }

  @Test
  public void lesEgalitesSeDepartagentParLesNotes() {
    gagne("K0 K1 20 31 42", "Q0 Q1 A2 K3 J0"); // la paire la plus haute
    gagne("90 91 A2 53 40", "92 93 K0 Q1 J2"); // puis les cartes restantes
    gagne("K0 K1 20 21 30", "Q0 Q1 J0 J1 A0"); // deux paires : la plus haute d'abord
    gagne("Q0 Q1 Q2 30 31", "20 21 22 K0 K1"); // full : le brelan d'abord
    gagne("A0 91 72 43 20", "K0 Q1 72 43 21"); // sans combinaison : la plus haute carte
    // Une egalite parfaite va au joueur sur qui meilleur est appele
    assertTrue(main("90 91 A2 53 40").meilleur(main("92 93 A0 51 43")));
    assertTrue(main("92 93 A0 51 43").meilleur(main("90 91 A2 53 40")));
  }

  @Test
  public void laQuinteAuAsEstUneQuinte() {
    gagne("A0 51 42 33 20", "K0 K1 K2 31 42");
    // Notee 5, comme la quinte au six
    assertTrue(main("A0 51 42 33 20").meilleur(main("60 51 42 33 21")));
    assertTrue(main("60 51 42 33 21").meilleur(main("A0 51 42 33 20")));
  }

  // L'ordinateur n'echange que la carte a cette position, et garde les autres
  static void echangeSeulement(String texte, int position) {
    Joueur j = main(texte);
    List<Carte> gardees = new ArrayList<>(Arrays.asList(j.cartes));
    Carte jetee = gardees.remove(position);
    assertEquals(1, j.echangerEvalueesMauvaises());
    assertFalse(Arrays.asList(j.cartes).contains(jetee));
    assertTrue(Arrays.asList(j.cartes).containsAll(gardees));
  }

  @Test
  public void lOrdinateurEchangeLesCartesInutiles() {
    // Comme en jeu, deux mains sont sorties du tas avant tout echange
    new Joueur().tirerLesCartesDuTas();
    new Joueur().tirerLesCartesDuTas();
    Joueur paire = main("90 91 A2 53 40");
    List<Carte> neufs = Arrays.asList(paire.cartes[1], paire.cartes[2]);
    assertEquals(3, paire.echangerEvalueesMauvaises());
    assertTrue(Arrays.asList(paire.cartes).containsAll(neufs));

    echangeSeulement("90 91 52 53 K0", 0); // deux paires
    echangeSeulement("A0 90 70 40 21", 4); // quatre d'une couleur
    echangeSeulement("90 81 72 63 20", 4); // quatre d'une suite

    Joueur quinte = main("90 81 72 63 50");
    List<Carte> avant = Arrays.asList(quinte.cartes.clone());
    assertEquals(0, quinte.echangerEvalueesMauvaises());
    assertEquals(avant, Arrays.asList(quinte.cartes));
  }

  @Test
  public void lesMisesDeLOrdinateur() {
    // Sans combinaison, la premiere mise est 1
    Joueur rien = main("A0 K1 Q2 J3 90");
    assertEquals(1, rien.mise(1000));
    // Une mise ne depasse pas le maximum
    assertTrue(main("20 21 22 23 30").mise(3) <= 3);
    // Main plus faible que la reference : se coucher ou miser 10
    int seconde = rien.mise(1000, 0);
    assertTrue(seconde == 0 || seconde == 10);
    // Adversaire qui echange tout : toute main mise
    assertTrue(rien.mise(1000, 4) >= 1);
    // Une relance de moins de 20 au-dessus de sa derniere mise est toujours suivie
    rien.mise(1000, 0);
    assertTrue(rien.continuer(19));
  }
}
