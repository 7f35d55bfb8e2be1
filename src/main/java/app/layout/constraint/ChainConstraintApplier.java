/*
 * Walks the keys in T, looking each item up through S. For every item it sets L four times from
 * the nullness of its z, B, v and x, calling g() after each. It then links the items in list
 * order, tying the first to one of z, A, v, w and the last to one of B, C, x, y, each tried in
 * that order. Last, it copies bias and chainStyle onto the first item.
 */
package app.layout.constraint;

import java.util.ArrayList;

import o1.a_2;
import o1.e_2;

public final class ChainConstraintApplier extends LayoutParamsHolder {
    @Override
    public final void apply() {
        ArrayList<Object> chainedViews = this.T;
        e_2 container = this.S;

        // Each check picks one of two L values from whether a field of the item is null, then
        // calls g(). An item with a non-null z gets START_TO_START first, otherwise START_TO_END.
        for (Object key : chainedViews) {
            a_2 anchor = container.a(key);
            if (anchor.z != null) {
                anchor.L = e_2.b_2.START_TO_START;
            } else {
                anchor.L = e_2.b_2.START_TO_END;
            }
            anchor.g();
            if (anchor.B != null) {
                anchor.L = e_2.b_2.END_TO_START;
            } else {
                anchor.L = e_2.b_2.END_TO_END;
            }
            anchor.g();
            if (anchor.v != null) {
                anchor.L = e_2.b_2.LEFT_TO_LEFT;
            } else {
                anchor.L = e_2.b_2.LEFT_TO_RIGHT;
            }
            anchor.g();
            if (anchor.x != null) {
                anchor.L = e_2.b_2.RIGHT_TO_LEFT;
            } else {
                anchor.L = e_2.b_2.RIGHT_TO_RIGHT;
            }
            anchor.g();
        }

        // Link the views one after another; only the first one is tied to the chain's start.
        a_2 firstAnchor = null;
        a_2 previousAnchor = null;
        for (Object key : chainedViews) {
            a_2 anchor2 = container.a(key);
            if (firstAnchor == null) {
                // Only the first non-null of z, A, v, w is used. z and A take j and p, while v and
                // w take h and n. With all four null, the first item gets o(0).
                if (this.z != null) {
                    anchor2.o(this.z);
                    anchor2.k(this.j);
                    anchor2.m(this.p);
                } else if (A != null) {
                    anchor2.n(A);
                    anchor2.k(this.j);
                    anchor2.m(this.p);
                } else if (this.v != null) {
                    anchor2.o(this.v);
                    anchor2.k(this.h);
                    anchor2.m(this.n);
                } else if (w != null) {
                    anchor2.n(w);
                    anchor2.k(this.h);
                    anchor2.m(this.n);
                } else {
                    anchor2.o(0);
                }
                firstAnchor = anchor2;
            }
            // Each adjacent pair is linked both ways through a_5. A one-item list skips this, and
            // that item is both first and last.
            if (previousAnchor != null) {
                previousAnchor.i(anchor2.a_5);
                anchor2.n(previousAnchor.a_5);
            }
            previousAnchor = anchor2;
        }

        // An empty T leaves both anchors null, so nothing after the loops runs.
        if (previousAnchor != null) {
            if (B != null) {
                previousAnchor.i(B);
                previousAnchor.k(this.k);
                previousAnchor.m(this.q);
            } else if (C != null) {
                previousAnchor.h(C);
                previousAnchor.k(this.k);
                previousAnchor.m(this.q);
            } else if (x != null) {
                previousAnchor.i(x);
                previousAnchor.k(this.i);
                previousAnchor.m(this.o);
            } else if (y != null) {
                previousAnchor.h(y);
                previousAnchor.k(this.i);
                previousAnchor.m(this.o);
            } else {
                previousAnchor.h(0);
            }
        }

        if (firstAnchor != null) {
            // 0.5 is skipped, so f keeps its own value. Ordinals 0 to 2 copy into d, and any other
            // ordinal leaves d unchanged.
            if (bias != 0.5f) {
                firstAnchor.f = bias;
            }

            switch (chainStyle.ordinal()) {
                case 0 -> firstAnchor.d = 0;
                case 1 -> firstAnchor.d = 1;
                case 2 -> firstAnchor.d = 2;
            }
        }
    }

    public ChainConstraintApplier(e_2 widget) {
        super(widget);
    }
}
