/*
 * Exercises Joint's per-frame variable lookup and the flattening of its offspring tree.
 */
package melrozo;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class JointTest {
  
  @Test
  public void getVariableGivesAScalarInEveryFrameAndAListByFrame(){
    Joint j = new Joint(3,0);
    j.variables.put("rotation", new ArrayList<Object>(Arrays.asList(0.1, 0.2)));
    // The first constructor argument reads back as x in any frame, a list value is indexed by
    // frame, and a frame past the list's end gives 0.0.
    assertEquals(3.0, j.getVariable("x", 7));
    assertEquals(0.2, j.getVariable("rotation", 1));
    assertEquals(0.0, j.getVariable("rotation", 2));
  }
  
  @Test
  public void getAllObjectsListsTheTreeInPreOrder(){
    Joint[] joints = new Joint[4];
    for(int i = 0; i < 4; i++){
      joints[i] = new Joint(0,0);
      joints[i].variables.put("name", "abcd".substring(i,i+1));
    }
    // Joint a has children b and d, and b has child c, so pre-order visits a, b, c, d.
    joints[0].offspring.add(joints[1]);
    joints[1].offspring.add(joints[2]);
    joints[0].offspring.add(joints[3]);
    assertEquals("[a, b, c, d]", joints[0].getAllObjects().toString());
  }
}
