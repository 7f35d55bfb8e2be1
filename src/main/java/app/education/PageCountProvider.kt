/*
 * Callable that reports the page count as the size of pagesTutorialData.
 */
package app.education

class PageCountProvider(private val viewModel: BottomEducationFragment) : (() -> Int) {
    override fun invoke(): Int = viewModel.pagesTutorialData.size
}
