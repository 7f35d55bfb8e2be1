package addtext

import analytics2.PrefsWrapper
import app.calvoria.CalvoRiaBaseViewModel
import app.pelletra.CalvoRiaRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.toParcelable
import androidx.lifecycle.MutableLiveData
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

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

    /** Set by the DI right after construction, one per instance. */
    lateinit var liveData: MutableLiveData<Any?>

    /** The item as this screen last saved it, so its own save is no change made elsewhere. */
    private var saved: FolderItem? = null

    /** Saves the edited item to the current board. */
    fun save(folderItem: FolderItem) = saveFolderItem(folderItem).also { saved = folderItem.copy() }

    suspend fun editQuota(): ParcelableQuotaStatus = getEditActionState()

    suspend fun deleteQuota(): ParcelableQuotaStatus = getDeleteActionState()

    /** Saving changes to an item is editing it, so it is bound by the edit quota. */
    suspend fun saveQuota(): ParcelableQuotaStatus = getEditActionState()

    /** Saving an image to the gallery downloads it, so it is bound by the download quota. */
    suspend fun saveStatus(): ParcelableQuotaStatus = getDownloadActionState().toParcelable()

    suspend fun shareStatus(): ParcelableQuotaStatus = getShareActionState().toParcelable()

    /** Undo is offered when editing is allowed or offered with the upgrade. */
    suspend fun canUndo(): Boolean {
        val status = getEditActionState()
        return status.isAllowed || status is ParcelableQuotaStatus.ParcelablePremium
    }

    /**
     * The ids of the current folder's items whose content changed since the folder was last seen,
     * one emission per changed item; an item as this screen saved it is not one.
     */
    fun folderIdFlow(): Flow<String?> = flow {
        var previous: Map<String?, FolderItem>? = null
        calvoRiaRepository.getCurrentFolderFlow().collect { folder ->
            val items = folder?.content.orEmpty().associateBy { it.id }
            previous?.let { before ->
                items.forEach { (id, item) -> if (before.containsKey(id) && before[id] != item && item != saved) emit(id) }
            }
            previous = items
        }
    }
}
