/*
 * Composes the theme banner for the pages preview. It computes two flags from the view model and
 * supplies a remembered PreviewBackLambda as the banner's callback.
 */
package app.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import app.pages.ToggleStateAction as PreviewBackLambda
import app.compose2.ButtonStyle
import app.util.BooleanUtils
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebPreviewScreen

class ThemeBannerLambda(private val viewModel: PagesViewModel) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low bits of changed report no change and the composer may skip, the whole body
        // is skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val containsKey: Boolean
            if (viewModel.buttonType.value != ButtonStyle.NONE) {
                val user = viewModel.userRepository.getUser()
                val unbrandedPages = user?.plan?.features?.unbrandedPages
                // False only when the button style is not NONE, the user's plan lacks unbranded
                // pages, there are visible items and the editor preview is showing; every other
                // case gives true.
                containsKey = !(!BooleanUtils.isTrue(unbrandedPages) && !viewModel.visibleItems().isEmpty() && viewModel.previewScreen.value == PagesWebPreviewScreen.EDITOR_PREVIEW)
            } else {
                containsKey = true
            }
            val isNone = viewModel.buttonType.value == ButtonStyle.NONE
            composer.startReplaceGroup(329890214)
            val changedInstance = composer.changedInstance(viewModel)
            var rememberedValue = composer.rememberedValue()
            // A new PreviewBackLambda is created only when the view model instance changed or
            // nothing has been remembered yet.
            if (changedInstance || rememberedValue === Composer.Empty) {
                rememberedValue = PreviewBackLambda(viewModel)
                composer.updateRememberedValue(rememberedValue)
            }
            val cast = rememberedValue as Function0<Unit>
            composer.endReplaceGroup()
            composableLambda(composer, 329890215, true) @Composable { ThemeBanner(containsKey, isNone, cast) }.invoke(composer, 0)
        }
    }
}
