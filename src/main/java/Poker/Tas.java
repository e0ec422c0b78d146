package Poker;

import sys.MyRandom;

// Le tas de cartes
public class Tas {
  private static int nb = 52;
  // Les cartes
  private static Carte[] cartes = new Carte[nb];
  // Le dessous et le dessus du tas
  static int dessous;
  static int dessus=-1;
  // Initialisation du tas
  static {
    // Les quatre couleurs
    for (int couleur = 0; couleur < 4; couleur++) {
      // Les 13 valeurs
      for (int valeur = 2; valeur <= 14; valeur++) {
        // Avancement du dessus
        dessus++;
        // La carte du dessus
        cartes[dessus] =new Carte(couleur, valeur);
      }
    }
    // Tas initial dessus=51 dessous=0
    // Melange carte
    melanger();
  }
  // Melange des cartes
  private static void melanger() {
    // Permutation
    for (int i = 0; i < nb; i++) {
      // Fisher-Yates shuffle: each position gets a card picked from itself or the positions after
      // it.
      int n = MyRandom.nextInt(nb - i) + i;
      if (n != i) {
        Carte c = cartes[i];
        cartes[i] = cartes[n];
        cartes[n] = c;
      }
    }
  }
  // Prendre la carte du dessus
  public static Carte pop() {
    Carte c = cartes[dessus];
    cartes[dessus] = null;
    dessus--;
    // The top and bottom indexes move through the same array as a ring, wrapping from 0 back to
    // 51.
    if (dessus < 0) dessus = nb-1;
    return c;
  }

  // Remettre une carte sous le tas
  public static void push(Carte c) {
		// The bottom index moves down before the write, so a returned card fills the slot just
		// below the previous bottom.
		dessous--;
    if (dessous < 0) dessous = nb-1;
		cartes[dessous] = c;
  }

}
