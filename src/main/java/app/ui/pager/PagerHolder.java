/*
 * Wraps one pager reference, set once in the constructor.
 */
package app.ui.pager;

public final class PagerHolder {
    public final androidx.viewpager2.widget.c_2 pager;

    public PagerHolder(androidx.viewpager2.widget.c_2 pager) {
        this.pager = pager;
    }
}
