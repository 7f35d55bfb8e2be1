/*
 * Computes a float from the E.H_2's values. Two counts, each falling back to 1, split a 32-bit
 * size into pageSize and itemsSize, and the result scales info.i() and info.h() by pageSize.
 */
package app.mail.ui;

import kotlin.jvm.functions.Function0;

public final class ItemSizeRatioCalculator implements Function0 {
    public final E.H_2 layoutInfo;

    public ItemSizeRatioCalculator(E.H_2 layoutInfo) {
        this.layoutInfo = layoutInfo;
    }

    @Override
    public final Object invoke() {
        E.H_2 info = this.layoutInfo;
        // Counts that are not positive fall back to 1
        Integer pageCount = info.j().g();
        if (pageCount.intValue() <= 0) {
            pageCount = null;
        }
        int totalPages = pageCount != null ? pageCount.intValue() : 1;

        Integer visiblePages = info.j().i().size();
        if (visiblePages.intValue() <= 0) {
            visiblePages = null;
        }
        int pageCountInScroll = visiblePages != null ? visiblePages.intValue() : 1;

        // Masking keeps the low 32 bits of the long before the int cast.
        int totalItemsSize = (int) (info.j().b() & 0xFFFFFFFFL);
        int contentPadding = info.h();

        float pageSize = totalItemsSize / (float) totalPages;
        float itemsSize = totalItemsSize / (float) pageCountInScroll;
        // Example: size 900, counts 3 and 2, i() 225 and padding 1 give pageSize 300 and itemsSize
        // 450, then 0.5 × 300 + 300 = 450.
        return (info.i() / itemsSize) * pageSize + contentPadding * pageSize;
    }
}
