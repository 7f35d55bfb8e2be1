package addbutton

import buttons.ButtonItem

class PageGridBuilder(val content: (ButtonItem) -> Unit) : (F.O_2) -> Unit {
    override fun invoke(scope: F.O_2) {
        // Each header uses the same trailing 5 and comes before its group, so the call order here
        // is the display order.
        F.O_2.c(scope, FirstPageItemKey(), PageButtonItems.groupOneHeader, 5)
        val size = PageButtons.firstButtonGroup.buttons.size
        val firstRenderer = FirstPageSectionRenderer(content)
        val firstContent = e0.a_2(718880074, true, firstRenderer)
        val itemContentType = F.N_2.a
        // The count is the group's list size, so the renderer only sees indexes 0 until size.
        scope.a(size, null, itemContentType, firstContent)
        F.O_2.c(scope, SecondPageItemKey(), PageButtonItems.groupTwoHeader, 5)
        val size1 = PageButtons.secondButtonGroup.buttons.size
        val secondRenderer = SecondPageSectionRenderer(content)
        scope.a(size1, null, itemContentType, e0.a_2(1209767923, true, secondRenderer))
        F.O_2.c(scope, ThirdPageItemKey(), PageButtonItems.groupThreeHeader, 5)
        val size2 = PageButtons.paymentAppButtons.buttons.size
        val thirdRenderer = ThirdPageSectionRenderer(content)
        scope.a(size2, null, itemContentType, e0.a_2(-601799278, true, thirdRenderer))
        // The fourth key gets the spacer and no button group.
        F.O_2.c(scope, FourthPageItemKey(), PageButtonItems.spacerItem, 5)
    }
}
