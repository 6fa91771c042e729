package testgame;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class MiniGame extends JFrame {
  public MiniGame(){
    
    setSize(1400,1000);
    setLayout(new BorderLayout());
    
    // Plants must exist before the panel's first paint iterates over them.
    Shrubbery.initTestPlant();
    
    GamePanel dp = new GamePanel();
    // Started before the panel exists; the early NullPointerException is caught and swallowed in
    // its loop.
    TwistedAnimator2 anime = new TwistedAnimator2();
    anime.start();
    
    add(dp,BorderLayout.CENTER);
    
    setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    setVisible(true);
  }
  
  public static void main(String[] args){
    new MiniGame();
  }
}
