/*
 * Immutable menu entry made of an int id, a string resource and an icon resource, compared field
 * by field.
 */
package app.effects;

import dataclass.HashCombiner;
import dataclass.StringBuilderHelper;

import runtime.ToStringFieldHelper;

import org.jetbrains.annotations.NotNull;

public final class MenuItem2 {
   public final int id;
   public final int stringRes;
   public final int iconRes;

   public MenuItem2(int id, int stringRes, int iconRes) {
      this.id = id;
      this.stringRes = stringRes;
      this.iconRes = iconRes;
   }

   @Override
   public boolean equals(Object other) {
      // The same object returns true at once; any other object must be a MenuItem2 with all three
      // ints equal.
      if (this != other) {
         if (other instanceof MenuItem2) {
            MenuItem2 that = (MenuItem2)other;
            if (this.id == that.id && this.stringRes == that.stringRes && this.iconRes == that.iconRes) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int idHash = Integer.hashCode(this.id) * 31;
      // The id hash times 31 is mixed with stringRes by HashCombiner, then iconRes is added as its
      // own Integer.hashCode.
      int combined = HashCombiner.combine(this.stringRes, idHash, 31);
      return Integer.hashCode(this.iconRes) + combined;
   }

   @Override
   @NotNull
   public String toString() {
      // The printed label starts with "MenuItem(", not the class name, so searches in logs must
      // use that text.
      return ToStringFieldHelper.appendAndClose(StringBuilderHelper.startWithTwoInts("MenuItem(id=", this.id, ", stringRes=", this.stringRes, ", iconRes="), this.iconRes, ")");
   }
}
