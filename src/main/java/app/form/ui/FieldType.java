/*
 * Defines three form field kinds, each a singleton class nested in the FieldType interface: text,
 * text area and unsupported. Equality is by class, so any two instances of the same nested class
 * are equal. Each class returns one fixed hash code, which keeps hashing consistent with equals,
 * and toString gives the short kind name.
 */
package app.form.ui;

import org.jetbrains.annotations.NotNull;

public interface FieldType {

    public final class TextType implements FieldType {
        @NotNull
        public static final TextType instance = new TextType();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof also rejects null, so equals(null) is false.
            if (!(other instanceof TextType)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1209484768;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Text";
        }
    }

    public final class TextAreaType implements FieldType {
        @NotNull
        public static final TextAreaType instance = new TextAreaType();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TextAreaType)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1025642803;
        }

        @Override
        @NotNull
        public final String toString() {
            return "TextArea";
        }
    }

    public final class UnsupportedType implements FieldType {
        @NotNull
        public static final UnsupportedType instance = new UnsupportedType();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UnsupportedType)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1107740130;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Unsupported";
        }
    }
}
