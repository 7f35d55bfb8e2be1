/*
 * Three singleton states, Upgrade, MissingInfo and None, share this one interface. Each keeps a
 * public Instance, prints a fixed name and returns a constant hash. equals accepts any object of
 * the same class, so two instances of one state compare equal by type, not by identity.
 */
package app.pages;

import org.jetbrains.annotations.NotNull;

public interface InfoState {
    /**
     * Upgrade state; prints "Upgrade", and every Upgrade object equals every other.
     */
    public static final class Upgrade implements InfoState {
        @NotNull
        public static final Upgrade Instance = new Upgrade();

        @Override
        @NotNull
        public final String toString() {
            return "Upgrade";
        }

        @Override
        public final int hashCode() {
            return -2048633717;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof Upgrade)) {
                return false;
            }

            return true;
        }
    }

    /**
     * MissingInfo state; prints "MissingInfo", and equality depends only on the class.
     */
    public static final class MissingInfo implements InfoState {
        @NotNull
        public static final MissingInfo Instance = new MissingInfo();

        @Override
        @NotNull
        public final String toString() {
            return "MissingInfo";
        }

        @Override
        public final int hashCode() {
            return 1504780835;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof MissingInfo)) {
                return false;
            }

            return true;
        }
    }

    /**
     * None state; its text "None" matches PageItemType.NoneItem's, so logged text alone does not
     * tell the two apart.
     */
    public static final class None implements InfoState {
        @NotNull
        public static final None Instance = new None();

        @Override
        @NotNull
        public final String toString() {
            return "None";
        }

        @Override
        public final int hashCode() {
            return 1349296937;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof None)) {
                return false;
            }

            return true;
        }
    }
}
