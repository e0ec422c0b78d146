package Poker;

import sys.MyRandom;

public class Joueur {
  // Nombre de cartes en main
  private int nbCartes=5;
  // Il s'agit des cartes en main du joueur
  public Carte[] cartes=new Carte[nbCartes];
  // L'argent du joueur
  public int tapis;
  // Nombre de notes : la combinaison puis les valeurs qui departagent
  private int nbNotes=6;
  // Notes de la main, comparees dans l'ordre
  private int[] notes=new int[nbNotes];
  // Derniere mise de ce joueur
  private int lastMise;
  // Nombre de cartes ecartees par l'adversaire
  int lastEcartes;

  // L'argent au depart du jeu, par joueur
  public Joueur(){
    tapis=1000;
  }

  // Cache une carte
  void cacher(int i){
    cartes[i].visible=false;
  }
  // Cache toutes les cartes
  public void cacher(){
    for(int i=0;i<nbCartes;i++) cacher(i);
  }
  // Montre une carte
  void montrer(int i){
    cartes[i].visible=true;
  }
  // Montre toutes les cartes
  public void montrer(){
    for(int i=0;i<nbCartes;i++) montrer(i);
  }

  // Retourner une carte
  public void tourner(int i){
    if (cartes[i].visible)
      cacher(i);
    else
      montrer(i);
  }

  // Echanger les cartes cachees par le joueur
  public int echangerCacheesManuellement(){
    // The player marks the cards to exchange by hiding them, so this must run before montrer makes
    // every card visible again.
    int nbEchanges=0;
    for(int i=0;i<nbCartes;i++){
      // Une carte cachee est a echanger
      if (!cartes[i].visible){
        prendreUneCarteDuTas(i);
        nbEchanges++;
      }
    }
    // Apres les avoir echangees, le joueur voit ses cartes
    trier();
    montrer();
    noter();
    return nbEchanges;
  }

  // Echange automatique des cartes jugees inutiles
  public int echangerEvalueesMauvaises(){
    int nbEchanges=0;
    // Au-dessus du brelan, on garde tout
    if (notes[0]>Combinaison.brelan)
      return 0;
    // Sans combinaison, on tente de completer une couleur ou une quinte
    if (notes[0]==Combinaison.carte) {
      // With no combination the computer swaps one card only, when four cards already share a
      // colour or form a straight.
      int manquant = positionCouleurManquante();
      if (manquant<0) manquant = positionQuinteManquante();
      if (manquant>=0){
        prendreUneCarteDuTas(manquant);
        trier();
        noter();
        return 1;
      }
    }
    // Valeurs a garder
    int v1=0;
    int v2=0;
    // Only the values making up the pair, trips or two pairs are kept; every other card goes back
    // to the deck.
    if (notes[0]==Combinaison.brelan || notes[0]==Combinaison.paire){
      v1=notes[1];
    }
    else if (notes[0]==Combinaison.deuxPaires){
      v1=notes[1];
      v2=notes[2];
    }
    // Les autres cartes sont echangees
    for(int i=0;i<nbCartes;i++){

      int v=cartes[i].valeur;
      if (v!=v1 && v!=v2) {
        prendreUneCarteDuTas(i);
        nbEchanges++;
      }
    }
    trier();
    noter();
    return nbEchanges;
  }

  // Remet la carte sous le tas et prend une carte du tas
  private void prendreUneCarteDuTas(int i){
    // The old card goes under the deck before the new card is drawn from the top, so cards are
    // reused and the 52-card count holds.
    if (cartes[i]!=null) Tas.push(cartes[i]);
    cartes[i] = Tas.pop();
  }

  // Tire une nouvelle main
  public void tirerLesCartesDuTas(){
    for(int i=0;i<nbCartes;i++){
      prendreUneCarteDuTas(i);
    }
    trier();
    noter();
  }

  // Tri des cartes par valeur decroissante
  private void trier(){
    // Selection sort, highest value first; quinte, couleur and compterIdentiques all rely on this
    // order.
    for(int i=0;i<nbCartes-1;i++){
      int max=cartes[i].valeur;
      int jmax=i;
      for(int j=i+1;j<nbCartes;j++){
        int v=cartes[j].valeur;
        if (v>max) {
          max=v;
          jmax=j;
        }
      }
      if (i!=jmax){
        Carte t=cartes[i];
        cartes[i]=cartes[jmax];
        cartes[jmax]=t;
      }
    }
  }

