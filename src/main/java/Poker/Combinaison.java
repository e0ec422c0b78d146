/*
 * Hand categories as integer codes ordered by strength, so a higher code beats a lower one when
 * hands are compared.
 */
package Poker;

// Les combinaisons possibles pour un joueur
public class Combinaison {
  static int carte=0;
  static int paire=1;
  static int deuxPaires=2;
  static int brelan=3;
  static int quinte=4;
  static int couleur=5;
  static int full=6;
  static int carre=7;
  static int quinteFlush=8;

  /**
   * Indexed by the codes above, so this order must match their values.
   */
  static String[] name={
      "Carte","Paire","DeuxPaires","Brelan","Quinte","Couleur","Full","Carre","QuinteFlush"
  };
}
