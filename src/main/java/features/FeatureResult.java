/*
 * Feature availability snapshot with two forms: NoResult, a shared all-false value, and Result,
 * which also carries a paywall flag. The base class stores checkout, sheets and template flags and
 * exposes getters for them. Result keeps its own copies of those three fields and overrides the
 * getters to read them. It compares and hashes all four flags.
 */
package features;

import org.jetbrains.annotations.NotNull;

public abstract class FeatureResult {
   public final boolean checkoutEnabled;
   public final boolean googleSheetsEnabled;
   public final boolean pageTemplatesEnabled;

   public FeatureResult(boolean checkoutEnabled, boolean googleSheetsEnabled, boolean pageTemplatesEnabled) {
      this.checkoutEnabled = checkoutEnabled;
      this.googleSheetsEnabled = googleSheetsEnabled;
      this.pageTemplatesEnabled = pageTemplatesEnabled;
   }

   public boolean getCheckoutEnabled() {
      return this.checkoutEnabled;
   }

   public boolean getGoogleSheetsEnabled() {
      return this.googleSheetsEnabled;
   }

   public boolean getPageTemplatesEnabled() {
      return this.pageTemplatesEnabled;
   }

   /**
    * Every instance is equal to every other and shares one hash, whatever flags it was built with;
    * INSTANCE holds all three flags false.
    */
   public static final class NoResult extends FeatureResult {
      @NotNull
      public static final FeatureResult.NoResult INSTANCE = new FeatureResult.NoResult(false, false, false);

      public NoResult(boolean checkoutEnabled, boolean googleSheetsEnabled, boolean pageTemplatesEnabled) {
         super(checkoutEnabled, googleSheetsEnabled, pageTemplatesEnabled);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof FeatureResult.NoResult)) {
            return false;
         } else {
            return true;
         }
      }

      @Override
      public final int hashCode() {
         return -2140373662;
      }

      @Override
      @NotNull
      public final String toString() {
         return "NoResult";
      }
   }

   public static final class Result extends FeatureResult {
      /**
       * These fields have the same names as the base-class fields; the constructor sets both
       * copies to the same values, and the overridden getters read these.
       */
      public boolean checkoutEnabled;
      public boolean googleSheetsEnabled;
      public boolean marathonPaywallEnabled;
      public boolean pageTemplatesEnabled;

      /**
       * The argument order puts marathonPaywallEnabled last, after pageTemplatesEnabled, which
       * differs from the field declaration order.
       */
      public Result(boolean checkoutEnabled, boolean googleSheetsEnabled, boolean pageTemplatesEnabled, boolean marathonPaywallEnabled) {
         super(checkoutEnabled, googleSheetsEnabled, pageTemplatesEnabled);
         this.checkoutEnabled = checkoutEnabled;
         this.googleSheetsEnabled = googleSheetsEnabled;
         this.pageTemplatesEnabled = pageTemplatesEnabled;
         this.marathonPaywallEnabled = marathonPaywallEnabled;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof FeatureResult.Result)) {
            return false;
         } else {
            FeatureResult.Result result = (FeatureResult.Result)other;
            // Compares all four flags one by one; the type check above means a NoResult never
            // equals a Result, even with the same three flags.
            if (this.checkoutEnabled != result.checkoutEnabled) {
               return false;
            } else if (this.googleSheetsEnabled != result.googleSheetsEnabled) {
               return false;
            } else if (this.pageTemplatesEnabled != result.pageTemplatesEnabled) {
               return false;
            } else {
               return this.marathonPaywallEnabled == result.marathonPaywallEnabled;
            }
         }
      }

      @Override
      public final boolean getCheckoutEnabled() {
         return this.checkoutEnabled;
      }

      @Override
      public final boolean getGoogleSheetsEnabled() {
         return this.googleSheetsEnabled;
      }

      @Override
      public final boolean getPageTemplatesEnabled() {
         return this.pageTemplatesEnabled;
      }

      @Override
      public final int hashCode() {
         // Combines the four flags with multiplier 31 in the order checkout, sheets, templates,
         // paywall, using Boolean.hashCode (1231 for true, 1237 for false); all false gives
         // 38079808.
         return ((Boolean.hashCode(this.checkoutEnabled) * 31 + Boolean.hashCode(this.googleSheetsEnabled)) * 31 + Boolean.hashCode(this.pageTemplatesEnabled)) * 31 + Boolean.hashCode(this.marathonPaywallEnabled);
      }

      @Override
      @NotNull
      public final String toString() {
         // Prints all four flags, so two results that print alike are equal.
         return "Result(checkoutEnabled=" + this.checkoutEnabled + ", googleSheetsEnabled=" + this.googleSheetsEnabled + ", pageTemplatesEnabled=" + this.pageTemplatesEnabled + ", marathonPaywallEnabled=" + this.marathonPaywallEnabled + ")";
      }
   }
}
