/*
 * Draws joints onto a 400 by 450 off-screen image through GamePanel.drawJoint and checks single
 * pixels. JUnit builds a new instance for each test, so each test gets a fresh panel and an
 * all-black canvas.
 */
package testgame;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import melrozo.ImageStore;
import melrozo.Joint;

import org.junit.Test;

public class GamePanelTest {
  
  GamePanel panel = new GamePanel();
  BufferedImage img = new BufferedImage(400, 450, BufferedImage.TYPE_INT_RGB);
  Graphics2D g = img.createGraphics();
  
  @Test
  public void childrenTurnByTheAccumulatedRotationAndNullChildrenAreSkipped(){
    Joint parent = new Joint(0,0);
    parent.variables.put("rotation", Math.PI/2);
    Joint child = new Joint(0,-100);
    child.variables.put("rotation", Math.PI/2);
    child.offspring.add(new Joint(0,-100));
    parent.offspring.add(null);
    parent.offspring.add(child);
    // The child's offset (0,-100), turned by the parent's π/2, lands at (300,300); the
    // grandchild's (0,-100), turned by the accumulated π, lands at (300,400). The checked green
    // pixels are the midpoints of those two segments, while (200,250) on the unturned path stays
    // black.
    panel.drawJoint(g, parent, 0, 200, 300, false);
    int green = panel.plantGreen.getRGB();
    assertEquals(green, img.getRGB(250,300));
    assertEquals(green, img.getRGB(300,350));
    assertEquals(Color.black.getRGB(), img.getRGB(200,250));
  }
  
  @Test
  public void aJointShowsTheImageNamedInImageStore(){
    BufferedImage leaf = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
    leaf.createGraphics().fillRect(0,0,4,4);
    ImageStore.images.put("leaf", leaf);
    Graphics2D moved = (Graphics2D) g.create();
    moved.translate(0, 200);
    for(String name : new String[]{"leaf","unknown"}){
      Joint j = new Joint(0,0);
      j.variables.put("image", name);
      j.variables.put("imagesizex", 20.0);
      j.variables.put("imagesizey", 20.0);
      // The known image is drawn at x 100 and the unknown name at x 300 on the plain canvas, and
      // the known one again at (200,100) through a copy translated down by 200.
      panel.drawJoint(g, j, 0, name.equals("leaf") ? 100 : 300, 100, false);
      if(name.equals("leaf")) panel.drawJoint(moved, j, 0, 200, 100, false);
    }
    // White ten pixels above a joint shows the filled leaf was drawn there, including under the
    // translation at y 290; at x 300 the unknown name leaves black.
    assertEquals(Color.white.getRGB(), img.getRGB(100,90));
    assertEquals(Color.white.getRGB(), img.getRGB(200,290));
    assertEquals(Color.black.getRGB(), img.getRGB(300,90));
  }
}
