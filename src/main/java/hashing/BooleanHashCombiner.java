package hashing;

/** One step of a data class's hashCode: folds a boolean field into the running hash. */
public final class BooleanHashCombiner {
    private BooleanHashCombiner() {
    }

    public static int combine(int hash, boolean value, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
