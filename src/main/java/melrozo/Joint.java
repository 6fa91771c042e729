/*
 * A node in a tree of animation joints: it holds a loosely typed variable map and its children in
 * offspring. getVariable picks one frame's value, whether the key holds a single value or a
 * per-frame list. printSubs and getAllObjects walk the subtree depth-first, each joint before its
 * children.
 */
package melrozo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class Joint {
  
  /**
   * Keys whose values are text rather than doubles; SkeletonLoader and getVariable check
   * stringKeys to decide how to parse or cast.
   */
  public static String[] stringKeysArray = new String[]{
    "image",
    "name",
    "offspring"
  };
  public static ArrayList<String> stringKeys = new ArrayList<String>(Arrays.asList(stringKeysArray));
  
  public HashMap<String,Object> variables = new HashMap<String,Object>();
  
  public ArrayList<Joint> offspring = new ArrayList<Joint>();
  
  public Joint parent;
   
  public String toString(){
    return ""+variables.get("name");
  }
   
  /**
   * init runs first so every numeric key starts as a zero Double; x and y then overwrite their
   * defaults.
   */
  public Joint(double x, double y){
    init();
    
    this.variables.put("x",x);
    this.variables.put("y",y);
  }
  
  /**
   * Numbers are stored as boxed Double so callers can cast getVariable results to double. No name
   * is set here, so toString gives "null" until a loader or caller adds one.
   */
  public void init(){
    variables.put("x",(double)0);
    variables.put("y",(double)0);
    variables.put("rotation",(double)0);
    
    variables.put("image", "imagename");
    variables.put("imageoffsetx",(double)0);
    variables.put("imageoffsety",(double)0);
    variables.put("imagesizex",(double)0);
    variables.put("imagesizey",(double)0);
    
  }
  
  /**
   * Writes this joint's name, each key=value pair and a comma-terminated child list, then a blank
   * line, then recurses into each child; a single child named "a" gives the line "offspring=a,".
   */
  public String printSubs(){
    StringBuffer returns = new StringBuffer();
    returns.append(variables.get("name"));
    returns.append("\n");
    for(String key : variables.keySet()){
      returns.append(key);
      returns.append("=");
      returns.append(variables.get(key));
      returns.append("\n");
    }
    returns.append("offspring=");
    for(Joint desc : offspring){
      returns.append(desc.variables.get("name"));
      returns.append(",");
    }
    returns.append("\n");
    returns.append("\n");
    for(Joint desc : offspring){
      returns.append(desc.printSubs());
    }
    return returns.toString();
  }
  
  /**
   * Preorder list: this joint first, then each child's whole subtree in offspring order.
   */
  public ArrayList<Joint> getAllObjects(){
    ArrayList<Joint> returns = new ArrayList<Joint>();
    
    returns.add(this);
    
    for(Joint j : this.offspring){
      returns.addAll(j.getAllObjects());
    }
    
    return returns;
  }
  
  // Per-frame values are stored as lists; a bad index or type falls back to 0.0
  public Object getVariable(String key, int iteration){
    // A value that is not a list is returned unchanged, whatever the iteration.
    if(variables.get(key) instanceof ArrayList){ 
      try{
        if(stringKeys.contains(key)) return (String)((ArrayList<?>) variables.get(key)).get(iteration);
        else return (Double)((ArrayList<?>) variables.get(key)).get(iteration);
      }
      catch(Exception e){
        e.printStackTrace();
        return (double)0;
      }
    }
    else return variables.get(key);
    
  }
  
  
}
