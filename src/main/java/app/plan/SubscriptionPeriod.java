/*
 * Closed set of two billing periods, each a stateless singleton reached through INSTANCE. The
 * interface is sealed with just these two permits, so a switch over a SubscriptionPeriod covers
 * every case with Monthly and Yearly.
 */
package app.plan;

import org.jetbrains.annotations.NotNull;

public sealed interface SubscriptionPeriod permits SubscriptionPeriod.Monthly, SubscriptionPeriod.Yearly {
    final class Monthly implements SubscriptionPeriod {
        @NotNull
        public static final Monthly INSTANCE = new Monthly();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality is by type alone: every Monthly equals every other Monthly, which matches
            // the fixed hashCode below.
            if (!(obj instanceof Monthly)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return 1074624007;
        }

        @Override // java.lang.Object
        @NotNull
        public final String toString() {
            return "Monthly";
        }
    }

    final class Yearly implements SubscriptionPeriod {
        @NotNull
        public static final Yearly INSTANCE = new Yearly();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Yearly uses the same type-only equality. Its fixed hash differs from the Monthly
            // one, so the two periods fall apart in hashed collections.
            if (!(obj instanceof Yearly)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return -324145840;
        }

        @Override // java.lang.Object
        @NotNull
        public final String toString() {
            return "Yearly";
        }
    }
}
