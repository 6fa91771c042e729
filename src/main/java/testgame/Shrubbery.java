/*
 * Generates the test scene: 100 plants from a fixed-seed Random, so every run gives the same
 * layout. Each plant is a position joint at a random ground point, a root at its origin, and a
 * chain of three to five stalk segments. Each segment is shorter and less tilted than the one
 * before.
 */
package testgame;

import melrozo.Joint;

import java.util.ArrayList;
import java.util.Random;

public class Shrubbery{
  
  public static ArrayList<Joint> plants = new ArrayList<Joint>();
  
  public static Random r = new Random(123);
   
  public static void initTestPlant(){
    for(int i = 0; i < 100; i++){
      randomPlant();
    }
  }
  
  public static void randomPlant(){
    double placement = r.nextDouble()*1400;
    double offset = r.nextDouble()*300;
    Joint position = new Joint(placement,600+offset);
    Joint root = new Joint(0,0);
    
    position.offspring.add(root);

    
    Joint lastJoint = root;
    
    // Negative so the stalk points up the screen, between 50 and 150 pixels long; for example -100
    // shrinks to -80, then -64.
    double length = -(r.nextDouble()*100)-50;
    double rotation = (r.nextDouble()*0.2)-0.1;
    
    int stalksRequired = 3+r.nextInt(3);
    for(int i = 0; i < stalksRequired; i++){
      Joint j = addStalkNode(lastJoint,length,rotation);
      lastJoint = j;
      
      length *= 0.8;
      rotation *= 0.9;
      
    }
    
    plants.add(position);
    
  }
  
  public static Joint addStalkNode(Joint j, double length, double rotation){
    // The segment's end lies length pixels along its parent's axis, before rotation.
    Joint offspringSegment = new Joint(0,length);
    offspringSegment.variables.put("rotation", rotation);
    j.offspring.add(offspringSegment);
    return offspringSegment;
  }
}
