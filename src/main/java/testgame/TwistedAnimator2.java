/*
 * Updates the wind and repaints the panel about every 100 ms, ignoring any failure.
 */
package testgame;

public class TwistedAnimator2 extends Thread{
  public void run(){

    while(true){
      try {
        sleep(100);
        Wind.update(System.currentTimeMillis());
        GamePanel.openReference.repaint();
      } catch (Exception e) {
      }
    }
  }
  
}
