import melrozo.ImageStore;
import melrozo.Joint;
import melrozo.SkeletonLoader;
import testgame.GamePanel;

/**
 * Loads the sample project's sprite sheet and a keyframe file (walk when none is named), then
 * prints the skeleton and, frame by frame, each joint's rotation and image.
 */
public class PrintSkeleton {
  public static void main(String[] args){
    // With no argument, the walk keyframes are printed.
    String name = args.length > 0 ? args[0] : "walk";
    ImageStore.init("dog");
    Joint skeleton = SkeletonLoader.loadSkeleton(GamePanel.getFrameFileDir(name));
    System.out.println(skeleton.printSubs());
    // Duration is a scalar, so reading it at frame 0 is enough. Frames run from 0 up to just below
    // it.
    double duration = (double)skeleton.getVariable("duration", 0);
    for(int frame = 0; frame < duration; frame++){
      System.out.println("frame " + frame);
      for(Joint j : skeleton.getAllObjects()){
        Object image = j.getVariable("image", frame);
        // "not found" flags a frame's image name that has no key in ImageStore.images.
        System.out.println("  " + j + " rotation=" + j.getVariable("rotation", frame) + " image=" + image
            + (ImageStore.images.containsKey(image) ? " (found)" : " (not found)"));
      }
    }
  }
}
