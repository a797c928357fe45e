/*
 * Orders values by kind. Kind 0 compares byte arrays by length, then by the first differing signed
 * byte; any other kind compares Double values.
 */
package app.util;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
   public final int kind;

   public ValueComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            byte[] left = (byte[]) first;
            byte[] right = (byte[]) second;
            if (left.length != right.length) {
               return left.length - right.length;
            }
            for (int index = 0; index < left.length; ++index) {
               byte leftByte = left[index];
               byte rightByte = right[index];
               if (leftByte != rightByte) {
                  // Bytes are signed, so {1, -1} sorts before {1, 2} because -1 - 2 = -3. {9}
                  // sorts before {0, 0} on length alone.
                  return leftByte - rightByte;
               }
            }
            return 0;
         }
         default:
            return ((Double) first).compareTo((Double) second);
      }
   }
}
