/*
 * Checks that ImageStore.init reads a project's sprite sheet and its tab-separated map from a
 * folder under anim and stores one cut-out image per named line. The test writes both files itself
 * and deletes them in the finally block.
 */
package melrozo;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ImageStoreTest {
  
  @Test
  public void initCutsEachNamedRegionAndSkipsShortLines() throws IOException {
    File project = new File("anim/imagestoretest");
    File sheet = new File(project, "image.png");
    File map = new File(project, "imagemap.txt");
    project.mkdirs();
    try {
      BufferedImage img = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
      img.setRGB(10, 5, 0xff0000);
      ImageIO.write(img, "png", sheet);
      // The line holding only a name has no coordinates and must not stop loading; the fractional
      // width 20.7 is expected back as a width of 20.
      Files.writeString(map.toPath(), "whole\t0\t0\t30\t20\nshort\ncorner\t10\t5\t20.7\t15\n");
      ImageStore.init("imagestoretest");
      assertEquals(20, ImageStore.images.get("whole").getHeight());
      BufferedImage corner = ImageStore.images.get("corner");
      assertEquals(20, corner.getWidth());
      assertEquals(15, corner.getHeight());
      // The red pixel placed at (10,5) must appear at the corner image's origin, which shows the
      // cut starts at the given x and y.
      assertEquals(0xff0000, corner.getRGB(0,0) & 0xffffff);
    } finally {
      sheet.delete();
      map.delete();
      project.delete();
    }
  }
}
