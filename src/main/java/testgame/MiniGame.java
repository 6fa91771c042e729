/*
 * Opens a 1400x1000 window that exits on close. It builds the test plants before the panel exists
 * and starts the animator thread, which repaints the panel.
 */
package testgame;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class MiniGame extends JFrame {
  public MiniGame(){
    
    setSize(1400,1000);
    setLayout(new BorderLayout());
    
    Shrubbery.initTestPlant();
    
    GamePanel panel = new GamePanel();
    // Repaints through GamePanel.openReference, which the panel above has just set.
    TwistedAnimator2 animator = new TwistedAnimator2();
    animator.start();
    
    add(panel,BorderLayout.CENTER);
    
    setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    setVisible(true);
  }
  
  public static void main(String[] args){
    new MiniGame();
  }
}
