package Poker;

// Une carte est definie par une couleur et une valeur
public class Carte {
  // Couleurs : 0,1,2,3
  public int couleur;
  // Valeur : de 2 a 14 (l'as)
  public int valeur;
  // Une carte peut etre visible, ou pas
  public boolean visible;
  // Le constructeur affecte la couleur, et un valeur, et rend la carte cachee
  public Carte(int couleur, int valeur){
    // Colour is used as an index into a four-slot count array by positionCouleurManquante, so it
    // must stay within 0 to 3.
    this.couleur = couleur;
    this.valeur = valeur;
    visible = false;
  }

}
