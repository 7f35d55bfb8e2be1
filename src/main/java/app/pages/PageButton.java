/*
 * Abstract base for two singleton button kinds, Menu and Editor, the only subclasses declared
 * here. Each kind keeps a shared Instance, prints a fixed label and returns a constant hash.
 * equals matches any object of the same class, so kinds compare by type.
 */
package app.pages;

import org.jetbrains.annotations.NotNull;

public abstract class PageButton {
    /**
     * Menu kind; prints "PageButtonMenu", not its simple class name, and equals any Menu object.
     */
    public static final class Menu extends PageButton {
        @NotNull
        public static final Menu Instance = new Menu();

        @Override
        @NotNull
        public final String toString() {
            return "PageButtonMenu";
        }

        @Override
        public final int hashCode() {
            return 1899039459;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof Menu)) {
                return false;
            }

            return true;
        }
    }

    /**
     * Editor kind; prints "PageButtonEditor", and any Editor object equals any other.
     */
    public static final class Editor extends PageButton {
        @NotNull
        public static final Editor Instance = new Editor();

        @Override
        @NotNull
        public final String toString() {
            return "PageButtonEditor";
        }

        @Override
        public final int hashCode() {
            return -614283791;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof Editor)) {
                return false;
            }

            return true;
        }
    }
}
