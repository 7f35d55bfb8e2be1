/*
 * An immutable value holding four network flags. equals, hashCode and toString all use every flag,
 * so equal flag sets give equal states with the same hash.
 */
package work.constraints;


import org.jetbrains.annotations.NotNull;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        isConnected = connected;
        isValidated = validated;
        isMetered = metered;
        isNotRoaming = notRoaming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        // Flags are compared in declaration order, and the first mismatch returns false.
        NetworkState networkState = (NetworkState) obj;
        if (isConnected != networkState.isConnected) {
            return false;
        }
        if (isValidated != networkState.isValidated) {
            return false;
        }
        if (isMetered != networkState.isMetered) {
            return false;
        }
        return isNotRoaming == networkState.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // each flag contributes 1 or 0
        int result = (isConnected ? 1 : 0) * 31;
        result = (result + (isValidated ? 1 : 0)) * 31;
        result = (result + (isMetered ? 1 : 0)) * 31;
        return result + (isNotRoaming ? 1 : 0);
    }

    @Override
    public final @NotNull String toString() {
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(isConnected);
        sb.append(", isValidated=");
        sb.append(isValidated);
        sb.append(", isMetered=");
        sb.append(isMetered);
        sb.append(", isNotRoaming=");
        // Output looks like NetworkState(isConnected=true, isValidated=false, isMetered=false,
        // isNotRoaming=true).
        return sb.append(isNotRoaming).append(')').toString();
    }
}
