/*
 * Appends four strings to a builder in argument order; a null argument appends "null".
 */
package app.analytics2;

public final class StringAppender {
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
