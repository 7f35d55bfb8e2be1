/*
 * Turns a click on a form item's missing-info badge into an editor action: it logs an analytics
 * event, then hands the item to the callback with a Checkout or a Form action.
 */
package app.pages

import analytics2.AnalyticsHelper
import app.analytics2.toEvent
import app.paywall.editor.EditorAction
import co.selnenia.blisskeyboard.data.models.content.FolderItem

internal class FormItemClickHandler(
    private val viewModel: PagesViewModel,
    private val callback: (EditorAction, FolderItem) -> Unit,
) : Function1<FolderItem, Unit> {
    override fun invoke(formItem: FolderItem) {
        AnalyticsHelper.logAnalyticsEvent("app_page_missing_info_badge_click".toEvent(), false)
        // Only the exact type "checkout" picks Checkout; a null form falls through to Form.
        if (formItem.form?.type == "checkout") {
            callback(EditorAction.Checkout(true), formItem)
            return
        }
        callback(EditorAction.Form(true), formItem)
    }
}
