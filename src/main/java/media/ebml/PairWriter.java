/*
 * Puts two int values under their keys; if both keys are equal, secondValue wins.
 */
package media.ebml;

import java.util.HashMap;

public final class PairWriter {

   public static void putPairs(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
      map.put(firstKey, firstValue);
      map.put(secondKey, secondValue);
   }
}
