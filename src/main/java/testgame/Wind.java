package testgame;

public class Wind{
  
  public static double currentWindage = 0;
  
  public static void windMethod(long timeDiff){
    // 4000 ms period mapped onto 0 to 4π, so the sine completes two swings every four seconds.
    double form1 = (Math.PI*(timeDiff%4000)/1000);
    // Amplitude 0.015 radians, under one degree per joint.
    currentWindage = Math.sin(form1)*0.015;
  }
  
  
}
