/*
 * Starts the whole mini game, waits up to five seconds for the animation counter to advance and
 * the wind to become nonzero, then paints the panel into an image to check sky, ground and plants.
 * The window is disposed in the finally block even when an assertion fails.
 */
package testgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class MiniGameTest {
  
  @Test
  public void gameShowsAFieldThatTheAnimatorSways() throws Exception {
    MiniGame game = new MiniGame();
    try {
      assertEquals(100, Shrubbery.plants.size());
      int frame = GamePanel.animationIteration;
      long end = System.currentTimeMillis()+5000;
      // Polls every 50 ms until the frame counter has moved and the wind has picked up, or the
      // deadline passes.
      while((GamePanel.animationIteration==frame || Wind.currentWindage==0) && System.currentTimeMillis()<end){
        Thread.sleep(50);
      }
      assertNotEquals(frame, GamePanel.animationIteration);
      assertNotEquals(0, Wind.currentWindage, 0);
      
      GamePanel panel = GamePanel.openReference;
      BufferedImage img = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
      SwingUtilities.invokeAndWait(() -> panel.paint(img.createGraphics()));
      int sky = panel.skyBlue.getRGB(), ground = panel.brown.getRGB(), green = panel.plantGreen.getRGB();
      int edges = 0, plantPixels = 0;
      for(int x = 0; x < img.getWidth(); x++){
        assertEquals(sky, img.getRGB(x,10));
        assertEquals(ground, img.getRGB(x,img.getHeight()-5));
        // A column with sky at row 599 and ground at row 600 counts as the expected horizon at y
        // 600.
        if(img.getRGB(x,599)==sky && img.getRGB(x,600)==ground) edges++;
        for(int y = 0; y < img.getHeight(); y++){
          if(img.getRGB(x,y)==green) plantPixels++;
        }
      }
      assertTrue(edges > 0);
      assertTrue(plantPixels > 10000);
    } finally {
      game.dispose();
    }
  }
}
