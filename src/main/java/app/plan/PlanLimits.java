/*
 * Immutable value that pairs a board count with an item count. Equality, hashing and the text form
 * all come from those two ints, so two instances with the same counts compare equal and act as the
 * same map key.
 */
package app.plan;

import org.jetbrains.annotations.NotNull;

public final class PlanLimits {

    public final int boardsCount;

    public final int itemsCount;

    public PlanLimits(int boardsCount, int itemsCount) {
        this.boardsCount = boardsCount;
        this.itemsCount = itemsCount;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanLimits)) {
            return false;
        }
        PlanLimits planLimits = (PlanLimits) obj;
        return this.boardsCount == planLimits.boardsCount && this.itemsCount == planLimits.itemsCount;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The usual 31-multiplier mix (Integer.hashCode returns the int itself): for counts (2, 5)
        // the hash is 2*31 + 5 = 67.
        int hash = Integer.hashCode(this.boardsCount) * 31;
        return Integer.hashCode(this.itemsCount) + hash;
    }

    @Override // java.lang.Object
    @NotNull
    public final String toString() {
        return "PlanLimits(boardsCount=" + this.boardsCount + ", itemsCount=" + this.itemsCount + ")";
    }
}
