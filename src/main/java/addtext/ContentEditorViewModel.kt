package addtext

import analytics2.PrefsWrapper
import app.calvoria.CalvoRiaBaseViewModel
import app.pelletra.CalvoRiaRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * The text editor's view model: passes every dependency unchanged to CalvoRiaBaseViewModel and
 * names the board's quotas for the editor's menu.
 */
class ContentEditorViewModel(
    calvoRiaRepository: CalvoRiaRepository,
    userRepository: UserRepository,
    analyticsPrefsHelper: PrefsWrapper,
    contentSource: ContentSource
) :  CalvoRiaBaseViewModel(calvoRiaRepository,
    userRepository, analyticsPrefsHelper, contentSource) {

    /** Saves the edited item to the current board. */
    fun save(folderItem: FolderItem) = saveFolderItem(folderItem)

    suspend fun editQuota(): ParcelableQuotaStatus = getEditActionState()

    suspend fun deleteQuota(): ParcelableQuotaStatus = getDeleteActionState()

    /** Saving changes to an item is editing it, so it is bound by the edit quota. */
    suspend fun saveQuota(): ParcelableQuotaStatus = getEditActionState()

    /** Undo is offered when editing is allowed or offered with the upgrade. */
    suspend fun canUndo(): Boolean {
        val status = getEditActionState()
        return status.isAllowed || status is ParcelableQuotaStatus.ParcelablePremium
    }
}
