/*
 * Samples Wind.update: windage is 0.015 at 500 ms, 0 at 1000, -0.015 at 1500, and 4500, four
 * seconds after 500, gives 0.015 again.
 */
package testgame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WindTest {
  
  @Test
  public void windSwingsTwiceInEachFourSecondPeriod(){
    long[] times = {0, 500, 1000, 1500, 4500};
    double[] windage = {0, 0.015, 0, -0.015, 0.015};
    for(int i = 0; i < times.length; i++){
      Wind.update(times[i]);
      assertEquals(windage[i], Wind.currentWindage, 1e-9);
    }
  }
}
