/*
 * Immutable pair of member counts, all members and view-only members, compared field by field.
 */
package app.galvonex;

import org.jetbrains.annotations.NotNull;

public final class SharedMembers {
    public final int allMembers;
    public final int viewOnlyMembers;

    public SharedMembers(int allMembers, int viewOnlyMembers) {
        this.allMembers = allMembers;
        this.viewOnlyMembers = viewOnlyMembers;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedMembers)) {
            return false;
        }
        SharedMembers sharedMembers = (SharedMembers) obj;
        if (this.allMembers != sharedMembers.allMembers) {
            return false;
        }
        return this.viewOnlyMembers == sharedMembers.viewOnlyMembers;
    }

    public final int hashCode() {
        // Computed as viewOnly + 31 * all, wrapping on int overflow; e.g. all=2, viewOnly=1 gives
        // 1 + 62 = 63, while all=1, viewOnly=2 gives 2 + 31 = 33, so swapped counts hash
        // differently.
        return Integer.hashCode(this.viewOnlyMembers) + (Integer.hashCode(this.allMembers) * 31);
    }

    @NotNull
    public final String toString() {
        return "SharedMembers(allMembers=" + this.allMembers + ", viewOnlyMembers=" + this.viewOnlyMembers + ")";
    }
}
