/*
 * Three visibility states, Hidden, Locked and Normal, each a stateless singleton reached through
 * its INSTANCE field and compared by class rather than by identity.
 */
package app.galvonex;

import org.jetbrains.annotations.NotNull;

public interface VisibilityState {

    /**
     * Nested classes in an interface are implicitly public and static, so callers refer to this
     * one as VisibilityState.Hidden.
     */
    public final class Hidden implements VisibilityState {

        @NotNull
        public static final Hidden INSTANCE = new Hidden();

        /**
         * Any Hidden object equals any other, so an extra instance made through the implicit
         * public constructor still matches INSTANCE.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Hidden)) {
                return false;
            }
            return true;
        }

        /**
         * A fixed constant keeps hashCode consistent with equals, since all Hidden objects are
         * equal.
         */
        public final int hashCode() {
            return -280958872;
        }

        @NotNull
        public final String toString() {
            return "Hidden";
        }
    }

    /**
     * Same pattern as Hidden: equality by class and a fixed hash, so any Locked object matches
     * INSTANCE.
     */
    public final class Locked implements VisibilityState {

        @NotNull
        public static final Locked INSTANCE = new Locked();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Locked)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return -160924216;
        }

        @NotNull
        public final String toString() {
            return "Locked";
        }
    }

    /**
     * Same pattern again; code comparing states should use equals or instanceof, which work even
     * for a Normal object made outside INSTANCE.
     */
    public final class Normal implements VisibilityState {

        @NotNull
        public static final Normal INSTANCE = new Normal();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Normal)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return -103217243;
        }

        @NotNull
        public final String toString() {
            return "Normal";
        }
    }
}
