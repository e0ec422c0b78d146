/*
 * Builds a fixed-size dialog with one title label and one close button. The label and title texts
 * come from the Swing Application Framework resource map for this class. The button's action is
 * the @Action method closeAboutBox, looked up by name in the framework's action map. The
 * constructor lays everything out and packs it, and both the button and the window's close control
 * dispose the dialog.
 */
package selvoTec;

import java.awt.Frame;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * The about dialog, opened from the Help menu by PokerJavView.showAboutBox.
 */
public class PokerJavAboutBox extends JDialog {

  /**
   * Passing the parent to JDialog makes that frame the dialog's owner, and every component exists
   * before the constructor returns.
   */
  public PokerJavAboutBox(Frame parent) {
    super(parent);
    initComponents();
  }

  @Action
  public void closeAboutBox() {
    dispose();
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    closeButton = new JButton();
    JLabel appTitleLabel = new JLabel();

    // The window's close control releases the dialog just as the close button does.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    // Keys are resolved for PokerJavAboutBox.class, so "title" and "appTitleLabel.text" must exist
    // in this class's resources.
    ResourceMap resourceMap = Application.getInstance(PokerJavApp.class).getContext().getResourceMap(PokerJavAboutBox.class);
    setTitle(resourceMap.getString("title")); // NOI18N
    // PokerJavViewTest finds the open dialog among all windows by this name.
    setName("aboutBox"); // NOI18N
    setResizable(false);

    // The action map is bound to this instance, so the looked-up action runs closeAboutBox on this
    // dialog.
    ActionMap actionMap = Application.getInstance(PokerJavApp.class).getContext().getActionMap(PokerJavAboutBox.class, this);
    closeButton.setAction(actionMap.get("closeAboutBox")); // NOI18N
    closeButton.setName("closeButton"); // NOI18N

    appTitleLabel.setText(resourceMap.getString("appTitleLabel.text")); // NOI18N
    appTitleLabel.setName("appTitleLabel"); // NOI18N

    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createSequentialGroup()
      .addContainerGap()
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
        .addComponent(appTitleLabel)
        .addComponent(closeButton))
      .addContainerGap()
    );
    // The label sits above the button with a fixed 18-pixel gap.
    layout.setVerticalGroup(
      layout.createSequentialGroup()
      .addContainerGap()
      .addComponent(appTitleLabel)
      .addGap(18, 18, 18)
      .addComponent(closeButton)
      .addContainerGap()
    );

    // pack sizes the dialog to the layout's preferred size, which stays final because resizing is
    // off.
    pack();
  }// </editor-fold>//GEN-END:initComponents

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JButton closeButton;
  // End of variables declaration//GEN-END:variables
}
