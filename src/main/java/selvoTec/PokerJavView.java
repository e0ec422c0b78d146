/*
 * Swing main window of a two-player poker game, one human and one computer, built on the Swing
 * Application Framework FrameView. The class keeps no game state of its own: it reads and drives
 * the static Jeu model, mirroring the phase, statuses and hands into five-label card rows and a
 * bet field. Every user action (bet, fold, replay, card click) calls into Jeu first and then
 * redraws through afficher, which compares Jeu.phase with the last phase it drew to decide which
 * controls to show. The constructor loads saved stacks, links the card labels, deals the first
 * hand and wires the status bar to background tasks.
 */
package selvoTec;

import Poker.Jeu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

import sys.recordConfig;

/**
 * The application's main frame.
 */
public class PokerJavView extends FrameView {

  /**
   * Index-aligned with Jeu.moi.cartes and Jeu.ordinateur.cartes: slot i always shows card i.
   * Filled in the constructor from the generated labels, so they hold nulls until then.
   */
  JLabel[] moiCartes = new JLabel[5];
  JLabel[] ordinateurCartes = new JLabel[5];
  /**
   * Phase drawn by the last afficher call. It starts at 0, so the first call after a new deal sees
   * a phase change and sets up the controls.
   */
  int oldPhase = 0;

  /**
   * Redraws the table from Jeu. Status texts and the player's card icons are refreshed on every
   * call. Control visibility and the computer's cards only change when Jeu.phase differs from
   * oldPhase, so calling afficher twice in one phase is harmless. Phases 1 and 2 are the betting
   * phases; phase 3 shows the computer's hand.
   */
  public void afficher() {

    // Modifier le status des joueurs
    moiStatus.setText(Jeu.moiStatus);
    ordinateurStatus.setText(Jeu.ordinateurStatus);

	// Affichage des cartes du joueur
	for (int i=0; i < 5; i++){
	  // Remplacer les dos par les images correspondants si le tapis est devoile ou quand on tourne un carte
	  if ((moiCartes[i].getIcon() == ImagesCartes.dos || Jeu.phase == 1 || oldPhase == 1) && Jeu.moi.cartes[i].visible){
	    // The == test compares against the one shared back icon by reference. In phase 1, and just
	    // after it when the exchange has sorted the hand again, all five are redrawn whatever they
	    // show; for example, after a new deal even a card shown in the last hand gets a fresh icon
	    // from the new hand. A card still marked for exchange keeps the back.
	    moiCartes[i].setIcon(ImagesCartes.createImageCarte(Jeu.moi.cartes[i]));
	  }
	}
	// Associer les boutons
	if (oldPhase != Jeu.phase) {

	  // Si c'est un nouveau tapis
	  if (Jeu.phase == 1) {
        // Enlever les cartes du dernier tapis
	    for (int i=0; i<5; i++) {
          // A new deal hides the computer's previous hand behind the back icon and clears any
          // label text left from the generated defaults.
          ordinateurCartes[i].setIcon(ImagesCartes.dos);
          ordinateurCartes[i].setText("");
          moiCartes[i].setText("");
	    }
        // Betting controls come back and the replay button is hidden, so a hand can only be
        // restarted once it has ended.
        miserBouton.setVisible(true);
        plusBouton.setVisible(true);
        moinsBouton.setVisible(true);
        rejouerBouton.setVisible(false);
        txtMise.setVisible(true);
        labelMise.setVisible(true);
        abandonnerBouton.setVisible(true);
      }

      // Leaving the betting phases (1 or 2) for any other phase swaps the betting controls for the
      // replay button. A jump from 1 straight to 2 changes nothing here.
      if (oldPhase == 1 || oldPhase == 2) {
        if (Jeu.phase != 1 && Jeu.phase != 2) {
          miserBouton.setVisible(false);
          plusBouton.setVisible(false);
          moinsBouton.setVisible(false);
          rejouerBouton.setVisible(true);
          txtMise.setVisible(false);
          labelMise.setVisible(false);
		  abandonnerBouton.setVisible(false);
        }
      }

      if (oldPhase == 3) {
      }

	  // Si c'est la fin du tapis
	  if (Jeu.phase == 3) {
		// Only at phase 3 are the computer's cards turned face up; at any earlier phase they keep
		// the back icon set at the deal.
		for (int i=0; i<5; i++) {
		  ordinateurCartes[i].setIcon(ImagesCartes.createImageCarte(Jeu.ordinateur.cartes[i]));
  	    }
      }

      // Remplacer l'ancienne phase
      oldPhase = Jeu.phase;
	}
  }

