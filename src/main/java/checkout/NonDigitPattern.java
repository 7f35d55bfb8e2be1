/*
 * Shared regex matching any single character that is not a digit 0 to 9.
 */
package checkout;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class NonDigitPattern {
    @NotNull
    public static final Regex NON_DIGITS = new Regex("\\D");
}