  // Retirer de l'argent
  public int retirerArgent(int demande){
    // A request larger than the stack takes nothing and returns 0.
    if (demande > tapis) return 0;
    tapis-=demande;
    return demande;
  }

  // Deposer de l'argent
  public void deposerArgent(int montant){
    tapis+=montant;
  }

  // Utilitaire pour les combinaisons
  private boolean valeurExiste(int valeurCherchee){
    for(int i=0;i<nbCartes;i++){
      if (cartes[i].valeur==valeurCherchee) return true;
    }
    return false;
  }

  // Cherche une suite entre les positions premier et dernier, -1 si aucune
  int quinte(int premier,int dernier){
    // max holds the value just below the first card, not the first card itself, so for 10-9-8-7-6
    // the result is 9.
    int attendu=cartes[premier].valeur-1;
    int max=attendu;
    int i=premier+1;
    while(i<=dernier && cartes[i].valeur==attendu) {
      attendu--;
      i++;
    }
    if (i>dernier)
      return max;
    else{
      // Only a leading ace may count low: for A-5-4-3-2 the check expects 5,4,3,2 and returns 5.
      if (cartes[premier].valeur!=14)
        return -1;
      // Version AS = 1 basse
      attendu=dernier-premier+1;
      max=attendu;
      for(i=premier+1;i<=dernier;i++){
        if (cartes[i].valeur!=attendu) return -1;
        attendu--;
      }
      return max;
    }
  };

  // Quinte complete pour le jeu de poker
  private int quinte(){
    return quinte(0,4);
  }


  // Valeur de la plus haute carte si toutes les cartes ont la meme couleur, -1 sinon
  int couleur(){
    int c=cartes[0].couleur;
    for(int i=1;i<nbCartes;i++){
      if (cartes[i].couleur!=c) return -1;
    }
    // The cards are sorted, so cartes[0] holds the highest value.
    return cartes[0].valeur;
  }

  // Position de la carte a jeter pour obtenir une couleur, -1 si aucune
  int positionCouleurManquante(){
    int[] nbs = new int[4];
    int couleur=-1;
    for(int i=0;i<4;i++){
      nbs[i]=0;
    }
    for(int i=0;i<nbCartes;i++){
      nbs[cartes[i].couleur]++;
    }
    int max=0;
    for(int i=0;i<4;i++){
      if (nbs[i]>max) {
        max=nbs[i];
        couleur=i;
      }
    }
    // Exactly four cards of one colour means a single off-colour card is the one to swap.
    if (max==4){
      for(int i=0;i<nbCartes;i++){
        if (cartes[i].couleur!=couleur)
          return i;
      }
    }
    return -1;
  }

  // Position d'une carte a jeter pour obtenir une quinte
  int positionQuinteManquante(){
    // A run in the first four cards means the last card is swapped; a run in the last four means
    // the first card is swapped.
    if (quinte(0,nbCartes-2)>=0) return 4;
    if (quinte(1,nbCartes-1)>=0) return 0;
    return -1;
  }

  // Compte les cartes de meme valeur et en deduit paires, brelans, full et carres
  void compterIdentiques(){
    int courant=-1;
    int nbCourant=0;
    // Au plus deux series de cartes identiques dans une main de 5
    int[] seriesValeurs=new int[2];
    int[] seriesNbs=new int[2];
    int nbSeries=0;
    seriesNbs[0]=0;
    seriesNbs[1]=0;
    // Because the cards are sorted, equal values sit next to each other; a five-card hand holds at
    // most two runs of equal cards.
    for(int i=0;i<nbCartes;i++){
      int newv=cartes[i].valeur;
      // Fin d'une serie, ou derniere carte
      if (newv!=courant || i==nbCartes-1){
        if (newv==courant) nbCourant++;
        if (courant!=-1 && nbCourant>1){
          seriesValeurs[nbSeries]=courant;
          seriesNbs[nbSeries]=nbCourant;
          nbSeries++;
        }
        courant=newv;
        nbCourant=0;
      }
      nbCourant++;
    }
    // Aucune serie : les notes sont les valeurs des cartes
    if (seriesNbs[0]==0){
      notes[0]=Combinaison.carte;
      for(int i=0;i<nbCartes;i++){
        notes[i+1]=cartes[i].valeur;
      }
      return;
    }
    // La serie la plus longue passe en premier
    int imax;
    // The longer run goes first, so a full house counts the three matching cards before the pair.
    if (seriesNbs[0]<seriesNbs[1]) imax=1; else imax=0;
    int inote=0;
    switch (seriesNbs[imax]){
      case 2:
        if (seriesNbs[1-imax]==2){
          notes[inote++]=Combinaison.deuxPaires;
          notes[inote++]=seriesValeurs[imax];
          notes[inote++]=seriesValeurs[1-imax];
        }
        else{
          notes[inote++]=Combinaison.paire;
          notes[inote++]=seriesValeurs[imax];
        }
        break;
      case 3:
        if (seriesNbs[1-imax]==2){
          notes[inote++]=Combinaison.full;
          notes[inote++]=seriesValeurs[imax];
          notes[inote++]=seriesValeurs[1-imax];
        }
        else{
          notes[inote++]=Combinaison.brelan;
          notes[inote++]=seriesValeurs[imax];
        }
        break;
      case 4:
        notes[inote++]=Combinaison.carre;
        notes[inote++]=seriesValeurs[imax];
        break;
    }
    // Les cartes restantes departagent
    for(int i=0;i<nbCartes;i++){
      int v=cartes[i].valeur;
      if (v!=seriesValeurs[0] && v!=seriesValeurs[1]){
        notes[inote++]=v;
      }
    }
  };

