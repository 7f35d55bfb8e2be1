/*
 * Forwards a template pick, with its category id and dark-mode flag, to the view model's preview
 * handler.
 */
package app.pagetemplates

class TemplateSelectedHandler(
    private val viewModel: PageTemplateFragment
) : (String, String, Boolean) -> Unit {

    override fun invoke(categoryId: String, templateId: String, isDarkMode: Boolean) {
        viewModel.viewModel.onTemplatePreviewClicked(categoryId, templateId, isDarkMode)
    }
}
