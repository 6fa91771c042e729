/*
 * Slices one sprite sheet into named sub-images. Each tab-separated line of imagemap.txt gives a
 * name, x, y, width and height, with decimals cut to int. Each cut region goes into the shared
 * static map, where GamePanel looks it up by a joint's image value.
 */
package melrozo;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;

import javax.imageio.ImageIO;

public class ImageStore {
  
  public static HashMap<String,BufferedImage> images = new HashMap<String,BufferedImage>();
  
  public static void init(String projectname){
    
    // Any exception, such as a missing file or a malformed line, ends the whole load silently;
    // images stored before it stay in the map.
    try (BufferedReader in = new BufferedReader(new FileReader("anim/"+projectname+"/imagemap.txt"))) {
      BufferedImage img = ImageIO.read(new File("anim/"+projectname+"/image.png"));
      while(in.ready()){
        String[] line = in.readLine().split("\t");
        // Blank lines split into a single field and are skipped here.
        if(line.length<2) continue;
        
        String newImageName = line[0];
        int x = (int)Double.parseDouble(line[1]);
        int y = (int)Double.parseDouble(line[2]);
        int width = (int)Double.parseDouble(line[3]);
        int height = (int)Double.parseDouble(line[4]);
        
        BufferedImage newImg = img.getSubimage(x, y, width, height);
        images.put(newImageName, newImg);
        
        
      }
    }
    catch(Exception e){
    }
    System.out.println(images);
  }
  
}
