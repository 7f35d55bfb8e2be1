package addbutton

import buttons.ButtonItem
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambdaImpl

class PageGridBuilder(val content: (ButtonItem) -> Unit) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Each header uses the same trailing 5 and comes before its group, so the call order here
        // is the display order.
        LazyGridScope.c(scope, FirstPageItemKey(), PageButtonItems.groupOneHeader, 5)
        val size = PageButtons.firstButtonGroup.buttons.size
        val firstRenderer = FirstPageSectionRenderer(content)
        val firstContent = ComposableLambdaImpl(718880074, true, firstRenderer)
        val itemContentType = F.N_2.a
        // The count is the group's list size, so the renderer only sees indexes 0 until size.
        scope.a(size, null, itemContentType, firstContent)
        LazyGridScope.c(scope, SecondPageItemKey(), PageButtonItems.groupTwoHeader, 5)
        val size1 = PageButtons.secondButtonGroup.buttons.size
        val secondRenderer = SecondPageSectionRenderer(content)
        scope.a(size1, null, itemContentType, ComposableLambdaImpl(1209767923, true, secondRenderer))
        LazyGridScope.c(scope, ThirdPageItemKey(), PageButtonItems.groupThreeHeader, 5)
        val size2 = PageButtons.paymentAppButtons.buttons.size
        val thirdRenderer = ThirdPageSectionRenderer(content)
        scope.a(size2, null, itemContentType, ComposableLambdaImpl(-601799278, true, thirdRenderer))
        // The fourth key gets the spacer and no button group.
        LazyGridScope.c(scope, FourthPageItemKey(), PageButtonItems.spacerItem, 5)
    }
}
