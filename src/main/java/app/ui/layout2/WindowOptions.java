/*
 * Value object for window options in which only isSecure and isFocusable vary. isEnabled and
 * isTouchable are always true, and mode is always SecureFlagPolicy.Inherit. Equality and hashing
 * cover all five fields.
 */
package app.ui.layout2;

import hashing.BooleanHashCombiner;

import org.jetbrains.annotations.NotNull;

public final class WindowOptions {
    public final boolean isEnabled;
    public final boolean isSecure;

    @NotNull
    public final androidx.compose.ui.window.SecureFlagPolicy mode;
    public final boolean isFocusable;
    public final boolean isTouchable;

    public WindowOptions(boolean z, boolean z2) {
        this.isEnabled = true;
        this.isSecure = z;
        this.mode = androidx.compose.ui.window.SecureFlagPolicy.Inherit;
        this.isFocusable = z2;
        this.isTouchable = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowOptions)) {
            return false;
        }
        WindowOptions windowOptions = (WindowOptions) obj;
        return this.isEnabled == windowOptions.isEnabled && this.isSecure == windowOptions.isSecure && this.mode == windowOptions.mode && this.isFocusable == windowOptions.isFocusable && this.isTouchable == windowOptions.isTouchable;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31 and adds isTouchable's hash
        // last.
        return Boolean.hashCode(this.isTouchable) + BooleanHashCombiner.combine((this.mode.hashCode() + BooleanHashCombiner.combine(Boolean.hashCode(this.isEnabled) * 31, this.isSecure, 31)) * 31, this.isFocusable, 31);
    }

    public WindowOptions(boolean z, int i) {
        // Bit 4 of i set forces isFocusable to true, and isSecure is always true from this
        // constructor. Example: (false, 4) gives isFocusable true, while (false, 0) gives false.
        this(true, (i & 4) != 0 ? true : z);
    }
}
