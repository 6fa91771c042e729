/*
 * Turns the clock into a sway of up to 0.015 radians, repeating every two seconds.
 */
package testgame;

public class Wind{
  
  public static double currentWindage = 0;
  
  public static void update(long timeMillis){
    double phase = (Math.PI*(timeMillis%4000)/1000);
    currentWindage = Math.sin(phase)*0.015;
  }
  
  
}
