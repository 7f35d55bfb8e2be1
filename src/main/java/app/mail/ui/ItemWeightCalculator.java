package app.mail.ui;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ItemWeightCalculator implements Function0 {
    public final E.H_2 layoutInfo;

    public ItemWeightCalculator(E.H_2 layoutInfo) {
        this.layoutInfo = layoutInfo;
    }

    /**
     * An item count of zero or less counts as 1. For example, 900 over 3 gives 300, multiplied by
     * one more than CollectionsKt.i's result.
     */
    @Override
    public final Object invoke() {
        E.H_2 info = this.layoutInfo;
        int totalItemsSize = (int) (info.j().b() & 0xFFFFFFFFL);
        Integer pageCount = info.j().g();
        if (pageCount.intValue() <= 0) {
            pageCount = null;
        }
        int pageCountInScroll = pageCount != null ? pageCount.intValue() : 1;
        float itemsSize = totalItemsSize / (float) pageCountInScroll;
        int visiblePagesCount = CollectionsKt.i(info.j().i()) + 1;
        return itemsSize * visiblePagesCount;
    }
}
