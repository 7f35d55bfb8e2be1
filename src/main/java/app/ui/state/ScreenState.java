/*
 * Identifies one of three screens, ProductsScreen, FieldsScreen and SettingsScreen, as stateless
 * singleton variants, each exposing INSTANCE. For each variant, equals matches any object of its
 * own class, hashCode returns a fixed constant for that class, and toString returns the simple
 * class name, so the printed form tells the screens apart.
 */
package app.ui.state;

import org.jetbrains.annotations.NotNull;

public interface ScreenState {
    final class ProductsScreen implements ScreenState {
        @NotNull
        public static final ScreenState.ProductsScreen INSTANCE = new ScreenState.ProductsScreen();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The check is by class and not by identity. Extra instances made with the implicit
            // public constructor still compare equal to INSTANCE.
            if (!(o instanceof ScreenState.ProductsScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // This constant is the same for every ProductsScreen, which keeps hashing consistent
            // with the class-based equals.
            return -627707347;
        }

        @Override
        @NotNull
        public final String toString() {
            return "ProductsScreen";
        }
    }

    final class FieldsScreen implements ScreenState {
        @NotNull
        public static final ScreenState.FieldsScreen INSTANCE = new ScreenState.FieldsScreen();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ScreenState.FieldsScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -122669310;
        }

        @Override
        @NotNull
        public final String toString() {
            return "FieldsScreen";
        }
    }

    final class SettingsScreen implements ScreenState {
        @NotNull
        public static final ScreenState.SettingsScreen INSTANCE = new ScreenState.SettingsScreen();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ScreenState.SettingsScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 2103153068;
        }

        @Override
        @NotNull
        public final String toString() {
            return "SettingsScreen";
        }
    }
}
