/*
 * Defines a result type for email checks with one shown variant, a stateless singleton.
 */
package app.telrilix.ui;

import org.jetbrains.annotations.NotNull;

public interface EmailValidationResult {

    public final class ValidEmail implements EmailValidationResult {

        @NotNull
        public static final ValidEmail instance = new ValidEmail();

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            // Any ValidEmail equals any other, so equality holds even for instances created apart
            // from the singleton.
            if (!(other instanceof ValidEmail)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return -15098633;
        }

        @Override
        @NotNull
        public final String toString() {
            return "ValidEmail";
        }
    }
}
