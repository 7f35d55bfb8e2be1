/*
 * Click callback that reports a template choice as category id, template id and a selection flag.
 */
package pagetemplates;

import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel;
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TemplateClickAction implements Function0 {
    public final Function3 $onTemplateClick;
    public final PageCategoryUiModel $category;
    public final PageTemplateUiModel $template;
    public final boolean $isSelected;

    public TemplateClickAction(Function3 onTemplateClick, PageCategoryUiModel category, PageTemplateUiModel template, boolean isSelected) {
        this.$onTemplateClick = onTemplateClick;
        this.$category = category;
        this.$template = template;
        this.$isSelected = isSelected;
    }

    @Override
    public final Object invoke() {
        // Ids are read from the models at click time, while isSelected is the value captured at
        // construction; it is boxed because Function3 takes objects, and the handler's return
        // value is dropped for Unit.
        this.$onTemplateClick.invoke(this.$category.getId(), this.$template.getId(), Boolean.valueOf(this.$isSelected));
        return Unit.INSTANCE;
    }
}
