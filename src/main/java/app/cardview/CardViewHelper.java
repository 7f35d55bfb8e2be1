/*
 * Computes a direction-aware inset and keeps a card delegate's radius, compat-padding and
 * corner-overlap values in step with its padding. setRadius copies the radius and the card's two
 * flags into the object from getDelegate, but only when one of them differs. It then always calls
 * updatePadding. updatePadding sets all padding to zero when compat padding is off; otherwise it
 * rounds up two values from c_2 and applies them.
 */
package app.cardview;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;

import t.a_2;
import t.b_2;
import t.c_2;

public final class CardViewHelper {
    /**
     * For pos >= length, RTL gives 0 and LTR gives length - pos. Otherwise the branch compares pos
     * (LTR) or length - pos (RTL) against offset. Example: LTR with offset 10, pos 4 and length 20
     * gives 4 <= 10, so it returns 6. RTL with the same inputs has 16 > 10, so it falls through
     * and returns 10.
     */
    public static final int computeInset(boolean isRtl, int offset, int pos, int length) {
        if (pos >= length) {
            return isRtl ? 0 : length - pos;
        }
        if (!isRtl ? pos <= offset : length - pos > offset) {
            if (!isRtl) {
                return offset - pos;
            }
        } else {
            if (isRtl ? pos > offset : length - pos <= offset) {
                return !isRtl ? 0 : length - pos;
            }
            if (isRtl) {
                return offset - pos;
            }
        }
        return offset;
    }

    public static b_2 getDelegate(a_2 delegate) {
        return (b_2) ((CardView$a) delegate).a;
    }

    public void setRadius(a_2 delegate, float radius) {
        b_2 drawable = getDelegate(delegate);
        CardView$a this_ = (CardView$a) delegate;
        boolean useCompatPadding = this_.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = this_.this$0.getPreventCornerOverlap();
        // When the radius and both flags already match, the fields are not rewritten and b(null)
        // and invalidateSelf are not called, but padding is still recomputed below.
        if (radius != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
            drawable.e = radius;
            drawable.f = useCompatPadding;
            drawable.g = preventCornerOverlap;
            drawable.b(null);
            drawable.invalidateSelf();
        }
        updatePadding(delegate);
    }

    public void updatePadding(a_2 delegate) {
        CardView$a this_ = (CardView$a) delegate;
        if (!this_.this$0.getUseCompatPadding()) {
            this_.a(0, 0, 0, 0);
            return;
        }
        float cornerRadius = getDelegate(delegate).e;
        float maxShadowSize = getDelegate(delegate).a;
        CardView cardView = this_.this$0;
        // Math.ceil rounds any fraction up before the int cast, so 4.2 becomes 5 rather than 4.
        int size = (int) Math.ceil(c_2.a(cornerRadius, maxShadowSize, cardView.getPreventCornerOverlap()));
        int size2 = (int) Math.ceil(c_2.b(cornerRadius, maxShadowSize, cardView.getPreventCornerOverlap()));
        // The first rounded value goes to the first and third arguments and the second value to
        // the second and fourth.
        this_.a(size, size2, size, size2);
    }
}
