/*
 * Immutable value object describing the header's title scroll, alpha, elevation and shadow alpha.
 * HeaderDataProvider builds it from scroll state, and equals, hashCode and toString give it value
 * semantics over all four fields.
 */
package app.alrolin;


import org.jetbrains.annotations.NotNull;


public final class HeaderData {
    public final float headerTitleScroll;
    public final float headerAlpha;
    public final int headerElevation;
    public final float headerShadowAlpha;

    /**
     * The constructor takes shadow alpha before elevation, which is the reverse of the field
     * order. Because elevation is an int, a call that swaps the two float arguments still
     * compiles, so callers must match this order.
     */
    public HeaderData(float headerTitleScroll, float headerAlpha, float headerShadowAlpha, int headerElevation) {
        this.headerTitleScroll = headerTitleScroll;
        this.headerAlpha = headerAlpha;
        this.headerElevation = headerElevation;
        this.headerShadowAlpha = headerShadowAlpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderData)) {
            return false;
        }
        HeaderData headerData = (HeaderData) other;
        // Float.compare is used instead of ==, so two NaN values count as equal and 0.0f differs
        // from -0.0f. This keeps equals consistent with Float.hashCode.
        if (Float.compare(this.headerTitleScroll, headerData.headerTitleScroll) != 0 || Float.compare(this.headerAlpha, headerData.headerAlpha) != 0 || this.headerElevation != headerData.headerElevation || Float.compare(this.headerShadowAlpha, headerData.headerShadowAlpha) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in the order title scroll, alpha, elevation, shadow alpha,
        // multiplying by 31 at each step. Equal objects therefore always produce equal hashes.
        return Float.hashCode(this.headerShadowAlpha) + (Integer.hashCode(this.headerElevation) + (Float.hashCode(this.headerAlpha) + Float.hashCode(this.headerTitleScroll) * 31) * 31) * 31;
    }

    @Override
    @NotNull
    public final String toString() {
        return "HeaderData(headerTitleScroll=" + this.headerTitleScroll + ", headerAlpha=" + this.headerAlpha + ", headerElevation=" + this.headerElevation + ", headerShadowAlpha=" + this.headerShadowAlpha + ")";
    }
}
