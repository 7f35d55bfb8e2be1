/*
 * Two singleton screens of the form editor, printed as FieldsScreen and SettingsScreen. Each one
 * equals any instance of its own class and returns a fixed hash code. This lets the current screen
 * be compared by value.
 */
package app.form.presentation;

import org.jetbrains.annotations.NotNull;

public interface Screen {
    final class FieldsScreen implements Screen {
        @NotNull
        public static final Screen.FieldsScreen INSTANCE = new Screen.FieldsScreen();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Equality is by class alone, so any FieldsScreen matches INSTANCE.
            if (!(o instanceof Screen.FieldsScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed and consistent with equals, because all instances are equal.
            return -698700478;
        }

        @Override
        @NotNull
        public final String toString() {
            return "FieldsScreen";
        }
    }

    final class SettingsScreen implements Screen {
        @NotNull
        public static final Screen.SettingsScreen INSTANCE = new Screen.SettingsScreen();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Equality is by class alone, since the type holds no fields.
            if (!(o instanceof Screen.SettingsScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant, so equal instances share a hash.
            return -1706985492;
        }

        @Override
        @NotNull
        public final String toString() {
            return "SettingsScreen";
        }
    }

}
