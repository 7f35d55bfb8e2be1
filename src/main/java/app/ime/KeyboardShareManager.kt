package app.ime

import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent
import app.analytics2.CampaignEvent
import app.analytics2.ContentShareEvent
import app.banner.CampaignAction
import app.boardinfo.BoardFolderInfo
import app.config.ConfigStateSource
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.garvetix.GarveTix
import app.keyboard.state.DismissListener
import app.keyboard.state.ImsUiState
import app.keyboard.state.KeyboardBanner
import app.keyboard.state.KeyboardBlocker
import app.monetization2.MonetizationRepository
import app.quota.ActionSpec
import app.quota.QuotaStatus
import app.quota.availableCountOf
import app.remoteconfig.ConfigRepository
import auth.BannerEvent
import auth.BannerEvent2
import auth.ShareViewModel
import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.repository.user.model.Shares
import co.selnenia.blisskeyboard.subscription.monetization.models.LogUsageEventType
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import prefs.PrefsRepository

/**
 * The keyboard's view model: the banner and blocker state the keyboard shows, the share-limit
 * checks made before an item is shared, and the keyboard's share, banner and blocker events.
 * The input method service gets a new one on each injection; its scope ends in onDestroy.
 */
class KeyboardShareManager(
    val monetizationRepository: MonetizationRepository,
    val userRepository: UserRepository,
    val garveTix: GarveTix,
    val shareViewModel: ShareViewModel,
    val remoteConfig: ConfigRepository,
    val clientConfigurationRepository: ConfigStateSource,
    val prefsRepository: PrefsRepository,
    val actionResolver: ContentSource,
) {
    @JvmField
    val state = MutableStateFlow(ImsUiState(null, null, false, false, false))

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val firebaseAuth: FirebaseAuth
        get() = FirebaseAuth.getInstance()

    /** The board-limit dialog is offered at most once per view model. */
    var boardLimitDialogShown = false

    /**
     * Handles the boards-limit and inactive-board dialogs. The board-limit dialog carries the
     * boards and its button leads to the upgrade screen; the inactive-board dialog only closes.
     */
    val dialogListener = object : DismissListener {
        override fun onButtonClick(boardsInfo: List<BoardFolderInfo>?) {
            val blocker = state.value.keyboardBlocker
            if (blocker is KeyboardBlocker.BoardsLimitsBlocker) {
                ShareViewModel.logEvent(blocker.clickEvent)
            }
            state.update {
                it.copy(keyboardBlocker = null, navigateToPaywall = boardsInfo != null || it.navigateToPaywall)
            }
        }

        override fun onDismiss() {
            state.update { it.copy(keyboardBlocker = null) }
        }
    }

    /**
     * Keeps an inactive-board or board-limit dialog while any of the boards is inactive. Returns
     * false when there is nothing to keep, and the caller then clears the dialog.
     */
    fun checkInactiveBoards(boards: List<BoardFolderInfo>): Boolean {
        return state.value.keyboardBlocker is KeyboardBlocker.BoardsLimitsBlocker &&
            boards.any { !it.activated }
    }

    /** The user's share top-up: its level and, when the shares ran out, the next reset time. */
    fun getShares(): Shares? = userRepository.getUser()?.plan?.topups?.shares

    /** Shares left for this board or selection; Int.MAX_VALUE when sharing is not limited. */
    suspend fun getAvailableShares(board: Board?, selectedItem: BoardFolderInfo?): Int {
        return actionResolver.load(ActionSpec.ShareContent, board, null, selectedItem).availableCountOf
    }

    /**
     * With no shares left today, shows the daily blocker with the seconds until the shares reset
     * and returns true.
     */
    suspend fun checkedAndShowedDailySharesBlocker(board: Board?, selectedItem: BoardFolderInfo?): Boolean {
        if (getAvailableShares(board, selectedItem) > 0) return false
        val next = getShares()?.next
        val secondsLeft = if (next != null) (next.seconds - Timestamp.now().seconds).toInt() else 0
        val dailyShares = userRepository.getUser()?.plan?.limits?.shareLimit ?: 0
        state.update {
            it.copy(
                keyboardBlocker = KeyboardBlocker.DailySharesFinishedBlocker(
                    dailyShares, secondsLeft, DailySharesViewModelHolder(this)
                )
            )
        }
        return true
    }

    /**
     * A multi-item share (selectedItem given) that the plan keeps for premium users shows the
     * bulk-shares blocker and returns true.
     */
    suspend fun checkAndShowBulkSharesBlocker(board: Board?, selectedItem: BoardFolderInfo?): Boolean {
        if (selectedItem == null) return false
        val status = actionResolver.load(ActionSpec.ShareContent, board, null, selectedItem)
        if (status !is QuotaStatus.Premium) return false
        val bulkShares = remoteConfig.getShareCountForInitialBanner()
        val dailyShares = userRepository.getUser()?.plan?.limits?.shareLimit ?: 0
        state.update {
            it.copy(
                keyboardBlocker = KeyboardBlocker.BulkSharesFinishedBlocker(
                    bulkShares, dailyShares, BulkSharesViewModelHolder(this)
                )
            )
        }
        return true
    }

    /** True when a share-limit blocker was shown, so the share must not go on. */
    suspend fun userSharesFinishedBlockerWasShown(board: Board?, selectedItem: BoardFolderInfo?): Boolean {
        return checkedAndShowedDailySharesBlocker(board, selectedItem) ||
            checkAndShowBulkSharesBlocker(board, selectedItem)
    }

    /**
     * Records the share of one item, as a multi-item share records its items, then checks the
     * banners again since the remaining shares changed.
     */
    fun onItemSelected(board: Board?, itemId: String?) {
        monetizationRepository.logUsage(board?.ownerId, board?.boardId, listOfNotNull(itemId), LogUsageEventType.Send)
        checkKeyboardBannersToBeShown(board)
    }

    fun trackShare(
        itemId: String?,
        board: Board?,
        type: ContentType,
        content: String?,
        folderTitle: String?,
        shortcut: String?,
        hostPackage: String?,
        isPagesBoard: Boolean,
    ) {
        val contentType = type.typeName
        val boardId = board?.boardUid ?: "${firebaseAuth.currentUser?.uid}-${board?.boardId}"
        val eventName = if (type == ContentType.PAGE) "app_share_page" else "keyboard_content_share"
        val event = ContentShareEvent(contentType, boardId, itemId, "keyboard", eventName, null, isPagesBoard)
        val properties = event.properties.toMutableMap()
        folderTitle?.let { properties["folder_title"] = it }
        shortcut?.let { properties["link_shortcut"] = it }
        hostPackage?.let { properties["hosting_app"] = it }
        content?.let { properties["content"] = it }
        AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent(event.eventName, properties), true)
    }

    fun logBannerEvent(event: BannerEvent, label: String?) {
        val properties = if (label != null) mapOf("label" to label) else emptyMap()
        AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent(event.eventName, properties), false)
    }

    fun logCampaignEvent(action: CampaignAction, banner: KeyboardBanner.Campaign) {
        val campaignId = banner.info.campaignId ?: banner.info.id ?: ""
        AnalyticsHelper.logAnalyticsEvent(CampaignEvent("keyboard_campaign_banner_${action.value}", campaignId), false)
    }

    fun trackUpgradeEvent(event: BannerEvent2, button: String) {
        AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent(event.eventName, mapOf("button" to button)), false)
    }
}
