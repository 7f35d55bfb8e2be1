package runtime;

/** The end of a data class's toString text: the last int field and the closing text. */
public final class ToStringFieldHelper {
    private ToStringFieldHelper() {
    }

    public static String appendAndClose(StringBuilder builder, int value, String close) {
        return builder.append(value).append(close).toString();
    }
}
