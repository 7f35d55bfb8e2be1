/*
 * Models which dialog the UI is showing, as two stateless variants, NoDialog and
 * DiscardWarningDialog, each with one shared INSTANCE. Equality depends only on the class, so any
 * two objects of the same variant are equal and hash alike, even objects not taken from INSTANCE.
 */
package app.ui.state;

import org.jetbrains.annotations.NotNull;

public interface DialogState {
    final class NoDialog implements DialogState {
        @NotNull
        public static final DialogState.NoDialog INSTANCE = new DialogState.NoDialog();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DialogState.NoDialog)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1204921177;
        }

        @Override
        @NotNull
        public final String toString() {
            // The printed label is "None", not the class name, so logs show None for this variant.
            return "None";
        }
    }

    final class DiscardWarningDialog implements DialogState {
        @NotNull
        public static final DialogState.DiscardWarningDialog INSTANCE = new DialogState.DiscardWarningDialog();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DialogState.DiscardWarningDialog)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 985439783;
        }

        @Override
        @NotNull
        public final String toString() {
            // This variant prints its class name, unlike NoDialog.
            return "DiscardWarningDialog";
        }
    }
}
