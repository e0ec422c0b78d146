package Poker;

import sys.Sound;

// Cette classe definit la maniere de jouer de l'ordinateur, qui simule un adversaire

public class Jeu {
  // Les deux joueurs a l'ecran
  public static Joueur ordinateur=new Joueur();
  /**
   * Both players are static, so their stacks and hands carry over from one hand to the next.
   */
  public static Joueur moi=new Joueur();
  // Le pot est objet de la mise
  public static int pot=0;
  // C'est la phase qui determine qui joue, qui ecarte, qui mise
  public static int phase=0;
  // Remarque : phase==0, pas de partie en cours
  // phase==1, premiere mise
  // phase==2, deuxieme mise, apres l'echange des cartes
  // phase==3, la partie est terminee par comparaison des mains
  // phase==4, la partie est terminee par abandon

  // La plus petite mise est connue par les deux programmes
  public static int minimumMise;
  // Les messages a afficher
  public static String ordinateurStatus;
  public static String moiStatus;

  // La mise maximale est le plus petit des deux tapis
  private static int maximumMise(){
    int max=moi.tapis;
    int max2=ordinateur.tapis;
    if (max<max2)
      return max;
    else
      return max2;
  }

  // Bien entendu, il faut demarrer une partie...
  public static int nouvellePartie(){
    // The minimum stake is 1, so calling this with an empty stack leaves that player's stack
    // unchanged while the pot still counts 2.
    phase=1;
    // Chaque joueur doit miser 1 pour entrer la partie
    ordinateur.retirerArgent(1);
    moi.retirerArgent(1);
    pot=2;
    // Chaque joueur tire alors 5 cartes
    ordinateur.tirerLesCartesDuTas();
    moi.tirerLesCartesDuTas();
    // Seules les cartes du "moi" sont visibles
    moi.montrer();
    // Et maintenant, on va miser
    minimumMise=ordinateur.mise(maximumMise());
    ordinateur.retirerArgent(minimumMise);
    pot+=minimumMise;
    // Affichage du resultat de l'ordinateur
    ordinateurStatus="Je mise "+Integer.toString(minimumMise)+"\u20ac, il me reste"+ordinateur.tapis+"\u20ac, le pot est de "+pot+"\u20ac";
    moiStatus="Vous avez "+moi.tapis+"\u20ac, retournez les cartes \u00e0 \u00e9changer et misez, ou couchez-vous";
    // Retour de la mise minimum
    return minimumMise;
  }

  /**
   * The computer's status is written here, so the caller sets the player's message after this
   * call.
   */
  private static void ordinateurGagne(){
    // L'ordinateur s'adjuge le pot
    ordinateurStatus="Je gagne "+Integer.toString(pot)+"\u20ac";
    ordinateur.deposerArgent(pot);
    pot=0;
  }

  private static void moiGagne(){
    // Le joueur s'adjuge le pot
    moiStatus ="Bravo, vous gagnez "+Integer.toString(pot)+"\u20ac";
    moi.deposerArgent(pot);
    pot=0;
    Sound.play("/Poker/APP01");
  }

  // L'ordinateur se couche, le "moi" gagne le pot
  private static void ordinateurAbandonner(){
    ordinateurStatus="Je me couche";
    moiGagne();
    phase=4;
  }

  // Et la meme fonction avec le "moi" qui se couche
  public static void moiAbandonner(){
    moiStatus="Poule mouill\u00e9e !";
    ordinateurGagne();
    phase=4;
  }

  // Mise du joueur : fait avancer la partie et determine le gagnant
  // Retourne la mise attendue de l'ordinateur, ou la mise possible si la mise est refusee, ou 0
  public static int miser(int mise){
    // On ne peut miser qu'en phase 1 ou 2
    if (phase<1) return 0;
    // Phases 3 and 4 mean the hand is over, so any bet is ignored until nouvellePartie is called
    // again.
    if (phase>2) return 0;
    // Le "moi" ne peut pas miser moins que la mise minimale
    if (mise<minimumMise) {
      moiStatus="Vous ne pouvez miser moins";
      return minimumMise;
    }
    // Le "moi" ne peut pas miser plus que son tapis
    if (mise>moi.tapis) {
      moiStatus="Vous n'avez pas assez d'argent";
      return moi.tapis;
    }
    // Le "moi" ne peut pas miser plus que le tapis de l'ordinateur
    if (mise>ordinateur.tapis){
      moiStatus="Gentleman, ne d\u00e9passez pas mon tapis";
      return ordinateur.tapis;
    }
    // The money is taken before the computer decides, so it stays in the pot even if the computer
    // folds.
    moi.retirerArgent(mise);
    pot+=mise;
    // Deuxieme mise : l'ordinateur suit ou se couche
    if (phase==2){
      if (!ordinateur.continuer(mise)) {
        ordinateurAbandonner();
        return 0;
      }
      // L'ordinateur a deja mis la mise minimale, il complete jusqu'a la mise du joueur
      ordinateur.retirerArgent(mise-minimumMise);
      pot+=mise-minimumMise;
      // Comparaison des mains
      phase=3;
      if (moi.meilleur(ordinateur)){
        moiGagne();
        ordinateurStatus="J'ai perdu";
        // Si l'ordinateur est ruine, on recommence tout
        if (ordinateur.tapis==0) {
          ordinateurStatus="Je suis ratiss\u00e9, bravo, on recommence";
          // Both stacks go back to 1000 only when one side reaches exactly zero.
          ordinateur.tapis=1000;
          moi.tapis=1000;
        }
      }
      else{
        ordinateurGagne();
        moiStatus ="Perdu !";
        // Si le joueur est ruine, on recommence tout
        if (moi.tapis==0) {
          moiStatus ="Vous \u00eates ratiss\u00e9, on recommence";
          ordinateur.tapis=1000;
          moi.tapis=1000;
        }
      }
      return 0;
    }
    // Premiere mise : l'ordinateur suit ou se couche
    if (!ordinateur.continuer(mise)){
      ordinateurAbandonner();
      return 0;
    }
    // La mise du joueur est deja dans le pot ; l'ordinateur complete la sienne jusqu'a cette mise
    ordinateur.retirerArgent(mise-minimumMise);
    pot+=mise-minimumMise;
    // Echange des cartes, le nombre de cartes echangees par le joueur guide la mise de l'ordinateur
    int moiEchanges=moi.echangerCacheesManuellement();
    int ordinateurEchanges=ordinateur.echangerEvalueesMauvaises();
    minimumMise=ordinateur.mise(maximumMise(),moiEchanges);
    // A second stake of zero means the computer folds; the pot then goes to the player.
    if (minimumMise==0){
      ordinateurAbandonner();
      return 0;
    }
    // L'ordinateur paye sa mise
    ordinateur.retirerArgent(minimumMise);
    pot+=minimumMise;
    phase=2;
    ordinateurStatus="J\'\u00e9change "+Integer.toString(ordinateurEchanges)+",je mise "+Integer.toString(minimumMise) +"\u20ac, il me reste "+Integer.toString(ordinateur.tapis);
    moiStatus="Vous avez "+moi.tapis+"\u20ac, misez, ou couchez-vous";
    return minimumMise;
  }

};
