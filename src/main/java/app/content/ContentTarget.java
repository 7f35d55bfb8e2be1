/*
 * Tells apart two kinds of content target, Folder and Content, each a stateless singleton.
 * Equality depends on class alone, so any two Folder objects are equal even if one was built apart
 * from instance. Each variant's hashCode returns a fixed constant, which keeps it consistent with
 * that equality, and toString gives the variant's name.
 */
package app.content;

import org.jetbrains.annotations.NotNull;

public abstract class ContentTarget {
    public ContentTarget() { }

    public static final class Folder extends ContentTarget {
        @NotNull
        public static final Folder instance = new Folder();

        @Override
        public final boolean equals(Object p0) {
            if (this == p0) return true;
            if (!(p0 instanceof Folder)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return -694396869;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Folder";
        }
    }

    public static final class Content extends ContentTarget {
        @NotNull
        public static final Content instance = new Content();

        @Override
        public final boolean equals(Object p0) {
            if (this == p0) return true;
            if (!(p0 instanceof Content)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return 1583313484;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Content";
        }
    }
}
