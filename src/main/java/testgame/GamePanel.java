/*
 * Paints the scene: a sky band above y=600, ground below it, then each Shrubbery plant through
 * drawJoint, which recurses down the joint tree. A joint's point is its local x,y rotated by its
 * ancestors' summed rotation and added to its parent's point. The stalk line, image box and any
 * ImageStore image are drawn around that point, and Wind's sway is added at every level. Each
 * paint advances the shared frame counter used by getVariable.
 */
package testgame;

import melrozo.ImageStore;
import melrozo.Joint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.JPanel;

public class GamePanel extends JPanel {
  
  /**
   * Set by the constructor so the animator thread can repaint the last panel built.
   */
  public static GamePanel openReference;
  
  public HashMap<String,Joint> animations = new HashMap<String,Joint>();
  /**
   * Frame index passed to every getVariable call; static, so all panels share it.
   */
  public static int animationIteration = 0;
  
  public GamePanel(){
    openReference = this;
    
    setFocusable(true);
  }
  
  Color skyBlue = Color.decode("#92feff"); 
  Color brown = Color.decode("#664c0f"); 
  Color plantGreen = Color.decode("#197e17"); 
  
  /**
   * Caches strokes by integer width so each width is built only once.
   */
  HashMap<Integer,BasicStroke> strokes = new HashMap<Integer,BasicStroke>();
   
  public void paint(Graphics graphics){
    
    Graphics2D g = (Graphics2D) graphics;
    
    g.setColor(skyBlue);
    g.fillRect(0,0,getWidth(),600);
    g.setColor(brown);
    g.fillRect(0,600,getWidth(),getHeight());
    
    
    for(Joint j : Shrubbery.plants){
      double x = (double)j.getVariable("x", animationIteration);
      double y = (double)j.getVariable("y", animationIteration);
      // The position joint itself is never drawn; it only supplies the starting point for its
      // children, with zero rotation.
      for(Joint k : j.offspring){
        drawJoint(g,k,0,x,y,false);
      }
    }
    
    animationIteration++;
    // Cycles through frames 1 to 8; frame 0 is used only by the first paint.
    if(animationIteration>=9) animationIteration = 1;
  }
  
  public void drawJoint(Graphics2D g, Joint joint, double rotation, double offsetX, double offsetY, boolean tweenMode){
    
    if(joint == null) return;
    
    boolean debugSkeleton = true;
    boolean debugImageBoxes = true;
    boolean debugJoints = false;
    Color skeletonColor = Color.green;
    Color boxColor = Color.red;
    Color jointColor = Color.red;
    if(tweenMode){
      debugSkeleton = false;
      debugJoints = false;
      boxColor = Color.gray;
    }
    
    double x = (double)joint.getVariable("x", animationIteration);
    double y = (double)joint.getVariable("y", animationIteration);
    
    // rotate the joint's local position by the accumulated parent rotation
    double xNew = offsetX + (x*Math.cos(rotation) - y*Math.sin(rotation)); 
    double yNew = offsetY + (x*Math.sin(rotation) + y*Math.cos(rotation)); 
    
    Stroke stroke = g.getStroke();
    if(debugSkeleton){
      g.setColor(plantGreen);
      // Lines get wider further down the screen: a parent at y=700 gives width 10, while one above
      // y=70 gives width 0, the thinnest line.
      int strokeSize = (int)(offsetY/70);
      if(!strokes.containsKey(strokeSize)){
        strokes.put(strokeSize,new BasicStroke(strokeSize));
      }
      g.setStroke(strokes.get(strokeSize));
      g.drawLine((int)xNew,(int)yNew,(int)offsetX,(int)offsetY);
    }
    // Restores the caller's stroke so the width doesn't leak into later drawing.
    g.setStroke(stroke);
    
    // The selection circle is only drawn while debugJoints is on.
    Ellipse2D selection = new Ellipse2D.Double(xNew-10, yNew-10, 20, 20);
    if(debugJoints){
      g.setColor(jointColor);
      g.drawOval((int)xNew-2, (int)yNew-2, 4, 4);
      g.draw(selection);
    }
    
    double r = (double)joint.getVariable("rotation", animationIteration);
    
    // Windage is added at each joint and passed down through rotation+r, so the sway builds up
    // along a stalk and deeper segments bend further.
    r += Wind.currentWindage;
    
    
    double imagesizex = (double)joint.getVariable("imagesizex", animationIteration);
    double imagesizey = (double)joint.getVariable("imagesizey", animationIteration);
    
    AffineTransform gt = g.getTransform();
    // Rotates on top of the Graphics' own transform, keeping its translation and scale.
    AffineTransform at = new AffineTransform(gt);
    at.rotate(rotation+r, xNew, yNew);
    g.setTransform(at);
    
    
    Rectangle2D imageRect;
    double imageoffsetx = (double)joint.getVariable("imageoffsetx", animationIteration);
    double imageoffsety = (double)joint.getVariable("imageoffsety", animationIteration);
    // The box is centred on the joint point horizontally and sits above it by its height, then
    // moves by the offsets; a 20x40 box at (100,300) runs from (90,260) to (110,300).
    imageRect = new Rectangle2D.Double(xNew-(imagesizex/2)+imageoffsetx, yNew-imagesizey+imageoffsety, imagesizex, imagesizey);
    
    if(debugImageBoxes){
      g.setColor(boxColor);
      g.draw(imageRect);
    }
    
    
    String imageName = (String)joint.getVariable("image", animationIteration);
    BufferedImage image = ImageStore.images.get(imageName);
    if(image!=null){
      
      // The image fills the same rectangle as the debug box, under the same rotation.
      g.drawImage(image.getScaledInstance(-1, -1, Image.SCALE_FAST), (int)(xNew-(imagesizex/2)+imageoffsetx), (int)(yNew-imagesizey+imageoffsety), (int)imagesizex, (int)imagesizey, null);
    }
    
    // Restores the transform before recursing, so children get their rotation only through the
    // rotation argument and not twice.
    g.setTransform(gt);
    
    if(joint.offspring.size()>0){
      for(Joint j : joint.offspring){
        drawJoint(g,j,rotation+r,xNew,yNew,tweenMode);
      }
    }
  }
  
  public static String getFrameFileDir(String name){
    return "anim/dog/keyframes/"+name;
  }
  
}
