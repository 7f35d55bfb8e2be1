/*
 * Value object holding a computed int of window layout flags and whether secure mode is inherited,
 * plus three booleans that are always true. Equality and hashing cover all five fields, so
 * instances built from the same arguments are equal.
 */
package app.ui.layout2;

import androidx.compose.runtime.CompositionLocal;

import hashing.BooleanHashCombiner;

import org.jetbrains.annotations.NotNull;

public final class WindowFlags {
    public final int flags;
    public final boolean inheritsFromParent;
    public final boolean isInteractive;
    public final boolean isTouchable;
    public final boolean isNotModal;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowFlags)) {
            return false;
        }
        WindowFlags windowFlags = (WindowFlags) obj;
        return this.flags == windowFlags.flags && this.inheritsFromParent == windowFlags.inheritsFromParent && this.isInteractive == windowFlags.isInteractive && this.isTouchable == windowFlags.isTouchable && this.isNotModal == windowFlags.isNotModal;
    }

    @Override
    public final int hashCode() {
        int combine = BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(this.flags * 31, this.inheritsFromParent, 31), this.isInteractive, 31), this.isTouchable, 31), this.isNotModal, 31);
        // Adds Boolean.hashCode(false), the constant 1237, to every hash, which shifts all hashes
        // equally and does not change which instances collide.
        return Boolean.hashCode(false) + combine;
    }

    public WindowFlags(boolean z, int i) {
        // Bit 1 of i set forces the first flag to false, with secure mode Inherit and the last
        // flag true. Example: WindowFlags(true, 1) equals WindowFlags(false, Inherit, true), with
        // flags 262152.
        this((i & 1) != 0 ? false : z, WindowSecureMode.Inherit, true);
    }

    public WindowFlags(boolean z, @NotNull WindowSecureMode windowSecureMode, boolean z2) {
        CompositionLocal compositionLocal = ComposableBridge.defaultLocal;
        // window manager layout flags
        int i = !z ? 262152 : 262144;
        i = windowSecureMode == WindowSecureMode.SecureOn ? i | 8192 : i;
        boolean z3 = windowSecureMode == WindowSecureMode.Inherit;
        // Example: (true, SecureOn, false) gives 262144 | 8192 | 512 = 270848, with
        // inheritsFromParent false.
        i = !z2 ? i | 512 : i;
        this.flags = i;
        this.inheritsFromParent = z3;
        this.isInteractive = true;
        this.isTouchable = true;
        this.isNotModal = true;
    }
}
