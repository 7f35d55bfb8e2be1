package app.deletedialog;

public final class Indexes {
   /**
    * Compile-time constant inlined into callers. A new value only takes effect after recompiling
    * them.
    */
   public static final int index = 0;
}
