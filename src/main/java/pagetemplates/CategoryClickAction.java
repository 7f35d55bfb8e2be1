/*
 * Click callback that reports one captured category to a one-argument handler.
 */
package pagetemplates;

import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryClickAction implements Function0 {
    public final Function1 $onCategoryClick;
    public final PageCategoryUiModel $category;

    public CategoryClickAction(Function1 onCategoryClick, PageCategoryUiModel category) {
        this.$onCategoryClick = onCategoryClick;
        this.$category = category;
    }

    @Override
    public final Object invoke() {
        // The category is fixed at construction, so the handler gets the same object however often
        // this runs; the handler's return value is dropped and Unit returned.
        this.$onCategoryClick.invoke(this.$category);
        return Unit.INSTANCE;
    }
}
