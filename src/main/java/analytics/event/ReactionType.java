/*
 * Models reaction kinds as nested final subclasses of an abstract base that holds a display label,
 * each exposing a shared static instance. Equality depends only on the subclass: equals accepts
 * any object of the same nested class, and hashCode returns one fixed constant per class, so the
 * two stay consistent even for separately constructed objects. toString returns a fixed text per
 * class instead of reading label, so printing and equality both ignore the label an instance was
 * built with.
 */
package analytics.event;

import org.jetbrains.annotations.NotNull;

public abstract class ReactionType {
    /**
     * Assigned once in the constructor, which stores whatever it is given; the annotation adds no
     * check there.
     */
    @NotNull
    public final String label;

    public ReactionType(String label) {
        this.label = label;
    }

    public static final class LikeReaction extends ReactionType {
        /**
         * Shared instance labelled Like; the constructor is public, so other instances can exist,
         * and they still compare equal to this one.
         */
        @NotNull
        public static final LikeReaction instance = new LikeReaction("Like");

        /**
         * Any LikeReaction equals any other regardless of label; null and other subclasses fail
         * the instanceof test and give false.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LikeReaction)) return false;
            return true;
        }

        /**
         * One constant for the whole class, which keeps hashCode consistent with the class-only
         * equals above.
         */
        @Override
        public final int hashCode() {
            return 2118635356;
        }

        /**
         * Fixed text, so an instance built with a different label still prints Like.
         */
        @NotNull
        @Override
        public final String toString() {
            return "Like";
        }

        public LikeReaction(String label) {
            super(label);
        }
    }

    public static final class LoveReaction extends ReactionType {
        /**
         * Same pattern as LikeReaction: shared instance labelled Love, class-only equality, fixed
         * hash and fixed toString.
         */
        @NotNull
        public static final LoveReaction instance = new LoveReaction("Love");

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LoveReaction)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return 2118641463;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Love";
        }

        public LoveReaction(String label) {
            super(label);
        }
    }

    public static final class CelebrateReaction extends ReactionType {
        /**
         * Same pattern as LikeReaction, with the shared instance labelled Celebrate.
         */
        @NotNull
        public static final CelebrateReaction instance = new CelebrateReaction("Celebrate");

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CelebrateReaction)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return -1831643358;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Celebrate";
        }

        public CelebrateReaction(String label) {
            super(label);
        }
    }

    public static final class WowReaction extends ReactionType {
        /**
         * Same pattern as LikeReaction, with the shared instance labelled Wow.
         */
        @NotNull
        public static final WowReaction instance = new WowReaction("Wow");

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof WowReaction)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return 345448506;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Wow";
        }

        public WowReaction(String label) {
            super(label);
        }
    }

    public static final class ThanksReaction extends ReactionType {
        /**
         * Same pattern as LikeReaction, with the shared instance labelled Thanks.
         */
        @NotNull
        public static final ThanksReaction instance = new ThanksReaction("Thanks");

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ThanksReaction)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return 421902670;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Thanks";
        }

        public ThanksReaction(String label) {
            super(label);
        }
    }

    public static final class FunnyReaction extends ReactionType {
        /**
         * Same pattern as LikeReaction, with the shared instance labelled Funny.
         */
        @NotNull
        public static final FunnyReaction instance = new FunnyReaction("Funny");

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FunnyReaction)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return 1248006245;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Funny";
        }

        public FunnyReaction(String label) {
            super(label);
        }
    }
}
