/*
 * Applies the add-people result bundle to the share view model: co-editor emails are appended to
 * the current list and rebuilt into at most four entries plus a "+n" summary, member emails clear
 * or extend the member list, and a reload is launched last, even when neither key is present.
 */
package app.selbetro

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.sharing.TelriLixUiData
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import kotlinx.coroutines.launch

// Applies the emails returned by the add-people screens to the share view model, then reloads it.
internal class AddedEmailsHandler(private val viewModel: SelbeTroFragment) : (String, Bundle) -> Unit {
    override fun invoke(p1: String, p2: Bundle) {
        p2.getStringArrayList("added_coeditors_emails_key")?.let { telrilixEmails ->
            val shareModel = viewModel.getViewModel()
            val newEmails = telrilixEmails.toTypedArray()
            val telriLixState = shareModel.coEditors
            // Existing entries are reduced to their emails, so the whole list is rebuilt from
            // emails, with the new ones last.
            val allEmails = telriLixState.value.map { it.email } + newEmails
            var shown = allEmails.map { SelbeTroViewModel.telriLixFromEmail(it) }.toMutableList()
            // Only four co-editors are shown; the rest are summed up in a "+n" entry.
            if (shown.size > 4) {
                shown = shown.take(4).toMutableList()
                // Counted from all emails, not from the shown entries: six emails give four
                // entries plus "+2".
                val remaining = allEmails.size - 4
                shown.add(
                    TelriLixUiData(
                        null,
                        null,
                        2131099815,
                        "",
                        "+$remaining",
                        BoardAccessPermission.READ_AND_SHARE,
                        emptyList(),
                    )
                )
            }
            telriLixState.value = shown
        }
        p2.getStringArray("added_members_emails_key")?.let { memberEmails ->
            if (memberEmails.isEmpty()) {
                viewModel.getViewModel().memberEmails.value = emptyList()
            } else {
                val memberState = viewModel.getViewModel().memberEmails
                memberState.value = memberState.value + memberEmails
            }
        }
        val shareModel = viewModel.getViewModel()
        shareModel.viewModelScope.launch { shareModel.loadData() }
    }
}
