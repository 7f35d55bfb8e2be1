/*
 * Two singleton dialog states for the form screen: none, or a warning about discarding changes.
 * Each type equals any instance of its own class, returns a fixed hash code and prints a short
 * name. This lets them be compared as values in screen state.
 */
package app.form.presentation;

import org.jetbrains.annotations.NotNull;

public interface DialogDestination {
    final class NoDialog implements DialogDestination {
        @NotNull
        public static final DialogDestination.NoDialog INSTANCE = new DialogDestination.NoDialog();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any NoDialog is equal to this one, not only INSTANCE, so a second instance still
            // matches.
            if (!(o instanceof DialogDestination.NoDialog)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash is consistent with equals, since all instances are equal.
            return 1366710681;
        }

        @Override
        @NotNull
        public final String toString() {
            // Prints "None" rather than the class name.
            return "None";
        }
    }

    final class DiscardWarningDialog implements DialogDestination {
        @NotNull
        public static final DialogDestination.DiscardWarningDialog INSTANCE = new DialogDestination.DiscardWarningDialog();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Equality is by class alone, since the type holds no fields.
            if (!(o instanceof DialogDestination.DiscardWarningDialog)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant, so equal instances always share a hash.
            return 1789711463;
        }

        @Override
        @NotNull
        public final String toString() {
            return "DiscardWarningDialog";
        }
    }

}
