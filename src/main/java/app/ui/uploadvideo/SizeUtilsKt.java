package app.ui.uploadvideo;

public final class SizeUtilsKt {
    public static final int DEFAULT_SIZE = 0;

    // Packs the value into the high 32 bits, the low bits stay zero.
    public static final long packSize(int i) {
        int value = units.UnitConstants.DEFAULT;
        // Example: packSize(3) gives 0x0000000300000000; packSize(-1) gives 0xFFFFFFFF00000000.
        return (long) i << 32 | 0 & 0xffffffffL;
    }
}