  // Calcule les notes de la main
  private void noter(){
    // The notes are cleared so no tie-breakers are left over from the previous hand.
    for (int i=0;i<nbNotes;i++)
      notes[i]=0;
    compterIdentiques();
    int newCombi=Combinaison.carte;
    int max=couleur();
    if (max>=0) {
      int max2=quinte();
      // The test is max2>0 and not >=0, as used elsewhere.
      if (max2>0) {
        newCombi=Combinaison.quinteFlush;
        max=max2;
      }
      else
        newCombi=Combinaison.couleur;
    }
    else {
      max=quinte();
      if (max>=0) {
        newCombi=Combinaison.quinte;
      }
    }

    // Les series de cartes identiques l'emportent si elles sont meilleures
    if(notes[0]>=newCombi) {
      return;
    }

    notes[0]=newCombi;
    notes[1]= max;
    for(int i=1;i<nbCartes;i++){
      notes[i+1]=cartes[i].valeur;
    }
  };

  // Premiere mise, au hasard selon la combinaison, limitee a max
  public int mise(int max){
    // A hand with no combination (0) calls nextInt(0).
    int v=MyRandom.nextInt(notes[0]*10)+1;
    if (v>max) v=max;
    lastMise=v;
    return v;
  };

  // Combinaison de reference selon le nombre de cartes ecartees par l'adversaire
  private int referenceEcarte(int ecartes){
    int reference=0;
    // Fewer cards exchanged by the opponent means a stronger hand is assumed, so the bar rises: 0
    // cards means a straight, 4 or more means a high card.
    if (ecartes==0) reference= Combinaison.quinte;
    else if (ecartes == 1) reference= Combinaison.deuxPaires;
    else if (ecartes == 2) reference= Combinaison.brelan;
    else if (ecartes == 3) reference= Combinaison.paire;
    else reference= Combinaison.carte;
    return reference;
  };

  // Une nouvelle mise connaissant le nombre de cartes echangees par l'adversaire
  // Retourne 0 pour se coucher
  public int mise (int max, int ecartes){
    int reference = referenceEcarte(ecartes);
    lastEcartes=ecartes;
    // Main plus faible que la reference : se coucher, ou parfois miser 10
    if (notes[0]<reference){
      // Weaker hand: the larger the gap, the likelier the fold; with a gap of 2, it bets 10 one
      // time in 3.
      if (MyRandom.nextInt(reference-notes[0]+1)>0)
        return 0;
      else
        return Math.min(10,max);
    }
    else {
      int v=MyRandom.nextInt((notes[0]-reference+1)*10)+1;
      if (v>max) v=max;
      lastMise=v;
      return v;
    }
  };

  // Decide si l'ordinateur suit la nouvelle mise de l'adversaire
  public boolean continuer(int nouvelleMise){
    int reference=referenceEcarte(lastEcartes);
    if (notes[0]>=reference) return true;
    // Bets less than 20 above its own last stake are always called.
    if (nouvelleMise<lastMise+20) return true;
    return MyRandom.nextInt(reference-notes[0])>0;
  };

  public boolean meilleur (Joueur autre){
    for(int i=0;i<nbNotes;i++){
      if (notes[i]>autre.notes[i]) return true;
      if (notes[i]<autre.notes[i]) return false;
    }
    // A tie counts as a win for the player on whom this is called; Jeu calls it on moi.
    return true;
  }
}
