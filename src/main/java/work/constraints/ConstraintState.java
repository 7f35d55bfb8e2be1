/*
 * Result of a constraint check: either the shared ConstraintsMet instance or a ConstraintsNotMet
 * carrying an int reason. ConstraintsNotMet compares and hashes by reason alone, so two instances
 * with reason 3 are equal.
 */
package work.constraints;


import org.jetbrains.annotations.NotNull;

public abstract class ConstraintState {

    public static final class ConstraintsMet extends ConstraintState {
        /**
         * ConstraintsMet keeps Object's identity equals, so only this instance compares equal to
         * itself.
         */
        public static final @NotNull ConstraintsMet INSTANCE = new ConstraintsMet();
    }

    public static final class ConstraintsNotMet extends ConstraintState {
        public final int reason;

        public ConstraintsNotMet(int i) {
            this.reason = i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConstraintsNotMet)) {
                return false;
            }
            return this.reason == ((ConstraintsNotMet) obj).reason;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.reason);
        }

        @Override
        public final @NotNull String toString() {
            return "ConstraintsNotMet(reason=" + this.reason + ')';
        }
    }
}
