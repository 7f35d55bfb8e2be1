/*
 * Immutable value pairing a header elevation with a shadow alpha, compared field by field so that
 * equal pairs always give equal hashes.
 */
package app.header;

import org.jetbrains.annotations.NotNull;

public final class HeaderData {
    public final int headerElevation;
    public final float headerShadowAlpha;

    public HeaderData(int headerElevation, float headerShadowAlpha) {
        this.headerElevation = headerElevation;
        this.headerShadowAlpha = headerShadowAlpha;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderData)) {
            return false;
        }

        HeaderData other = (HeaderData)obj;
        if (this.headerElevation != other.headerElevation) {
            return false;
        }
        // Float.compare rather than == keeps equals consistent with Float.hashCode, so NaN equals
        // NaN while 0.0f and -0.0f differ.
        return Float.compare(this.headerShadowAlpha, other.headerShadowAlpha) == 0;
    }

    @Override
    public final int hashCode() {
        int elevationBits = Integer.hashCode(this.headerElevation);
        // Elevation hash times 31 plus the alpha hash; for example, elevation 2 with alpha 0.0f
        // gives 62.
        return elevationBits * 31 + Float.hashCode(this.headerShadowAlpha);
    }

    @Override
    @NotNull
    public final String toString() {
        return "HeaderData(headerElevation=" + this.headerElevation + ", headerShadowAlpha=" + this.headerShadowAlpha + ")";
    }
}
