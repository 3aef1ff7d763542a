/*
 * Maps names to integer ids drawn from a counter starting at 6, above the fixed values 1 to 5 that
 * the getters return.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IdAllocator {

   private int nextId = 6;
   private Map<String, Integer> ids = new HashMap();


   public int getOne() {
      return 1;
   }
   public int getTwo() {
      return 2;
   }
   public int getThree() {
      return 3;
   }
   public int getFour() {
      return 4;
   }
   public int getFive() {
      return 5;
   }

   public int getOrAssignId(String name) {
      if (this.ids.get(name) == null) {
         this.ids.put(name, Integer.valueOf(this.nextId++));
      }

      return this.ids.get(name).intValue();
   }

   /**
    * For a new name, reserves size ids: with the counter at 7 and size 3, it returns 7 and the
    * next id becomes 10. A known name reserves nothing.
    */
   public int reserveRange(String name, int size) {
      if (this.ids.get(name) == null) {
         this.ids.put(name, Integer.valueOf(this.nextId));
         this.nextId += size;
      }

      return this.ids.get(name).intValue();
   }

   public int peekNextId() {
      return this.nextId;
   }
}
