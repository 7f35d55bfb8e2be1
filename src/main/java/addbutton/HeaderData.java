/*
 * Immutable header appearance value holding alpha, shadow alpha and elevation, with field-by-field
 * equality. equals compares the floats with Float.compare, so NaN equals NaN and 0.0f differs from
 * -0.0f, unlike ==. hashCode builds on Float.hashCode, which agrees with that comparison.
 */
package addbutton;

import org.jetbrains.annotations.NotNull;

public final class HeaderData {
    public final float headerAlpha;
    public final float headerShadowAlpha;
    public final int headerElevation;

    public HeaderData(float headerAlpha, float headerShadowAlpha, int headerElevation) {
        this.headerAlpha = headerAlpha;
        this.headerShadowAlpha = headerShadowAlpha;
        this.headerElevation = headerElevation;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HeaderData)) {
            return false;
        }
        HeaderData headerData = (HeaderData) object;
        if (Float.compare(headerAlpha, headerData.headerAlpha) != 0) {
            return false;
        }
        if (Float.compare(headerShadowAlpha, headerData.headerShadowAlpha) != 0) {
            return false;
        }
        return headerElevation == headerData.headerElevation;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with a multiplier of 31: the result is (hash(alpha) * 31 +
        // hash(shadow)) * 31 + elevation, since Integer.hashCode returns the int itself.
        int result = Float.hashCode(headerAlpha) * 31;
        result = (Float.hashCode(headerShadowAlpha) + result) * 31;
        return Integer.hashCode(headerElevation) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Output looks like HeaderData(headerAlpha=0.5, headerShadowAlpha=0.0, headerElevation=0).
        stringBuilder.append("HeaderData(headerAlpha=");
        stringBuilder.append(headerAlpha);
        stringBuilder.append(", headerShadowAlpha=");
        stringBuilder.append(headerShadowAlpha);
        stringBuilder.append(", headerElevation=");
        stringBuilder.append(headerElevation);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
