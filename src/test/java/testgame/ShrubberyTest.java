/*
 * Builds the test plants and checks the shape of every one.
 */
package testgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import melrozo.Joint;

import org.junit.Test;

public class ShrubberyTest {
  
  @Test
  public void eachPlantIsAPositionARootAndThreeToFiveUpwardSegments(){
    Shrubbery.initTestPlant();
    for(Joint position : Shrubbery.plants){
      double x = (double)position.variables.get("x");
      double y = (double)position.variables.get("y");
      assertTrue(x >= 0 && x < 1400 && y >= 600 && y < 900);
      assertEquals(1, position.offspring.size());
      Joint j = position.offspring.get(0);
      assertEquals(0.0, j.variables.get("y"));
      int segments = 0;
      // Each position joint holds one root at y 0, followed by a single chain of three to five
      // negative y offsets, which point up on screen; each offset must exceed -150 and the one
      // before it.
      double lastLength = -150;
      while(!j.offspring.isEmpty()){
        assertEquals(1, j.offspring.size());
        j = j.offspring.get(0);
        double length = (double)j.variables.get("y");
        assertTrue(length > lastLength && length < 0);
        lastLength = length;
        segments++;
      }
      assertTrue(segments >= 3 && segments <= 5);
    }
  }
}
