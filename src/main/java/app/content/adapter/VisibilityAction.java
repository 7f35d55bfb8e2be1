/*
 * Function0 whose behavior depends on kind: it either ends an image holder's loading state or runs
 * a wrapped Function0, returning Unit in both cases.
 */
package app.content.adapter;

import app.timing.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes target first and kind second, the reverse of the field order.
     */
    public VisibilityAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 swaps the image holder's views; any other kind runs the wrapped function.
        switch (this.kind) {
            case 0:
                ContentAdapter2.ImageViewHolder holder = (ContentAdapter2.ImageViewHolder) this.target;
                ViewUtils.hide(holder.getProgressBar());
                ViewUtils.show(holder.getImageView());
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