  /**
   * Starts a hand in Jeu and puts the returned value into the bet field as the starting bet, then
   * redraws. Used both at startup and by the replay button.
   */
  public void nouvellePartie() {
    int mise = Jeu.nouvellePartie();
    txtMise.setText(Integer.toString(mise));
    afficher();
  }

  /**
   * The order here matters: components must exist before anything touches them, and the label
   * arrays must be filled before nouvellePartie, because afficher indexes moiCartes and
   * ordinateurCartes.
   */
  public PokerJavView(SingleFrameApplication app) {
    super(app);

    // Creates every label, button and layout; all the component fields below are null until this
    // returns.
    initComponents();

    // Charger les options precedents
    recordConfig.getAppSettings("PokerConfig");

    // Charger le tapis du joueur
    String valeur = recordConfig.getSetting("monTapis");
    // A missing setting keeps whatever stack Jeu already holds. A present but non-numeric value
    // makes parseInt throw NumberFormatException, which aborts construction of the window.
    if ( valeur != null)
      Jeu.moi.tapis = Integer.parseInt(valeur);

    // Charger le tapis du ordinateur
	valeur = recordConfig.getSetting("ordinateurTapis");
	if ( valeur != null) 
	  Jeu.ordinateur.tapis = Integer.parseInt(valeur);

    // Associer les cartes aux labels
    moiCartes[0] = moiCarte0;
    // Links the generated labels to slots 0 to 4 so the loops in afficher and the click handler
    // can address them by index.
    moiCartes[1] = moiCarte1;
    moiCartes[2] = moiCarte2;
    moiCartes[3] = moiCarte3;
    moiCartes[4] = moiCarte4;
    // The computer's row is never clickable; these labels are only written by afficher.
    ordinateurCartes[0] = ordinateurCarte0;
    ordinateurCartes[1] = ordinateurCarte1;
    ordinateurCartes[2] = ordinateurCarte2;
    ordinateurCartes[3] = ordinateurCarte3;
    ordinateurCartes[4] = ordinateurCarte4;

    // Commence un nouveau tapis
    nouvellePartie();

    // status bar initialization - message timeout, idle icon and busy animation, etc
    ResourceMap resourceMap = getResourceMap();
    // The timeout and animation rate come from the view's resource file; getInteger returns an
    // Integer, so a missing key would fail on unboxing here.
    int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
    messageTimer = new Timer(messageTimeout, new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        statusMessageLabel.setText("");
      }
    });

    // One-shot: the status message is cleared once, messageTimeout milliseconds after the last
    // message, rather than over and over.
    messageTimer.setRepeats(false);
    int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
    // Loads keys StatusBar.busyIcons[0] to StatusBar.busyIcons[14], one per slot of the 15-element
    // array.
    for (int i = 0; i < busyIcons.length; i++) {
      busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
    }

    busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        // Steps through the frames in a loop: with 15 icons, index 14 wraps to (14 + 1) % 15 = 0.
        busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
        statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
      }
    });

    // The idle icon is shown at rest and again whenever a task reports done.
    idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
    statusAnimationLabel.setIcon(idleIcon);
    progressBar.setVisible(false);

    // connecting action tasks to status bar via TaskMonitor
    TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
    // The TaskMonitor reports on the application's background tasks; its property events drive the
    // animation, the progress bar and the message label.
    taskMonitor.addPropertyChangeListener(new PropertyChangeListener() {

      public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        if ("started".equals(propertyName)) {
          // Several tasks can start in a row; the check keeps the animation from resetting to
          // frame 0 while it is already running.
          if (!busyIconTimer.isRunning()) {
            statusAnimationLabel.setIcon(busyIcons[0]);
            busyIconIndex = 0;
            busyIconTimer.start();
          }
          progressBar.setVisible(true);
          progressBar.setIndeterminate(true);
        } else if ("done".equals(propertyName)) {
          busyIconTimer.stop();
          statusAnimationLabel.setIcon(idleIcon);
          progressBar.setVisible(false);
          // Clearing the value leaves the bar empty the next time a task makes it visible.
          progressBar.setValue(0);
        } else if ("message".equals(propertyName)) {
          String text = (String)(evt.getNewValue());
          statusMessageLabel.setText((text == null) ? "" : text);
          // restart rather than start, so every new message gets the full timeout before it is
          // cleared.
          messageTimer.restart();
        } else if ("progress".equals(propertyName)) {
          // A progress event switches the bar from indeterminate to a definite value, for example
          // 40 out of the bar's default 0 to 100 range.
          int value = (Integer)(evt.getNewValue());
          progressBar.setVisible(true);
          progressBar.setIndeterminate(false);
          progressBar.setValue(value);
        }
      }
    });
  }

  @Action
  public void showAboutBox() {
    // Built once, on first use, centred on the main frame; later calls reuse the same dialog.
    if (aboutBox == null) {
      JFrame mainFrame = PokerJavApp.getApplication().getMainFrame();
      aboutBox = new PokerJavAboutBox(mainFrame);
      aboutBox.setLocationRelativeTo(mainFrame);
    }
    PokerJavApp.getApplication().show(aboutBox);
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    // Creates all widgets before any text or layout is applied. The menus and the separator are
    // locals, so only the menu bar and panels stay reachable as fields.
    mainPanel = new JPanel();
    ordinateurStatus = new JLabel();
    ordinateurCarte0 = new JLabel();
    ordinateurCarte1 = new JLabel();
    ordinateurCarte2 = new JLabel();
    ordinateurCarte3 = new JLabel();
    ordinateurCarte4 = new JLabel();
    moiStatus = new JLabel();
    moiCarte0 = new JLabel();
    moiCarte1 = new JLabel();
    moiCarte2 = new JLabel();
    moiCarte3 = new JLabel();
    moiCarte4 = new JLabel();
    txtMise = new JTextField();
    labelMise = new JLabel();
    moinsBouton = new JButton();
    plusBouton = new JButton();
    abandonnerBouton = new JButton();
    miserBouton = new JButton();
    rejouerBouton = new JButton();
    menuBar = new JMenuBar();
    JMenu fileMenu = new JMenu();
    JMenuItem exitMenuItem = new JMenuItem();
    JMenu helpMenu = new JMenu();
    JMenuItem aboutMenuItem = new JMenuItem();
    statusPanel = new JPanel();
    JSeparator statusPanelSeparator = new JSeparator();
    statusMessageLabel = new JLabel();
    statusAnimationLabel = new JLabel();
    progressBar = new JProgressBar();

    mainPanel.setName("mainPanel"); // NOI18N

    // Label and button texts come from the resource map looked up for this class, keyed by
    // component name plus ".text".
    ResourceMap resourceMap = Application.getInstance(PokerJavApp.class).getContext().getResourceMap(PokerJavView.class);
    ordinateurStatus.setText(resourceMap.getString("ordinateurStatus.text")); // NOI18N
    ordinateurStatus.setName("ordinateurStatus"); // NOI18N

    ordinateurCarte0.setText(resourceMap.getString("ordinateurCarte0.text")); // NOI18N
    ordinateurCarte0.setName("ordinateurCarte0"); // NOI18N

    ordinateurCarte1.setText(resourceMap.getString("ordinateurCarte1.text")); // NOI18N
    ordinateurCarte1.setName("ordinateurCarte1"); // NOI18N

    ordinateurCarte2.setText(resourceMap.getString("ordinateurCarte2.text")); // NOI18N
    ordinateurCarte2.setName("ordinateurCarte2"); // NOI18N

    ordinateurCarte3.setText(resourceMap.getString("ordinateurCarte3.text")); // NOI18N
    ordinateurCarte3.setName("ordinateurCarte3"); // NOI18N

    ordinateurCarte4.setText(resourceMap.getString("ordinateurCarte4.text")); // NOI18N
    ordinateurCarte4.setName("ordinateurCarte4"); // NOI18N

    moiStatus.setText(resourceMap.getString("moiStatus.text")); // NOI18N
    moiStatus.setName("moiStatus"); // NOI18N

    moiCarte0.setText(resourceMap.getString("moiCarte0.text")); // NOI18N
    moiCarte0.setName("moiCarte0"); // NOI18N
    // Each of the player's card labels gets a click listener; all five handlers end up in
    // moiCarte0MouseClicked.
    moiCarte0.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent evt) {
        moiCarte0MouseClicked(evt);
      }
    });

    moiCarte1.setText(resourceMap.getString("moiCarte1.text")); // NOI18N
    moiCarte1.setName("moiCarte1"); // NOI18N
    moiCarte1.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent evt) {
        moiCarte1MouseClicked(evt);
      }
    });

    moiCarte2.setText(resourceMap.getString("moiCarte2.text")); // NOI18N
    moiCarte2.setName("moiCarte2"); // NOI18N
    moiCarte2.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent evt) {
        moiCarte2MouseClicked(evt);
      }
    });

    moiCarte3.setText(resourceMap.getString("moiCarte3.text")); // NOI18N
    moiCarte3.setName("moiCarte3"); // NOI18N
    moiCarte3.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent evt) {
        moiCarte3MouseClicked(evt);
      }
    });

    moiCarte4.setText(resourceMap.getString("moiCarte4.text")); // NOI18N
    moiCarte4.setName("moiCarte4"); // NOI18N
    moiCarte4.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent evt) {
        moiCarte4MouseClicked(evt);
      }
    });

    txtMise.setText(resourceMap.getString("txtMise.text")); // NOI18N
    txtMise.setName("txtMise"); // NOI18N

    labelMise.setText(resourceMap.getString("labelMise.text")); // NOI18N
    labelMise.setName("labelMise"); // NOI18N

    moinsBouton.setText(resourceMap.getString("moinsBouton.text")); // NOI18N
    moinsBouton.setName("moinsBouton"); // NOI18N
    // The buttons only forward to the private handlers further down, which hold the behaviour.
    moinsBouton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        moinsBoutonActionPerformed(evt);
      }
    });

    plusBouton.setText(resourceMap.getString("plusBouton.text")); // NOI18N
    plusBouton.setName("plusBouton"); // NOI18N
    plusBouton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        plusBoutonActionPerformed(evt);
      }
    });

    abandonnerBouton.setText(resourceMap.getString("abandonnerBouton.text")); // NOI18N
    abandonnerBouton.setName("abandonnerBouton"); // NOI18N
    abandonnerBouton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        abandonnerBoutonActionPerformed(evt);
      }
    });

    miserBouton.setText(resourceMap.getString("miserBouton.text")); // NOI18N
    miserBouton.setName("miserBouton"); // NOI18N
    miserBouton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        miserBoutonActionPerformed(evt);
      }
    });

    rejouerBouton.setText(resourceMap.getString("rejouerBouton.text")); // NOI18N
    rejouerBouton.setName("rejouerBouton"); // NOI18N
    rejouerBouton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        rejouerBoutonActionPerformed(evt);
      }
    });

    GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
    mainPanel.setLayout(mainPanelLayout);
    // Cards 0 to 2 of both rows sit in shared sequential groups and cards 3 and 4 in parallel
    // pairs, so the computer's and the player's cards line up in columns. The bet field is fixed
    // at 33 pixels wide.
    mainPanelLayout.setHorizontalGroup(
      mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(mainPanelLayout.createSequentialGroup()
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(mainPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(moiStatus)
              .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(mainPanelLayout.createSequentialGroup()
                    .addComponent(ordinateurCarte0)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(ordinateurCarte1)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(ordinateurCarte2))
                  .addGroup(mainPanelLayout.createSequentialGroup()
                    .addComponent(moiCarte0)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(moiCarte1)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(moiCarte2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(moiCarte3)
                  .addComponent(ordinateurCarte3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(moiCarte4)
                  .addComponent(ordinateurCarte4)))
              .addComponent(ordinateurStatus)
              .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(41, 41, 41)
                .addComponent(moinsBouton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtMise, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(plusBouton))
              .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(miserBouton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(abandonnerBouton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rejouerBouton)))
            .addGap(22, 22, 22))
          .addGroup(mainPanelLayout.createSequentialGroup()
            .addGap(13, 13, 13)
            .addComponent(labelMise)))
        .addContainerGap(96, Short.MAX_VALUE))
    );
    // From top to bottom: computer status, computer cards, player status, player cards, bet row,
    // then the buttons, each row aligned on its baseline.
    mainPanelLayout.setVerticalGroup(
      mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(mainPanelLayout.createSequentialGroup()
        .addComponent(ordinateurStatus)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(ordinateurCarte0)
          .addComponent(ordinateurCarte1)
          .addComponent(ordinateurCarte2)
          .addComponent(ordinateurCarte3)
          .addComponent(ordinateurCarte4))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(moiStatus)
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(moiCarte0)
          .addComponent(moiCarte1)
          .addComponent(moiCarte2)
          .addComponent(moiCarte3)
          .addComponent(moiCarte4))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(labelMise)
          .addComponent(moinsBouton)
          .addComponent(txtMise, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent(plusBouton))
        .addGap(18, 18, 18)
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(miserBouton)
          .addComponent(abandonnerBouton)
          .addComponent(rejouerBouton))
        .addContainerGap(105, Short.MAX_VALUE))
    );

    menuBar.setName("menuBar"); // NOI18N

    fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
    fileMenu.setName("fileMenu"); // NOI18N

    // The action map is built for this class with this instance as target, so showAboutBox
    // resolves to the @Action method here; quit is not declared in this class.
    ActionMap actionMap = Application.getInstance(PokerJavApp.class).getContext().getActionMap(PokerJavView.class, this);
    exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
    exitMenuItem.setText(resourceMap.getString("exitMenuItem.text")); // NOI18N
    exitMenuItem.setName("exitMenuItem"); // NOI18N
    fileMenu.add(exitMenuItem);

    menuBar.add(fileMenu);

    helpMenu.setText(resourceMap.getString("helpMenu.text")); // NOI18N
    helpMenu.setName("helpMenu"); // NOI18N

    aboutMenuItem.setAction(actionMap.get("showAboutBox")); // NOI18N
    aboutMenuItem.setText(resourceMap.getString("aboutMenuItem.text")); // NOI18N
    aboutMenuItem.setName("aboutMenuItem"); // NOI18N
    helpMenu.add(aboutMenuItem);

    menuBar.add(helpMenu);

    statusPanel.setName("statusPanel"); // NOI18N

    statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

    statusMessageLabel.setName("statusMessageLabel"); // NOI18N

    statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);
    statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

    progressBar.setName("progressBar"); // NOI18N

    // The message label sits left, the progress bar and animation icon right, with a stretchable
    // gap of at least 231 pixels between them.
    GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
    statusPanel.setLayout(statusPanelLayout);
    statusPanelLayout.setHorizontalGroup(
      statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(statusPanelSeparator, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
      .addGroup(statusPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(statusMessageLabel)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 231, Short.MAX_VALUE)
        .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(statusAnimationLabel)
        .addContainerGap())
    );
    statusPanelLayout.setVerticalGroup(
      statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(statusPanelLayout.createSequentialGroup()
        .addComponent(statusPanelSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(statusMessageLabel)
          .addComponent(statusAnimationLabel)
          .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addGap(3, 3, 3))
    );

    // Hands the three parts to FrameView, which places them in the main frame.
    setComponent(mainPanel);
    setMenuBar(menuBar);
    setStatusBar(statusPanel);
  }// </editor-fold>//GEN-END:initComponents

    /**
     * Sends the amount typed in the bet field to Jeu and writes back the value it returns, for
     * example when the model adjusts the bet. Text that is not a whole number makes parseInt throw
     * NumberFormatException and the bet is not sent.
     */
    private void miserBoutonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_miserBoutonActionPerformed
      int mise = Integer.parseInt(txtMise.getText());
      mise = Jeu.miser(mise);
      txtMise.setText(Integer.toString(mise));
      afficher();
    }//GEN-LAST:event_miserBoutonActionPerformed

    /**
     * Fold is handled entirely by Jeu; afficher then picks up the new phase and status and changes
     * the controls if the phase moved.
     */
    private void abandonnerBoutonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_abandonnerBoutonActionPerformed
      Jeu.moiAbandonner();
      afficher();
    }//GEN-LAST:event_abandonnerBoutonActionPerformed

    /**
     * Same path as the first deal, so the bet field and the controls are reset the same way.
     */
    private void rejouerBoutonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rejouerBoutonActionPerformed
      nouvellePartie();
    }//GEN-LAST:event_rejouerBoutonActionPerformed

    private void moinsBoutonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_moinsBoutonActionPerformed
      // Works only on the field text: 5 becomes 4. Nothing is sent to Jeu until the bet button is
      // pressed, and no lower limit is applied here.
      int mise = Integer.parseInt(txtMise.getText())-1;
      txtMise.setText(Integer.toString(mise));
    }//GEN-LAST:event_moinsBoutonActionPerformed

    private void plusBoutonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_plusBoutonActionPerformed
      // Mirror of the minus button: 5 becomes 6, again only in the field.
      int mise = Integer.parseInt(txtMise.getText())+1;
      txtMise.setText(Integer.toString(mise));
    }//GEN-LAST:event_plusBoutonActionPerformed

    private void moiCarte0MouseClicked(MouseEvent evt) {//GEN-FIRST:event_moiCarte0MouseClicked
      // Cards can only be turned while the phase is 1; in any other phase a click does nothing.
      if (Jeu.phase != 1) // Ne peut pas tourner les cartes quand ce
                          // n'est pas le temps de miser
        return;

      // Trouver et tourner la carte clique
      JLabel src = (JLabel)evt.getComponent();
      // One handler serves all five labels, so the clicked card is found by comparing the event
      // source with each slot by reference.
      for (int i=0; i < 5; i++) {
        if (moiCartes[i] == src) {
          Jeu.moi.tourner(i);
          // Jeu.moi.tourner(i) flips the card in the model first; the icon then follows the card's
          // visible flag, showing the face when it is visible and the back otherwise.
          if (Jeu.moi.cartes[i].visible)
            moiCartes[i].setIcon(ImagesCartes.createImageCarte(Jeu.moi.cartes[i]));
          else
            moiCartes[i].setIcon(ImagesCartes.dos);
        }
      }
    }//GEN-LAST:event_moiCarte0MouseClicked

    private void moiCarte1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_moiCarte1MouseClicked
      // Delegates to the shared handler, which finds the slot from the event source itself.
      moiCarte0MouseClicked(evt);
    }//GEN-LAST:event_moiCarte1MouseClicked

    private void moiCarte2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_moiCarte2MouseClicked
      moiCarte0MouseClicked(evt);
    }//GEN-LAST:event_moiCarte2MouseClicked

    private void moiCarte3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_moiCarte3MouseClicked
      moiCarte0MouseClicked(evt);
    }//GEN-LAST:event_moiCarte3MouseClicked

    private void moiCarte4MouseClicked(MouseEvent evt) {//GEN-FIRST:event_moiCarte4MouseClicked
      moiCarte0MouseClicked(evt);
    }//GEN-LAST:event_moiCarte4MouseClicked

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JButton abandonnerBouton;
  private JLabel labelMise;
  private JPanel mainPanel;
  private JMenuBar menuBar;
  private JButton miserBouton;
  private JLabel moiCarte0;
  private JLabel moiCarte1;
  private JLabel moiCarte2;
  private JLabel moiCarte3;
  private JLabel moiCarte4;
  private JLabel moiStatus;
  private JButton moinsBouton;
  private JLabel ordinateurCarte0;
  private JLabel ordinateurCarte1;
  private JLabel ordinateurCarte2;
  private JLabel ordinateurCarte3;
  private JLabel ordinateurCarte4;
  private JLabel ordinateurStatus;
  private JButton plusBouton;
  private JProgressBar progressBar;
  private JButton rejouerBouton;
  private JLabel statusAnimationLabel;
  private JLabel statusMessageLabel;
  private JPanel statusPanel;
  private JTextField txtMise;
  // End of variables declaration//GEN-END:variables
  private final Timer messageTimer;
  private final Timer busyIconTimer;
  private final Icon idleIcon;
  /**
   * The length 15 fixes both the resource keys read and the modulo in the animation timer.
   */
  private final Icon[] busyIcons = new Icon[15];
  private int busyIconIndex = 0;
  /**
   * Null until showAboutBox first runs; kept afterwards so the same dialog is reused.
   */
  private JDialog aboutBox;
}
