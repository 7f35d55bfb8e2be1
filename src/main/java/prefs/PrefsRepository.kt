/*
 * Declares the contract for the app's persisted flags, counters and small caches, mostly as
 * set/query pairs, with per-user or per-board variants that take an id. Implementations supply the
 * backing preferences. The few default methods write straight to those preferences, so they work
 * without any override. Their writes use apply(), which updates the in-memory values at once and
 * saves to disk in the background.
 */
package prefs

import android.content.SharedPreferences
import co.selnenia.blisskeyboard.data.models.content.BoardCacheData
import co.selnenia.blisskeyboard.data.models.content.FileUploadInfo
import co.selnenia.blisskeyboard.data.models.content.PageCacheData
import co.selnenia.blisskeyboard.data.models.content.SelectedBoard
import co.selnenia.blisskeyboard.ui.boards.main.model.LimitedTimeDiscountData
import flags.FlagKey
import java.util.LinkedList

/** The app's stored settings and small caches; AppPreferences keeps them in SharedPreferences. */
interface PrefsRepository {
    /**
     * This is abstract, so every implementation supplies it. The default methods below write to
     * whatever instance it returns, so that is where the folder and move histories are stored.
     */
    val preferences: SharedPreferences
    fun isFirstRun(): Boolean
    fun isEditorFirstRun(): Boolean
    fun isKeyboardFirstRun(): Boolean
    fun isEnabledKeyboardFirstRun(): Boolean
    fun setAllowNotificationsDenied()
    fun isNotificationsDenied(): Boolean
    fun setAllowNotificationsBannerDenied()
    fun setAllowNotificationsScreenShown()
    fun isAllowNotificationsScreenShown(): Boolean
    /** The allow-notifications screen is still due: it has not been shown on this device. */
    fun shouldShowPrompt(): Boolean = !isAllowNotificationsScreenShown()
    fun setAlroLinPopupSeen()
    fun isAlroLinPopupSeen(): Boolean
    fun setLimitedDiscountOfferEnded()
    fun isLimitedDiscountOfferEnded(): Boolean
    fun setNeverAskAgainImageSave()
    fun isNeverAskAgainImageSave(): Boolean
    fun setImsRunning(isRunning: Boolean)
    fun isImsRunning(): Boolean
    fun setAppIsRunning(isRunning: Boolean)
    fun isAppRunning(): Boolean
    fun resetRootActivityState()
    fun setUserSkippedChatbot()
    fun setImsSwitchedToPrevious()
    fun clearImsSwitchedToPrevious()
    fun isImsSwitchedToPrevious(): Boolean
    fun setLaunchChatbot(launchChatbot: Boolean)
    fun isLaunchChatbot(): Boolean
    fun setGoogleSheetsIntegrated(integrated: Boolean)
    fun isGoogleSheetsEnabled(): Boolean
    fun setFirstRunDone()
    fun setEditorFirstRunDone()
    fun setKeyboardFirstRunDone()
    fun setEnabledKeyboardFirstRunDone()
    fun setKeyboardActivationCompleted()
    fun saveUserBoardsOrder(boardsOrder: ArrayList<BoardCacheData>)
    /**
     * The save takes an ArrayList, but the read gives back a read-only List that may be null.
     */
    fun getUserBoardsOrder(): List<BoardCacheData>?
    /** Keeps the content picker's opened board uid and folder ids, comma-joined, for the next pick. */
    fun saveFolderHistory(history: List<String>) =
        preferences.edit().putString("content_picker_folder_history", history.joinToString(",")).apply()
    /** As saveFolderHistory, for the picker of a move's destination. */
    fun saveMoveHistory(history: List<String>) =
        preferences.edit().putString("content_picker_move_history", history.joinToString(",")).apply()
    fun setFirstCheckoutCreated()
    fun isFirstCheckoutCreated(): Boolean
    fun setFirstUploadVideoCreated()
    fun isFirstUploadVideoCreated(): Boolean
    fun setFirstVoiceRecordingCreated()
    fun isFirstVoiceRecordingCreated(): Boolean
    fun setFirstPageCreated()
    fun isFirstPageCreated(): Boolean
    fun setNextStepsFirstBoardDismissed()
    fun setResetFcmToken()
    fun isResetFcmToken(): Boolean
    fun setBoardsDesktopOpened()
    fun isBoardsDesktopOpened(): Boolean
    fun setNextStepsDesktopDismissed()
    fun isNextStepsDesktopDismissed(): Boolean
    fun setNextStepsTutorialDismissed()
    fun isNextStepsTutorialDismissed(): Boolean
    fun setNextStepsChatbotDismissed()
    fun isNextStepsChatbotDismissed(): Boolean
    /**
     * The id is nullable in both the add and the check, so a caller without an id can still record
     * and query.
     */
    fun addNextStepsBoardsForTeamsDismissed(uid: String?)
    fun isNextStepsBoardsForTeamsDismissed(uid: String?): Boolean
    fun setSharedBoardTooltipShown()
    fun addNextStepsOnboardingVideoDismissed(boardId: String?)
    fun isNextStepsOnboardingVideoDismissed(boardId: String?): Boolean
    fun setFreemiumPopupShown()
    fun isFreemiumPopupShown(): Boolean
    fun isDraftBoardAllowed(): Boolean
    fun isLimitedDiscountOfferPopupSeen(boardId: String?): Boolean
    fun addLimitedDiscountOfferPopupSeen(boardId: String?)
    fun isLimitedDiscountOfferPopupDismissed(boardId: String?): Boolean
    fun addLimitedDiscountOfferPopupDismissed(boardId: String?)
    fun getShareAudioEducationCount(): Int
    fun updateShareAudioEducationCount(setAsShareIntent: Boolean)
    fun addPagesEducationDialogShown(boardId: String?)
    fun getPagesEducationDialogShownCount(boardId: String?): Int
    fun addPagesEducationDialogFinished(boardId: String?)
    fun isPagesEducationDialogFinished(boardId: String?): Boolean
    fun addBranoZoBannerDismissed(boardId: String?)
    fun isBranoZoBannerDismissed(boardId: String?): Boolean
    fun setPmValue(key: String?, pmValue: String?)
    /**
     * The key is nullable on both calls, and the read's result is nullable, so callers must handle
     * an absent value.
     */
    fun getPmValue(key: String?): String?
    fun setPaywallMarathonActive(isActive: Boolean)
    fun isPaywallMarathonActive(): Boolean
    fun setAnonymousCreated()
    fun setSignedUp(signedUp: Boolean)
    fun isReturningUser(): Boolean
    fun onSignUpCompleted()
    fun setNewUserId(userId: String?)
    fun setLastContentJson(contentJson: ArrayList<String>)
    fun setShownPopupThisVersion(popupIds: ArrayList<String>)
    fun setBoardCreated()
    fun isBoardCreated(): Boolean
    fun addPhoneVerificationShownCounter(counter: Int, userId: String?)
    fun getPhoneVerificationShownCounter(userId: String?): Int
    fun canShowPhoneVerification(userId: String?): Boolean
    fun getSmsResendBlockedUntil(): Long
    /**
     * This takes a length in milliseconds, while getSmsResendBlockedUntil reads back a single
     * Long.
     */
    fun blockSmsResendFor(milliseconds: Long)
    fun setPhoneVerificationSkipped(userId: String?, isSkipped: Boolean)
    fun isPhoneVerificationSkipped(userId: String?): Boolean
    fun getPhoneVerificationShowAtTime(userId: String?): Long
    fun addPhoneVerificationIsShowAt(userId: String?)
    /**
     * Path segments go in and out as a nullable LinkedList, so callers must allow for no stored
     * path.
     */
    fun setDestinationPickerDirectory(selectedPath: LinkedList<String>?)
    fun getDestinationPickerDirectory(): LinkedList<String>?
    fun setInsertContentDirectory(selectedPath: LinkedList<String>?)
    fun getInsertContentDirectory(): LinkedList<String>?
    fun setMessagesTooltipDisplayed()
    fun isMessagesTooltipDisplayed(): Boolean
    fun setFlag(key: FlagKey)
    fun isAppReviewSetFlag(key: FlagKey): Boolean
    fun setAppReviewState(attempts: Int, lastAppReviewTime: Long)
    /**
     * Returns an Int and a Long together in one Pair, matching setAppReviewState's parameter types
     * in order.
     */
    fun getAppReviewState(): Pair<Int, Long>
    fun setCachedIsUserInMonetizationTestCountry(isUserInTestCountry: Boolean)
    fun setShowPagesBoardInKeyboard(show: Boolean)
    fun isShowPagesBoardInKeyboard(): Boolean
    fun isMonetizationBannerDismissed(): Boolean
    fun addLimitedDiscountOfferNotificationSeen()
    fun isLimitedDiscountOfferNotificationSeen(): Boolean
    fun setLimitedDiscountNotificationPlanned()
    fun isLimitedDiscountNotificationPlanned(): Boolean
    fun resetMonetizationState()
    fun saveLimitedTimeDiscountData(limitedTimeDiscountData: LimitedTimeDiscountData)
    fun getLimitedTimeDiscountData(): LimitedTimeDiscountData?
    fun removeLimitedTimeDiscountData()
    fun saveBoardsFcmSubscription(boardsOrder: List<String>, isUpdatesBoards: Boolean)
    /**
     * The flag picks between two stored lists, so the same boolean must be used when saving and
     * when reading back.
     */
    fun getBoardsFcmSubscription(isUpdatesBoards: Boolean): List<String>?
    fun saveCampaignBannerSeen(bannerId: String, userId: String?)
    fun getCampaignBannerBoards(userId: String?): List<String>
    fun saveCampaignPopupSeen(campaignId: String, userId: String?)
    /**
     * Unlike its siblings, this takes a non-null user id and returns a mutable ArrayList.
     */
    fun getCampaignPopupSeenMatches(userId: String): ArrayList<String>
    fun isCampaignPopupSeen(campaignId: String, userId: String?): Boolean
    fun addNoBoardMembersDialogShown(userId: String, boardId: String)
    fun hasNoBoardMembersDialogShown(userId: String, boardId: String): Boolean
    fun setNextEmojiKey(nextEmoji: Int)
    fun getNextEmojiKey(): Int
    /**
     * This returns a Set, so equal uploads are not repeated and no order is promised. The board id
     * may be null.
     */
    fun getFileUploads(boardId: String?): Set<FileUploadInfo>
    fun saveFolderAction(folderId: String?, action: String?)
    fun addFileUpload(info: FileUploadInfo)
    fun removeFileUploadsForKeyId(keyId: String)
    fun setSelectedBoard(id: String?, name: String?)
    /**
     * The id and name are both nullable on write, and the read is nullable as a whole.
     */
    fun getSelectedBoard(): SelectedBoard?
    fun cachePages(pagesList: ArrayList<PageCacheData>)
    fun getCachedPages(): List<PageCacheData>?
    fun setUserStoreCountryCode(value: String?)
    fun migrateOldPrefs()
    fun isSwitchTopicsFormat(): Boolean
    fun setSwitchTopicsFormat()
}
