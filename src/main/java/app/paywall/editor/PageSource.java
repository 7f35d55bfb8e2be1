/*
 * Names where a page comes from: an abstract type with two singleton subclasses, Preview and
 * Content, each passing a fixed lowercase text key up to the final text field.
 */
package app.paywall.editor;

import org.jetbrains.annotations.NotNull;

public abstract class PageSource {
    @NotNull
    public final String text;

    /**
     * Callers must pass a non-null string to match the field's annotation; no check is made here.
     */
    public PageSource(String str) {
        this.text = str;
    }

    public final static class Preview extends PageSource {
        @NotNull
        public static final Preview INSTANCE = new Preview("preview");

        public Preview(String str) {
            super(str);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Compares by class only, so text plays no part in equality or hashing.
            return (other instanceof Preview);
        }

        @Override
        public int hashCode() {
            return 835198216;
        }

        @NotNull
        @Override
        public String toString() {
            return "Preview";
        }

    }

    public final static class Content extends PageSource {
        @NotNull
        public static final Content INSTANCE = new Content("content");

        public Content(String str) {
            super(str);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Same rule as Preview: any Content equals any other, and toString gives the class
            // name rather than the text key.
            return (other instanceof Content);
        }

        @Override
        public int hashCode() {
            return 2104913337;
        }

        @NotNull
        @Override
        public String toString() {
            return "Content";
        }

    }
}
