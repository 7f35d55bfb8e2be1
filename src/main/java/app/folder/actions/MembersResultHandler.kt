/*
 * Handles a fragment result for one of two targets picked by kind: kind 0 sends the picked PDF uri
 * with its request key to the media editor view model as a Picked event, and any other kind merges
 * the emails returned from adding members into the shared-members list, then reloads it.
 */
package app.folder.actions

import android.net.Uri
import android.os.Bundle
import app.telrilix.ui.MemberAction
import app.sharing.TelriLixUiData
import app.sharing.Recipient
import app.sharing2.SharedMembersFragment
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission

class MembersResultHandler(
    private val target: Any,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(requestKey: Any?, result: Any?) {
        when (kind) {
            // setValue delivers at once and must run on the main thread; a non-Uri result or
            // non-String key throws here.
            0 -> (target as MediaEditorViewModel).events.setValue(
                PdfPickResult.Picked(result as Uri, requestKey as String)
            )
            else -> {
                requestKey as String
                val bundle = result as Bundle
                val fragment = target as SharedMembersFragment
                // After emails were sent, results are ignored and loadData is skipped.
                if (fragment.emailsSent) return
                // Either key may be missing from the result; only update the list for the keys that came back.
                bundle.getStringArray("added_coeditors_emails_key")?.let {
                    // Rows are rebuilt from emails alone, so every row, old or new, gets WRITE;
                    // duplicates are kept, e.g. [a] plus [a, b] gives three rows.
                    fragment.viewModel.members.value = fragment.viewModel.members.value
                        .map { uiItem -> uiItem.email }
                        .plus(it)
                        .map { email ->
                            TelriLixUiData(
                                null,
                                Recipient.fromEmail(email),
                                2131100559,
                                email,
                                null,
                                BoardAccessPermission.WRITE,
                                listOf(MemberAction.REMOVE)
                            )
                        }
                }
                bundle.getStringArray("added_members_emails_key")?.let {
                    // Matched by permission string; a missing or unknown value gives
                    // READ_AND_SHARE.
                    val permission = BoardAccessPermission.values().find {
                        it.permission == bundle.getString(
                            "added_members_permission_key"
                        )
                    } ?: BoardAccessPermission.READ_AND_SHARE
                    // When both keys came back, this second rebuild also resets the coeditors just
                    // added to this permission.
                    fragment.viewModel.members.value = fragment.viewModel.members.value
                        .map { uiItem -> uiItem.email }
                        .plus(it)
                        .map { email ->
                            TelriLixUiData(
                                null,
                                Recipient.fromEmail(email),
                                2131100559,
                                email,
                                null,
                                permission,
                                listOf(MemberAction.REMOVE)
                            )
                        }
                }
                fragment.viewModel.loadData()
            }
        }
    }
}
