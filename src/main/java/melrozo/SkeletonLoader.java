/*
 * Builds a joint tree from a key-frame text file made of blank-line-separated blocks of key=value
 * lines. Bracketed values become per-frame lists, and lastMaxFrames keeps the longest list's
 * length. Once all blocks are read, each joint's comma-separated offspring names are resolved
 * through the name map. The joint named masternode is returned, carrying a duration equal to that
 * length.
 */
package melrozo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;

public class SkeletonLoader {
  
  /**
   * Static and reset on each load, so it holds the frame count of the latest file read.
   */
  public static int lastMaxFrames = 0;
  
  public static Joint loadSkeleton(String keyFrameName){
    
    HashMap<String,Joint> jointHash = new HashMap<String,Joint>();
    
    try {
      BufferedReader in = new BufferedReader(new FileReader(keyFrameName));
      
      lastMaxFrames = 0;

      while(in.ready()){
        // Each block starts from a fresh Joint with init defaults, so keys the file omits stay
        // zero.
        Joint currentJoint = new Joint(0,0);
        while(in.ready()){
          
          String line = in.readLine();
          // An empty line closes the current block.
          if(line.length()==0) break;
          
          // Only the text between the first and second '=' is kept; "a=b=c" gives key "a" and
          // value "b".
          String[] units = line.split("=");
          if(units.length<2) continue;
          String key = units[0];
          String value = units[1];
          if(value.startsWith("[")){
            ArrayList<Object> objects = new ArrayList<Object>();
            value = value.replace("[","");
            value = value.replace("]","");
            
            // Example: x=[1, 2, q] stores 1.0, 2.0 and 0.0, because an entry that won't parse
            // becomes zero; string keys keep each entry as trimmed text instead.
            for(String str : value.split(",")){
              if(Joint.stringKeys.contains(key)) objects.add(str.trim());
              else{
                double attempt = 0;
                try{attempt = Double.parseDouble(str);}
                catch(Exception e){};
                objects.add(attempt);
              }
            }
            currentJoint.variables.put(key, objects);
            if(objects.size()>lastMaxFrames) lastMaxFrames = objects.size();
          }
          else{
            if(Joint.stringKeys.contains(key)) currentJoint.variables.put(key, value);
            else{
              double attempt = 0;
              try{attempt = Double.parseDouble(value);}
              catch(Exception e){};
              currentJoint.variables.put(key,attempt);
            }
          }
        }
        
        String name = (String)currentJoint.variables.get("name");
        // Blocks without a name are dropped and can't be reached as anyone's offspring.
        if(name!=null){
          jointHash.put(name,currentJoint);
        }
      }
      in.close();
      
      for(Joint joint : jointHash.values()){
        String offspringString = (String)joint.variables.get("offspring");
        if(offspringString!=null){
          String[] offspringArray = offspringString.split(",");
          if(offspringArray.length>0){
            for(int pos = 0; pos < offspringArray.length; pos++){
              String offspringAtPos = offspringArray[pos];
              if(offspringAtPos.length()>0){
                // A name with no matching block adds null, which drawJoint skips by returning
                // early.
                joint.offspring.add(jointHash.get(offspringAtPos));
              }
            }
          }
        }
        // The raw name list is removed once resolved, so printSubs shows only the resolved
        // offspring.
        joint.variables.remove("offspring");
      }
      
    } catch(Exception e){
      throw new RuntimeException(e);
    }
    jointHash.get("masternode").variables.put("duration",(double)lastMaxFrames);
    return jointHash.get("masternode");
  }
}
