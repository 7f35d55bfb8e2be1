/*
 * Backs board screens: it forwards saving, deleting, refreshing and usage logging to the
 * repository, and reads action quotas by taking one snapshot of the board state and passing it
 * with an ActionSpec to the content source. It also logs content-view analytics, plus a one-time
 * first-view event tracked in preferences. A Compose state flag drives the share-limit popup, and
 * show and hide log an event only when the flag actually flips. Sharing prepares data in a
 * coroutine and emits it through shareEventFlow for whatever screen collects it.
 */
package app.calvoria

import analytics2.AnalyticsHelper
import analytics2.PrefsWrapper
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEvent
import app.analytics2.MappedEventT
import app.analytics2.toEvent
import app.pelletra.CalvoRiaRepository
import app.galvonex.BoardMessage
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.map.putIfNotBlank
import app.monetization.BoardAction
import app.quota.ActionSpec
import app.quota.ParcelableQuotaStatus
import app.quota.QuotaStatus
import app.quota.toParcelable
import app.timing.logEvent
import app.video.getFirstSegment
import app.video.getSecondSegment
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

open class CalvoRiaBaseViewModel(
    @JvmField val calvoRiaRepository: CalvoRiaRepository,
    protected val userRepository: UserRepository,
    private val analyticsPrefsHelper: PrefsWrapper,
    private val actionResolver: ContentSource
) : ViewModel() {
    /**
     * Created with no replay or extra buffer, so an event emitted while nothing collects is lost
     * rather than delivered later.
     */
    val shareEventFlow = MutableSharedFlow<ShareEvent>()

    private val shareLimitPopupVisible = mutableStateOf(false)

    /**
     * Read-only view of the flag, so only showShareLimitPopup and hideShareLimitPopup change it.
     * Reading it during composition makes the popup recompose on change.
     */
    val shareLimitPopupVisibleState: Boolean
        get() = shareLimitPopupVisible.value

    /**
     * Maps the message context to an analytics source. For example, MessageFeed with id "m1" gives
     * ("message_feed", "m1"), while null or any other kind gives ("board", null).
     */
    fun getSourcePair(boardMessage: BoardMessage?): Pair<String, String?> {
        val source: String
        val messageId: String?

        when (boardMessage) {
            is BoardMessage.Message -> {
                source = "message_screen"
                messageId = boardMessage.messageId
            }

            is BoardMessage.MessageFeed -> {
                source = "message_feed"
                messageId = boardMessage.messageId
            }

            else -> {
                source = "board"
                messageId = null
            }
        }

        return source to messageId
    }

    fun saveFolderItem(folderItem: FolderItem) {
        viewModelScope.launch {
            calvoRiaRepository.saveFolderItem(folderItem, null)
        }
    }

    fun deleteItem(itemId: String?) {
        viewModelScope.launch {
            calvoRiaRepository.deleteItem(itemId)
        }
    }

    suspend fun getCopyActionState(): ParcelableQuotaStatus {
        // first() takes a single snapshot, so the quota reflects the board at call time and does
        // not follow later changes.
        val boardUiState = calvoRiaRepository.getBoardStateFlow().first()
        return actionResolver.load(ActionSpec.CopyFromBoard, boardUiState).toParcelable()
    }

    suspend fun getDeleteActionState(): ParcelableQuotaStatus {
        val boardUiState = calvoRiaRepository.getBoardStateFlow().first()
        return actionResolver.load(ActionSpec.DeleteContent, boardUiState).toParcelable()
    }

    /**
     * Unlike the copy, delete, edit and move variants, this returns the raw QuotaStatus without
     * converting it to a parcelable.
     */
    suspend fun getDownloadActionState(): QuotaStatus {
        val boardUiState = calvoRiaRepository.getBoardStateFlow().first()
        return actionResolver.load(ActionSpec.DownloadContent, boardUiState)
    }

    suspend fun getEditActionState(): ParcelableQuotaStatus {
        val boardUiState = calvoRiaRepository.getBoardStateFlow().first()
        return actionResolver.load(ActionSpec.EditContent, boardUiState).toParcelable()
    }

    suspend fun getMoveActionState(): ParcelableQuotaStatus {
        val boardUiState = calvoRiaRepository.getBoardStateFlow().first()
        return actionResolver.load(ActionSpec.MoveContent, boardUiState).toParcelable()
    }

    suspend fun getShareActionState(): QuotaStatus {
        val boardUiState = calvoRiaRepository.getBoardStateFlow().first()
        return actionResolver.load(ActionSpec.ShareContent, boardUiState)
    }

    /** The share buttons' name for [getShareActionState]. */
    suspend fun shareContent(): QuotaStatus = getShareActionState()

    fun logContentView(
        contentType: String,
        keyId: String,
        pageId: String?,
        boardMessage: BoardMessage? = null
    ) {
        val (source, messageId) = getSourcePair(boardMessage)

        // Only nullness picks the name, so an empty pageId still yields the page event.
        val event = (
                if (pageId != null) {
                    "app_page_content_view"
                } else {
                    "app_content_view"
                }
                )

        // Both segments come from separate getBoardUid calls. A null uid renders as "null-null" in
        // the template.
        val data = mapOf(
            "board_id" to "${calvoRiaRepository.getBoardUid()?.getFirstSegment()}-${calvoRiaRepository.getBoardUid()?.getSecondSegment()}",
            "content_type" to contentType
        ).toMutableMap().apply {
            putIfNotBlank("key_id", keyId)
            putIfNotBlank("page_id", pageId)
            putIfNotBlank("source", source)
            putIfNotBlank("message_id", messageId)
        }

        AnalyticsHelper.logAnalyticsEvent(MappedEventT(event, data), false)

        // The flag lives in preferences, so the first-view event fires once per install data. It
        // reuses the same property map as the regular view event.
        if (!analyticsPrefsHelper.lazyPrefs.preferences.getBoolean(
                "appContentViewFirstTimeRegisteredAlready",
                false
            )
        ) {
            AnalyticsHelper.logAnalyticsEvent(
                AnalyticsEvent(
                    eventName = "app_first_content_view",
                    properties = data
                ),
                false
            )
            // Set only after logging. The KTX edit applies asynchronously by default.
            analyticsPrefsHelper.lazyPrefs.preferences.edit {
                putBoolean(
                    "appContentViewFirstTimeRegisteredAlready",
                    true
                )
            }
        }
    }

    fun onAccessibilityEvent(nodes: Collection<String>, eventType: BoardAction) {
        calvoRiaRepository.logUsage(nodes, eventType)
    }

    fun reload() {
        calvoRiaRepository.refresh()
    }

    /** Records the use of the given items of the current board, e.g. a view. */
    fun logUsage(keyIds: List<String>, action: BoardAction) {
        calvoRiaRepository.logUsage(keyIds, action)
    }


    /**
     * Does nothing when already hidden, so the exit or upgrade event is logged at most once per
     * showing.
     */
    fun hideShareLimitPopup(isJustWait: Boolean) {
        if (shareLimitPopupVisible.value) {
            shareLimitPopupVisible.value = false
     sendShareLimitPopupEvent(isJustWait) }
    }


    private fun sendShareLimitPopupEvent(isJustWait: Boolean) {
        // true means the user chose to wait (exit click); false means the upgrade click.
        val event = when (isJustWait) {
            true -> "app_daily_share_limit_popup_exit_click"
            false -> "app_daily_share_limit_popup_upgrade_click"
        }
        AnalyticsHelper.logAnalyticsEvent(event.toEvent(), false)
    }


    fun prepareContentForSharing(item: FolderItem) {
        viewModelScope.launch {
            val keyShareData = calvoRiaRepository.prepareKeyShare(folderItem = item)
            // When the repository yields null, nothing is emitted and no dialog is shown.
            if (keyShareData != null) {
                shareEventFlow.emit(ShareEvent.ShowShareDialog(keyShareData))
            }
        }
    }
    // Show the share limit popup
    fun showShareLimitPopup() {
        // The guard keeps repeated calls from logging duplicate view events while the popup is
        // already up.
        if (!shareLimitPopupVisible.value) {
            shareLimitPopupVisible.value = true
            logEvent("app_daily_share_limit_popup_view", AnalyticsHelper, false)
        }
    }
}
