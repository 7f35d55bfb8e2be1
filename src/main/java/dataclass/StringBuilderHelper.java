package dataclass;

/** Pieces of a data class's toString text. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** Appends the last field and the closing text. */
    public static String appendBooleanAndClose(String close, StringBuilder builder, boolean value) {
        return builder.append(value).append(close).toString();
    }

    /** Starts the text with two labelled int fields and the label of the next one. */
    public static StringBuilder startWithTwoInts(String first, int firstValue, String second, int secondValue, String next) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(next);
    }
}
