/*
 * Tests SkeletonLoader on the sample walk file and on small keyframe files written into a
 * temporary folder. Each file is a series of blank-line-separated blocks of key=value lines, and
 * the block named masternode is the root. The tests cover child order, per-frame list values, the
 * missing-root failure and reloading the text that printSubs produces.
 */
package melrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testgame.GamePanel;

public class SkeletonLoaderTest {
  
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  
  /**
   * Writes the text to a new file in the rule's temporary folder, which JUnit removes after each
   * test, and returns its path for loadSkeleton.
   */
  String write(String keyframes) throws IOException {
    File file = folder.newFile();
    Files.writeString(file.toPath(), keyframes);
    return file.getPath();
  }
  
  @Test
  public void theSampleWalkFindsItsImagesInEveryFrame(){
    ImageStore.init("dog");
    Joint skeleton = SkeletonLoader.loadSkeleton(GamePanel.getFrameFileDir("walk"));
    assertEquals("[masternode, head, frontleg, backleg, tail]", skeleton.getAllObjects().toString());
    // Every joint's image name in every frame up to the stored duration must be a key that
    // ImageStore loaded from the dog sheet.
    for(int frame = 0; frame < (double)skeleton.variables.get("duration"); frame++){
      for(Joint j : skeleton.getAllObjects()){
        assertTrue(ImageStore.images.containsKey(j.getVariable("image", frame)));
      }
    }
  }
  
  @Test
  public void loadsChildrenInOrderAndPerFrameValues() throws IOException {
    Joint root = SkeletonLoader.loadSkeleton(write("name=masternode\noffspring=b,ghost,a,\n\n"
        + "name=a\nrotation=[0,0.5,x]\nimage=[p,q]\n\nname=b\nx=abc\n"));
    // The unknown name ghost leaves a null in its slot, the trailing comma adds no child, and the
    // offspring line is not kept as a variable. The non-numeric entries x and abc read back as
    // 0.0, and duration is expected to be 3.0, matching the three-entry rotation list.
    assertEquals("[b, null, a]", root.offspring.toString());
    assertFalse(root.variables.containsKey("offspring"));
    Joint a = root.offspring.get(2);
    assertEquals(0.5, a.getVariable("rotation", 1));
    assertEquals(0.0, a.getVariable("rotation", 2));
    assertEquals("q", a.getVariable("image", 1));
    assertEquals(0.0, root.offspring.get(0).getVariable("x", 0));
    assertEquals(3.0, root.variables.get("duration"));
  }
  
  @Test(expected = NullPointerException.class)
  public void aFileWithoutMasternodeThrows() throws IOException {
    SkeletonLoader.loadSkeleton(write("name=leg\nx=1\n"));
  }
  
  @Test
  public void printSubsLoadsBackAsTheSameTree() throws IOException {
    Joint root = SkeletonLoader.loadSkeleton(write("name=masternode\nimage=body\noffspring=leg,\n\n"
        + "name=leg\nrotation=[0,0.2]\nimage=[legA,legB]\n"));
    List<Joint> before = root.getAllObjects();
    // The printSubs text is fed back through write and loadSkeleton; both trees must list the same
    // joints in the same order with equal variable maps.
    List<Joint> after = SkeletonLoader.loadSkeleton(write(root.printSubs())).getAllObjects();
    assertEquals(before.toString(), after.toString());
    for(int i = 0; i < before.size(); i++){
      assertEquals(before.get(i).variables, after.get(i).variables);
    }
  }
}
