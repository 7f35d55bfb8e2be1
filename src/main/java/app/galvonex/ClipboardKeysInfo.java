/*
 * Immutable value that holds one flag, whether keys are present; equality, hashing and the text
 * form all come from that flag alone.
 */
package app.galvonex;

import org.jetbrains.annotations.NotNull;

public final class ClipboardKeysInfo {
    public final boolean hasKeys;

    public ClipboardKeysInfo(boolean hasKeys) {
        this.hasKeys = hasKeys;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClipboardKeysInfo)) {
            return false;
        }
        ClipboardKeysInfo clipboardKeysInfo = (ClipboardKeysInfo) obj;
        if (this.hasKeys == clipboardKeysInfo.hasKeys) {
            return true;
        }
        return false;
    }

    /**
     * Depends only on hasKeys, so equal objects hash alike and at most two hash values can occur.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.hasKeys) * 961;
    }

    @NotNull
    public final String toString() {
        return "ClipboardKeysInfo(hasKeys=" + this.hasKeys + ", clipboardKeys=null, pasteMode=null)";
    }
}
