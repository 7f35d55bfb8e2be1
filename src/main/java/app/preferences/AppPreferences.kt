/*
 * Persists app-wide flags, counters and small cached objects in one private SharedPreferences
 * file, behind the PrefsRepository interface. Most members are set/is pairs over a single boolean
 * key. Per-board and per-user state is kept in string sets whose entries are plain ids or
 * composite strings such as "id:count" or "id-value". Richer objects are stored as Gson JSON
 * strings. Writes made with edit(true) commit synchronously and the others apply in the
 * background, while migrateOldPrefs compares a stored version code with a fixed one and drops or
 * resets keys left by older installs.
 */
package app.preferences

import analytics2.CrashLogger2
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.monetization.MonetizationCampaignSeenBanner
import co.selnenia.blisskeyboard.data.models.content.BoardCacheData
import co.selnenia.blisskeyboard.data.models.content.FileUploadInfo
import co.selnenia.blisskeyboard.data.models.content.PageCacheData
import co.selnenia.blisskeyboard.data.models.content.SelectedBoard
import co.selnenia.blisskeyboard.ui.boards.main.model.LimitedTimeDiscountData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import flags.FlagKey
import java.util.LinkedList
import app.prefs.EnvironmentPrefsProvider
import prefs.PrefsRepository

class AppPreferences(
    @JvmField val context: Context,
    private val gson: Gson,
    private val prefsEnvironmentsProvider: EnvironmentPrefsProvider,
) : PrefsRepository {

    /**
     * The file is opened lazily on first access, so building this object does no disk work.
     * MODE_PRIVATE keeps the file to this app, and every method below reads and writes this one
     * file.
     */
    override val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("SELNENIA_SECURE_PREFERENCES", Context.MODE_PRIVATE)
    }

    /**
     * Defaults to true while the key is absent, so a new install reads as a first run until
     * setFirstRunDone stores false. The editor, keyboard and enabled-keyboard variants below
     * follow the same inverted pattern.
     */
    override fun isFirstRun(): Boolean {
        return preferences.getBoolean(FIRST_RUN, true)
    }

    override fun isEditorFirstRun(): Boolean {
        return preferences.getBoolean(EDITOR_FIRST_RUN, true)
    }

    override fun isKeyboardFirstRun(): Boolean {
        return preferences.getBoolean(KEYBOARD_FIRST_RUN, true)
    }

    override fun isEnabledKeyboardFirstRun(): Boolean {
        return preferences.getBoolean(ENABLED_KEYBOARD_FIRST_RUN, true)
    }

    override fun setAllowNotificationsDenied() {
        // edit(true) commits synchronously, so the flag is on disk before this call returns. Calls
        // to edit with no argument apply in the background instead.
        preferences.edit(true) { putBoolean(ALLOW_NOTIFICATIONS_DENIED, true) }
    }

    override fun isNotificationsDenied(): Boolean {
        return preferences.getBoolean(ALLOW_NOTIFICATIONS_DENIED, false)
    }

    override fun setAllowNotificationsBannerDenied() {
        preferences.edit(true) { putBoolean(ALLOW_NOTIFICATIONS_BANNER_DENIED, true) }
    }

    override fun setAllowNotificationsScreenShown() {
        preferences.edit(true) { putBoolean(ALLOWED_NOTIFICATIONS_SCREEN_SHOWN, true) }
    }

    override fun isAllowNotificationsScreenShown(): Boolean {
        return preferences.getBoolean(ALLOWED_NOTIFICATIONS_SCREEN_SHOWN, false)
    }

    override fun setAlroLinPopupSeen() {
        preferences.edit(true) { putBoolean(CONTENT_ACTIVATION_POPUP_SEEN, true) }
    }

    override fun isAlroLinPopupSeen(): Boolean {
        return preferences.getBoolean(CONTENT_ACTIVATION_POPUP_SEEN, false)
    }

    override fun setLimitedDiscountOfferEnded() {
        preferences.edit(true) { putBoolean(LIMITED_DISCOUNT_OFFER_ENDED, true) }
    }

    override fun isLimitedDiscountOfferEnded(): Boolean {
        return preferences.getBoolean(LIMITED_DISCOUNT_OFFER_ENDED, false)
    }

    override fun setNeverAskAgainImageSave() {
        preferences.edit(true) { putBoolean(NEVER_ASK_AGAIN_IMAGE_SAVE, true) }
    }

    override fun isNeverAskAgainImageSave(): Boolean {
        return preferences.getBoolean(NEVER_ASK_AGAIN_IMAGE_SAVE, false)
    }

    /**
     * Stores the given value, so unlike the one-way setters it can also clear the flag.
     * isImsRunning reads false while nothing was ever stored.
     */
    override fun setImsRunning(isRunning: Boolean) {
        preferences.edit(true) { putBoolean(IMS_IS_RUNNING, isRunning) }
    }

    override fun isImsRunning(): Boolean {
        return preferences.getBoolean(IMS_IS_RUNNING, false)
    }

    override fun setAppIsRunning(isRunning: Boolean) {
        preferences.edit(true) { putBoolean(APP_IS_RUNNING, isRunning) }
    }

    /** Before the root activity is relaunched: it is not running until it starts again. */
    override fun resetRootActivityState() {
        setAppIsRunning(false)
    }

    override fun isAppRunning(): Boolean {
        return preferences.getBoolean(APP_IS_RUNNING, false)
    }

    override fun setUserSkippedChatbot() {
        preferences.edit(true) { putBoolean(USER_SKIPPED_CHATBOT, true) }
    }

    override fun setImsSwitchedToPrevious() {
        preferences.edit(true) { putBoolean(IMS_SWITCHED_TO_PREVIOUS, true) }
    }

    /**
     * Writes false instead of removing the key. isImsSwitchedToPrevious reads the same result
     * either way, since its default is also false.
     */
    override fun clearImsSwitchedToPrevious() {
        preferences.edit(true) { putBoolean(IMS_SWITCHED_TO_PREVIOUS, false) }
    }

    override fun isImsSwitchedToPrevious(): Boolean {
        return preferences.getBoolean(IMS_SWITCHED_TO_PREVIOUS, false)
    }

    override fun setLaunchChatbot(launchChatbot: Boolean) {
        preferences.edit(true) { putBoolean(LAUNCH_CHATBOT, launchChatbot) }
    }

    /**
     * Unlike most flags here, the default is true: a chatbot launch is assumed until
     * setLaunchChatbot(false) is stored.
     */
    override fun isLaunchChatbot(): Boolean {
        return preferences.getBoolean(LAUNCH_CHATBOT, true)
    }

    override fun setGoogleSheetsIntegrated(integrated: Boolean) {
        preferences.edit(true) { putBoolean(GOOGLE_SHEETS_INTEGRATED, integrated) }
    }

    /**
     * Reads the key written by setGoogleSheetsIntegrated, and is false when nothing was stored.
     */
    override fun isGoogleSheetsEnabled(): Boolean {
        return preferences.getBoolean(GOOGLE_SHEETS_INTEGRATED, false)
    }

    override fun setFirstRunDone() {
        preferences.edit(true) { putBoolean(FIRST_RUN, false) }
    }

    override fun setEditorFirstRunDone() {
        preferences.edit(true) { putBoolean(EDITOR_FIRST_RUN, false) }
    }

    override fun setKeyboardFirstRunDone() {
        preferences.edit(true) { putBoolean(KEYBOARD_FIRST_RUN, false) }
    }

    override fun setEnabledKeyboardFirstRunDone() {
        preferences.edit(true) { putBoolean(ENABLED_KEYBOARD_FIRST_RUN, false) }
    }

    override fun setKeyboardActivationCompleted() {
        preferences.edit(true) { putBoolean(KEYBOARD_ACTIVATION_COMPLETED, true) }
    }

    /**
     * Serializes the whole list as one JSON string. If Gson throws, null is written, and putString
     * with null removes the key, so getUserBoardsOrder then returns null.
     */
    override fun saveUserBoardsOrder(boardsOrder: ArrayList<BoardCacheData>) {
        val boardsOrderString = try {
            gson.toJson(boardsOrder).toString()
        } catch (e: Exception) {
            null
        }

        preferences.edit {
            putString(USER_BOARDS_ORDER_NEW, boardsOrderString)
        }
    }

    /**
     * Returns null both when nothing was saved and when the stored JSON cannot be parsed, so
     * callers cannot tell the two cases apart.
     */
    override fun getUserBoardsOrder(): List<BoardCacheData>? {
        val boardsOrderString = preferences.getString(USER_BOARDS_ORDER_NEW, null)
        if (boardsOrderString != null) {
            return try {
                // The anonymous TypeToken subclass keeps the List<BoardCacheData> element type at
                // runtime. Without it, Gson would not know to build BoardCacheData items.
                gson.fromJson(
                    boardsOrderString,
                    object : TypeToken<List<BoardCacheData>>() {}.type
                )
            } catch (e: Exception) {
                null
            }
        }

        return null
    }

    override fun setFirstCheckoutCreated() {
        preferences.edit(true) { putBoolean(FIRST_CHECKOUT_CREATED, true) }
    }

    override fun isFirstCheckoutCreated(): Boolean {
        return preferences.getBoolean(FIRST_CHECKOUT_CREATED, false)
    }

    override fun setFirstUploadVideoCreated() {
        preferences.edit(true) { putBoolean(FIRST_UPLOAD_VIDEO_CREATED, true) }
    }

    override fun isFirstUploadVideoCreated(): Boolean {
        return preferences.getBoolean(FIRST_UPLOAD_VIDEO_CREATED, false)
    }

    override fun setFirstVoiceRecordingCreated() {
        preferences.edit(true) { putBoolean(FIRST_VOICE_RECORDING_CREATED, true) }
    }

    override fun isFirstVoiceRecordingCreated(): Boolean {
        return preferences.getBoolean(FIRST_VOICE_RECORDING_CREATED, false)
    }

    override fun setFirstPageCreated() {
        preferences.edit(true) { putBoolean(FIRST_PAGE_CREATED, true) }
    }

    override fun isFirstPageCreated(): Boolean {
        return preferences.getBoolean(FIRST_PAGE_CREATED, false)
    }

    override fun setNextStepsFirstBoardDismissed() {
        preferences.edit(true) { putBoolean(NEXT_STEPS_FIRST_BOARD_DISMISSED, true) }
    }

    override fun setResetFcmToken() {
        preferences.edit(true) { putBoolean(RESET_FCM_TOKEN, true) }
    }

    override fun isResetFcmToken(): Boolean {
        return preferences.getBoolean(RESET_FCM_TOKEN, false)
    }

    override fun setBoardsDesktopOpened() {
        preferences.edit(true) { putBoolean(BOARDS_DESKTOP_OPENED, true) }
    }

    override fun isBoardsDesktopOpened(): Boolean {
        return preferences.getBoolean(BOARDS_DESKTOP_OPENED, false)
    }

    override fun setNextStepsDesktopDismissed() {
        preferences.edit(true) { putBoolean(NEXT_STEPS_DESKTOP_DISMISSED, true) }
    }

    override fun isNextStepsDesktopDismissed(): Boolean {
        return preferences.getBoolean(NEXT_STEPS_DESKTOP_DISMISSED, false)
    }

    override fun setNextStepsTutorialDismissed() {
        preferences.edit(true) { putBoolean(NEXT_STEPS_TUTORIAL_DISMISSED, true) }
    }

    override fun isNextStepsTutorialDismissed(): Boolean {
        return preferences.getBoolean(NEXT_STEPS_TUTORIAL_DISMISSED, false)
    }

    override fun setNextStepsChatbotDismissed() {
        preferences.edit(true) { putBoolean(NEXT_STEPS_CHATBOT_DISMISSED, true) }
    }

    override fun isNextStepsChatbotDismissed(): Boolean {
        return preferences.getBoolean(NEXT_STEPS_CHATBOT_DISMISSED, false)
    }

    /**
     * A null uid is ignored. The stored set is copied into a new HashSet before adding, because
     * the set returned by getStringSet must not be changed in place. Adding an id that is already
     * present leaves the contents the same, but the set is still rewritten.
     */
    override fun addNextStepsBoardsForTeamsDismissed(uid: String?) {
        uid ?: return

        val currentSet = HashSet<String>()
        currentSet.addAll(
            preferences.getStringSet(NEXT_STEPS_BOARDS_FOR_TEAMS_DISMISSED_SET_KEY, null)
                ?: setOf()
        )
        currentSet.add(uid)

        preferences.edit {
            putStringSet(NEXT_STEPS_BOARDS_FOR_TEAMS_DISMISSED_SET_KEY, currentSet)
        }
    }

    /**
     * Tests membership in the same set. A null uid, or a set that was never written, reads false.
     */
    override fun isNextStepsBoardsForTeamsDismissed(uid: String?): Boolean {
        uid ?: return false

        val boardsPrefSet = preferences.getStringSet(
            NEXT_STEPS_BOARDS_FOR_TEAMS_DISMISSED_SET_KEY,
            null
        ) ?: setOf()

        return boardsPrefSet.contains(uid)
    }

    override fun setSharedBoardTooltipShown() {
        preferences.edit(true) { putBoolean(SHARED_BOARD_TOOLTIP_KEY, true) }
    }

    override fun addNextStepsOnboardingVideoDismissed(boardId: String?) {
        boardId ?: return
        val currentSet = (preferences.getStringSet(
            NEXT_STEPS_ONBOARDING_VIDEO_DISMISSED_KEY,
            null
        ) ?: setOf()).toMutableSet()
        // Writes only when add returns true, that is, when boardId was not already present, so a
        // repeat call costs no disk write. toMutableSet supplies the copy that may be changed.
        if (currentSet.add(boardId)) {
            preferences.edit { putStringSet(NEXT_STEPS_ONBOARDING_VIDEO_DISMISSED_KEY, currentSet) }
        }
    }

    override fun isNextStepsOnboardingVideoDismissed(boardId: String?): Boolean {
        if (boardId == null) return false
        val currentSet = preferences.getStringSet(NEXT_STEPS_ONBOARDING_VIDEO_DISMISSED_KEY, null)
            ?: setOf()
        return currentSet.contains(boardId)
    }

    override fun setFreemiumPopupShown() {
        preferences.edit(true) { putBoolean(FREEMIUM_POPUP_SHOWN_KEY, false) }
    }

    override fun isFreemiumPopupShown(): Boolean {
        return preferences.getBoolean(FREEMIUM_POPUP_SHOWN_KEY, true)
    }

    override fun isDraftBoardAllowed(): Boolean {
        return preferences.getBoolean(DRAFT_BOARD_ALLOWED_KEY, false)
    }

    /**
     * Seen and dismissed states are kept in two separate sets, so a board can be seen without
     * being dismissed. Both checks return false for a null boardId.
     */
    override fun isLimitedDiscountOfferPopupSeen(boardId: String?): Boolean {
        boardId ?: return false
        val currentSet =
            preferences.getStringSet(LIMITED_DISCOUNT_OFFER_POPUP_SEEN_SET_KEY, null) ?: setOf()
        return currentSet.contains(boardId)
    }

    override fun addLimitedDiscountOfferPopupSeen(boardId: String?) {
        boardId ?: return

        val currentSet = HashSet<String>()
        currentSet.addAll(
            preferences.getStringSet(LIMITED_DISCOUNT_OFFER_POPUP_SEEN_SET_KEY, null)
                ?: setOf()
        )
        currentSet.add(boardId)
        preferences.edit {
            putStringSet(LIMITED_DISCOUNT_OFFER_POPUP_SEEN_SET_KEY, currentSet)
        }
    }

    override fun isLimitedDiscountOfferPopupDismissed(boardId: String?): Boolean {
        boardId ?: return false
        val currentSet =
            preferences.getStringSet(LIMITED_DISCOUNT_OFFER_POPUP_DISMISSED_SET_KEY, null)
                ?: setOf()
        return currentSet.contains(boardId)
    }

    override fun addLimitedDiscountOfferPopupDismissed(boardId: String?) {
        boardId ?: return

        val currentSet = HashSet<String>()
        currentSet.addAll(
            preferences.getStringSet(LIMITED_DISCOUNT_OFFER_POPUP_DISMISSED_SET_KEY, null)
                ?: setOf()
        )
        currentSet.add(boardId)
        preferences.edit {
            putStringSet(LIMITED_DISCOUNT_OFFER_POPUP_DISMISSED_SET_KEY, currentSet)
        }
    }

    override fun getShareAudioEducationCount(): Int {
        return preferences.getInt(SHARE_AUDIO_EDUCATION_COUNT_KEY, 0)
    }

    /**
     * With setAsShareIntent, the count jumps straight to MAX_SHARE_AUDIO_EDUCATION_COUNT (3).
     * Otherwise it goes up by one with no cap, for example 1 becomes 2 and 3 becomes 4.
     */
    override fun updateShareAudioEducationCount(setAsShareIntent: Boolean) {
        val count = preferences.getInt(SHARE_AUDIO_EDUCATION_COUNT_KEY, 0)
        val updatedCount =
            if (setAsShareIntent) MAX_SHARE_AUDIO_EDUCATION_COUNT else (count + 1)
        preferences.edit {
            putInt(SHARE_AUDIO_EDUCATION_COUNT_KEY, updatedCount)
        }
    }

    /**
     * Raises this board's show count by one, capped at MAX_PAGES_EDUCATION_COUNT. With stored
     * {"b1:1","b2:3"}, a call for b1 computes min(1 + 1, 3) = 2, drops "b1:1" and stores
     * {"b1:2","b2:3"}. A call for b2 stays at 3.
     */
    override fun addPagesEducationDialogShown(boardId: String?) {
        boardId ?: return
        val currentSet = HashSet<String>()

        // The count is read before the set is rebuilt, so it reflects the old entry that the
        // filter below then removes.
        val showCount =
            minOf(getPagesEducationDialogShownCount(boardId) + 1, MAX_PAGES_EDUCATION_COUNT)

        // Entries are stored as "<boardId>:<count>"
        currentSet.addAll(
            preferences.getStringSet(PAGES_EDUCATION_DIALOG_SHOWN, null)
                ?.filter { !it.startsWith("$boardId:") }
                ?: setOf()
        )

        // The trailing colon in the filter prefix keeps board "b1" from matching an entry for
        // "b10". After this add, exactly one entry exists for this board.
        currentSet.add("$boardId:$showCount")

        preferences.edit {
            putStringSet(PAGES_EDUCATION_DIALOG_SHOWN, currentSet)
        }
    }

    /**
     * Finds the entry prefixed "<boardId>:" and parses the part after the colon, so "b1:2" yields
     * 2 and an absent entry yields 0. toInt throws if that part is not a number.
     */
    override fun getPagesEducationDialogShownCount(boardId: String?): Int {
        val currentSet = preferences.getStringSet(PAGES_EDUCATION_DIALOG_SHOWN, null)
            ?: setOf()
        return currentSet
            .firstOrNull { it.startsWith("$boardId:") }
            ?.split(":")
            ?.get(1)
            ?.toInt()
            ?: 0
    }

    /**
     * Unlike the shown-count set, entries here are bare board ids with no count attached.
     */
    override fun addPagesEducationDialogFinished(boardId: String?) {
        boardId ?: return
        val currentSet = HashSet<String>()
        currentSet.addAll(
            preferences.getStringSet(PAGES_EDUCATION_DIALOG_FINISHED, null)
                ?: setOf()
        )
        currentSet.add(boardId)
        preferences.edit {
            putStringSet(PAGES_EDUCATION_DIALOG_FINISHED, currentSet)
        }
    }

    override fun isPagesEducationDialogFinished(boardId: String?): Boolean {
        boardId ?: return false
        val currentSet = preferences.getStringSet(PAGES_EDUCATION_DIALOG_FINISHED, null)
            ?: setOf()
        return currentSet.contains(boardId)
    }

    override fun addBranoZoBannerDismissed(boardId: String?) {
        boardId ?: return
        val currentSet = preferences.getStringSet(REVERSE_TRIAL_BANNER_DISMISSED_KEY, null)
            ?: setOf()
        val modifiedSet = currentSet.toMutableSet()
        // As with the onboarding video set, the write happens only when boardId is new to the
        // copied set.
        if (modifiedSet.add(boardId)) {
            preferences.edit { putStringSet(REVERSE_TRIAL_BANNER_DISMISSED_KEY, modifiedSet) }
        }
    }

    override fun isBranoZoBannerDismissed(boardId: String?): Boolean {
        boardId ?: return false
        val currentSet = preferences.getStringSet(REVERSE_TRIAL_BANNER_DISMISSED_KEY, null)
            ?: setOf()
        return currentSet.contains(boardId)
    }

    /**
     * A null key maps to the bare "PM--" key, so every null-keyed value shares one slot.
     */
    override fun setPmValue(key: String?, pmValue: String?) {
        // putString with a null pmValue removes the entry, after which getPmValue returns null,
        // just as for a key that was never set.
        preferences.edit {
            putString("$PM_PREFIX${key ?: ""}", pmValue)
        }
    }

    override fun getPmValue(key: String?): String? {
        return preferences.getString("$PM_PREFIX${key ?: ""}", null)
    }

    override fun setPaywallMarathonActive(isActive: Boolean) {
        preferences.edit(true) { putBoolean(IS_PAYWALL_MARATHON_ACTIVE, isActive) }
    }

    override fun isPaywallMarathonActive(): Boolean {
        return preferences.getBoolean(IS_PAYWALL_MARATHON_ACTIVE, false)
    }

    override fun setAnonymousCreated() {
        preferences.edit(true) { putBoolean(ANONYMOUS_CREATED, true) }
    }

    override fun setSignedUp(signedUp: Boolean) {
        preferences.edit(true) { putBoolean(SIGNED_UP, signedUp) }
    }

    /** True once an account was created on this device (setSignedUp). */
    override fun isReturningUser(): Boolean {
        return preferences.getBoolean(SIGNED_UP, false)
    }

    override fun onSignUpCompleted() {
        // Stores wall-clock milliseconds since the epoch. Calling again overwrites the earlier
        // time.
        preferences.edit(true) { putLong(SIGN_UP_COMPLETED_AT, System.currentTimeMillis()) }
    }

    override fun setNewUserId(userId: String?) {
        // A null userId removes the stored id.
        preferences.edit(true) { putString(NEW_USER_ID, userId) }
    }

    override fun setLastContentJson(contentJson: ArrayList<String>) {
        // The list is stored as one JSON array string under a single key, replacing any earlier
        // value.
        preferences.edit(true) { putString(LAST_CONTENT_JSON, gson.toJson(contentJson)) }
    }

    override fun setShownPopupThisVersion(popupIds: ArrayList<String>) {
        preferences.edit(true) { putString(SHOWN_POPUP_THIS_VERSION, gson.toJson(popupIds)) }
    }

    override fun setBoardCreated() {
        preferences.edit(true) { putBoolean(BOARD_CREATED_ALREADY, true) }
    }

    override fun isBoardCreated(): Boolean {
        return preferences.getBoolean(BOARD_CREATED_ALREADY, false)
    }

    /**
     * Replaces this user's entry: entries starting with userId are dropped and
     * "<userId>-<counter>" is added. Storing 2 for u1 turns {"u1-1"} into {"u1-2"}. The counter is
     * stored as given; this method does not increment it.
     */
    override fun addPhoneVerificationShownCounter(
        counter: Int,
        userId: String?,
    ) {
        userId ?: return
        val currentSet = HashSet<String>()
        // Entries are stored as "<userId>-<counter>"
        currentSet.addAll(
            preferences.getStringSet(PHONE_VERIFICATION_SHOWN_COUNTER_SET, null)
                ?.filter { !it.startsWith(userId) } ?: setOf()
        )
        currentSet.add("$userId-$counter")
        preferences.edit {
            putStringSet(
                PHONE_VERIFICATION_SHOWN_COUNTER_SET,
                currentSet
            )
        }
    }

    override fun getPhoneVerificationShownCounter(userId: String?): Int {
        if (userId != null) {
            val currentSet = preferences.getStringSet(
                PHONE_VERIFICATION_SHOWN_COUNTER_SET,
                null
            )
                ?: setOf()
            // lastOrNull takes the text after the final hyphen, so an id that itself contains
            // hyphens still yields its counter, with "a-b-2" giving 2. A non-numeric tail, or no
            // entry at all, gives 0.
            val idCounter = currentSet.firstOrNull { it.startsWith(userId) }
                ?.split("-")
                ?.lastOrNull()
                ?.toIntOrNull()
                ?: 0
            return idCounter
        }

        return 0
    }

    override fun canShowPhoneVerification(userId: String?): Boolean {
        if (userId == null) {
            return false
        }
        // Allowed while the stored counter is below MAX_PAGES_EDUCATION_COUNT (3), so counters 0
        // to 2 return true and 3 or more return false. A null user always gets false.
        return getPhoneVerificationShownCounter(userId) < MAX_PAGES_EDUCATION_COUNT
    }

    override fun getSmsResendBlockedUntil(): Long {
        // When nothing is stored, the default is the current time rather than 0, so a block that
        // was never set reads as ending now.
        return preferences.getLong(SMS_RESEND_BLOCKED_UNTIL_MILLIS, System.currentTimeMillis())
    }

    /**
     * Stores an absolute deadline equal to now plus the given milliseconds. For 60000, the stored
     * value is one minute past the time of the call.
     */
    override fun blockSmsResendFor(milliseconds: Long) {
        preferences.edit {
            putLong(
                SMS_RESEND_BLOCKED_UNTIL_MILLIS,
                System.currentTimeMillis() + milliseconds
            )
        }
    }

    /**
     * Always removes userId first and adds it back only when isSkipped is true, so the same method
     * both sets and clears the mark.
     */
    override fun setPhoneVerificationSkipped(userId: String?, isSkipped: Boolean) {
        userId ?: return
        val currentSet = HashSet<String>()
        currentSet.addAll(
            preferences.getStringSet(PHONE_VERIFICATION_SKIPPED_SET, null)
                ?.filter { it != userId } ?: setOf()
        )

        if (isSkipped) {
            currentSet.add(userId)
        }

        preferences.edit {
            putStringSet(
                PHONE_VERIFICATION_SKIPPED_SET,
                currentSet
            )
        }
    }

    override fun isPhoneVerificationSkipped(userId: String?): Boolean {
        val currentSet = preferences.getStringSet(PHONE_VERIFICATION_SKIPPED_SET, null)
            ?: setOf()
        return userId in currentSet
    }

    /**
     * Uses the same "<userId>-<value>" format as the shown counter, but the tail is a millisecond
     * timestamp parsed as a Long. Returns 0 when nothing is stored for the user.
     */
    override fun getPhoneVerificationShowAtTime(userId: String?): Long {
        if (userId != null) {
            val currentSet = preferences.getStringSet(
                PHONE_VERIFICATION_IS_SHOW_AT_SET,
                null
            )
                ?: setOf()
            val idCounter = currentSet.firstOrNull { it.startsWith(userId) }
                ?.split("-")
                ?.lastOrNull()
                ?.toLongOrNull()
                ?: 0

            return idCounter
        }

        return 0L
    }

    /**
     * Replaces any earlier entry for the user with one stamped at the current time, so only the
     * latest show time is kept.
     */
    override fun addPhoneVerificationIsShowAt(userId: String?) {
        userId ?: return
        val currentSet = HashSet<String>()
        currentSet.addAll(
            preferences.getStringSet(PHONE_VERIFICATION_IS_SHOW_AT_SET, null)
                ?.filter { !it.startsWith(userId) } ?: setOf()
        )
        currentSet.add("$userId-${System.currentTimeMillis()}")
        preferences.edit { putStringSet(PHONE_VERIFICATION_IS_SHOW_AT_SET, currentSet) }
    }

    override fun setDestinationPickerDirectory(selectedPath: LinkedList<String>?) {
        // A null path is ignored, and the earlier stored path stays in place.
        selectedPath ?: return
        val json = gson.toJson(selectedPath)
        preferences.edit { putString(DESTINATION_PICKER_SELECTED_DIRECTORY, json) }
    }

    override fun getDestinationPickerDirectory(): LinkedList<String>? {
        val json = preferences.getString(DESTINATION_PICKER_SELECTED_DIRECTORY, null)
            ?: return null
        // The JSON is parsed as a raw LinkedList. The as? cast gives null only when the result is
        // not a LinkedList at all, and it cannot check the element type because generics are
        // erased at runtime. A malformed string is not caught here.
        return gson.fromJson(json, LinkedList::class.java) as? LinkedList<String>
    }

    override fun setInsertContentDirectory(selectedPath: LinkedList<String>?) {
        selectedPath ?: return
        // Same storage as the destination picker path, but under its own key, so the two
        // selections never overwrite each other.
        val json = gson.toJson(selectedPath)
        preferences.edit { putString(INSERT_CONTENT_SELECTED_DIRECTORY, json) }
    }

    override fun getInsertContentDirectory(): LinkedList<String>? {
        val json = preferences.getString(INSERT_CONTENT_SELECTED_DIRECTORY, null)
            ?: return null
        return gson.fromJson(json, LinkedList::class.java) as? LinkedList<String>
    }

    override fun setMessagesTooltipDisplayed() {
        preferences.edit(true) { putBoolean(MESSAGES_TOOL_TIP_DISPLAY_KEY, true) }
    }

    override fun isMessagesTooltipDisplayed(): Boolean {
        return preferences.getBoolean(MESSAGES_TOOL_TIP_DISPLAY_KEY, false)
    }

    override fun setFlag(
        key: FlagKey,
    ) {
        // The flag's name is used as the preference key with no prefix, so it shares this file's
        // key space with every constant below. isAppReviewSetFlag reads that same key.
        preferences.edit { putBoolean(key.name, true) }
    }

    override fun isAppReviewSetFlag(key: FlagKey): Boolean {
        return preferences.getBoolean(key.name, false)
    }

    override fun setAppReviewState(attempts: Int, lastAppReviewTime: Long) {
        // Both values go through one editor, so they are applied together.
        preferences.edit {
            putInt(APP_REVIEW_ATTEMPTS_KEY, attempts)
            putLong(APP_REVIEW_TIME_KEY, lastAppReviewTime)
        }
    }

    /**
     * Defaults to (0, 0) when no review state has been saved.
     */
    override fun getAppReviewState(): Pair<Int, Long> {
        val attempts = preferences.getInt(APP_REVIEW_ATTEMPTS_KEY, 0)
        val lastAppReviewTime = preferences.getLong(APP_REVIEW_TIME_KEY, 0)
        return Pair(attempts, lastAppReviewTime)
    }

    override fun setCachedIsUserInMonetizationTestCountry(isUserInTestCountry: Boolean) {
        // Committed synchronously like the other boolean setters. No getter for this key exists in
        // this class.
        preferences.edit(true) {
            putBoolean(
                CACHED_VALUE_IS_USER_IN_MONETIZATION_TEST_COUNTRY,
                isUserInTestCountry
            )
        }
    }

    override fun setShowPagesBoardInKeyboard(show: Boolean) {
        preferences.edit(true) { putBoolean(PAGES_BOARD_IN_KEYBOARD_KEY, show) }
    }

    override fun isShowPagesBoardInKeyboard(): Boolean {
        // Defaults to true, so the pages board shows until setShowPagesBoardInKeyboard(false) is
        // stored.
        return preferences.getBoolean(PAGES_BOARD_IN_KEYBOARD_KEY, true)
    }

    override fun isMonetizationBannerDismissed(): Boolean {
        return preferences.getBoolean(MONETIZATION_BANNER_DISMISSED_KEY, false)
    }

    override fun addLimitedDiscountOfferNotificationSeen() {
        // Sets a single boolean, not a set entry. isLimitedDiscountOfferNotificationSeen reads it
        // back.
        preferences.edit(true) { putBoolean(LIMITED_DISCOUNT_OFFER_NOTIFICATION_SEEN, true) }
    }

    override fun isLimitedDiscountOfferNotificationSeen(): Boolean {
        return preferences.getBoolean(LIMITED_DISCOUNT_OFFER_NOTIFICATION_SEEN, false)
    }

    override fun setLimitedDiscountNotificationPlanned() {
        preferences.edit(true) { putBoolean(LIMITED_DISCOUNT_NOTIFICATION_PLANNED, true) }
    }

    override fun isLimitedDiscountNotificationPlanned(): Boolean {
        return preferences.getBoolean(LIMITED_DISCOUNT_NOTIFICATION_PLANNED, false)
    }

    /**
     * Removes every listed key in one editor and applies the change in the background. Two keys
     * are written as literals because no constant names them. Afterwards each removed key reads
     * its default, so, for example, isFirstPageCreated becomes false again and
     * getLimitedTimeDiscountData returns null.
     */
    override fun resetMonetizationState() {
        preferences.edit()
            .remove(MONETIZATION_BANNER_DISMISSED_KEY)
            .remove("monetizationKeyboardPreLaunchBannerDismissed")
            .remove("monetizationKeyboardPostLaunchBannerDismissed")
            .remove(FIRST_VOICE_RECORDING_CREATED)
            .remove(FIRST_UPLOAD_VIDEO_CREATED)
            .remove(FIRST_PAGE_CREATED)
            .remove(NEXT_STEPS_DESKTOP_DISMISSED)
            .remove(NEXT_STEPS_TUTORIAL_DISMISSED)
            .remove(NEXT_STEPS_FIRST_BOARD_DISMISSED)
            .remove(LIMITED_DISCOUNT_OFFER_NOTIFICATION_SEEN)
            .remove(LIMITED_DISCOUNT_OFFER_ENDED)
            .remove(LIMITED_DISCOUNT_NOTIFICATION_PLANNED)
            .remove(CACHED_USER_CAMPAIGN_BANNER_SEEN)
            .remove(LIMITED_TIME_DISCOUNT_KEY)
            .apply()
    }

    override fun saveLimitedTimeDiscountData(limitedTimeDiscountData: LimitedTimeDiscountData) {
        preferences.edit {
            putString(LIMITED_TIME_DISCOUNT_KEY, gson.toJson(limitedTimeDiscountData))
        }
    }

    override fun getLimitedTimeDiscountData(): LimitedTimeDiscountData? {
        // A missing key returns null without logging. Only a parse failure is reported to
        // CrashLogger2 before null is returned.
        return preferences.getString(LIMITED_TIME_DISCOUNT_KEY, null)?.let {
            try {
                gson.fromJson(it, LimitedTimeDiscountData::class.java)
            } catch (e: Exception) {
                CrashLogger2.logException(Exception("Failed parsing limited time discount data: ${e.localizedMessage}"))
                null
            }
        }
    }

    override fun removeLimitedTimeDiscountData() {
        // After this call, getLimitedTimeDiscountData returns null until new data is saved.
        preferences.edit {
            remove(LIMITED_TIME_DISCOUNT_KEY)
        }
    }

    /**
     * isUpdatesBoards selects one of two independent keys. If serialization fails, null is written, which
     * removes that key.
     */
    override fun saveBoardsFcmSubscription(boardsOrder: List<String>, isUpdatesBoards: Boolean) {
        val boardsOrderString = try {
            gson.toJson(boardsOrder).toString()
        } catch (e: Exception) {
            null
        }

        preferences.edit {
            putString(
                if (isUpdatesBoards) UPDATES_BOARDS_FCM_SUBSCRIPTION else USER_BOARDS_FCM_SUBSCRIPTION,
                boardsOrderString
            )
        }
    }

    /**
     * isUpdatesBoards must match the flag used when saving, since each choice reads its own key.
     * Null means no list was saved or the JSON was unreadable.
     */
    override fun getBoardsFcmSubscription(isUpdatesBoards: Boolean): List<String>? {
        val boardsOrderString = preferences.getString(
            if (isUpdatesBoards) UPDATES_BOARDS_FCM_SUBSCRIPTION else USER_BOARDS_FCM_SUBSCRIPTION,
            null
        )
        if (boardsOrderString != null) {
            return try {
                gson.fromJson(
                    boardsOrderString,
                    object : TypeToken<List<String>>() {}.type
                )
            } catch (e: Exception) {
                null
            }
        }

        return null
    }

    /**
     * Prepends bannerId to this user's list, or appends a new entry for a new user. With stored
     * [{u1:[b1]}], saving b2 for u1 gives [{u1:[b2,b1]}], and saving b3 for u2 then appends
     * {u2:[b3]}. Saving the same banner twice lists it twice.
     */
    override fun saveCampaignBannerSeen(bannerId: String, userId: String?) {
        if (userId == null) return
        try {
            // Gson returns null for a null string, and the elvis operator turns that into an empty
            // list when nothing is stored yet.
            val campaignBannerSeenList =
                gson.fromJson<List<MonetizationCampaignSeenBanner>>(
                    preferences.getString(
                        CACHED_USER_CAMPAIGN_BANNER_SEEN,
                        null
                    ),
                    object : TypeToken<List<MonetizationCampaignSeenBanner>>() {}.type
                ) ?: listOf()
            val existingCampaignBannerSeen =
                campaignBannerSeenList.firstOrNull { it.userId == userId }?.seenBanners

            val newCampaignBannerSeen = listOf(bannerId) + (existingCampaignBannerSeen ?: listOf())
            // map only replaces an existing entry. The let that follows appends one when no entry
            // for this user existed, so each user keeps a single entry.
            val newCampaignBannerList = campaignBannerSeenList.map {
                if (it.userId == userId) {
                    MonetizationCampaignSeenBanner(
                        userId = userId,
                        seenBanners = newCampaignBannerSeen
                    )
                } else {
                    it
                }
            }.let { list ->
                if (list.any { it.userId == userId }) {
                    list
                } else {
                    list + MonetizationCampaignSeenBanner(
                        userId = userId,
                        seenBanners = newCampaignBannerSeen
                    )
                }
            }

            // If serializing the full list throws, only this user's entry is written, as a single
            // object rather than as a list.
            val jsonCampaignBannerList = try {
                gson.toJson(newCampaignBannerList).toString()
            } catch (e: Exception) {
                gson.toJson(
                    MonetizationCampaignSeenBanner(
                        userId = userId,
                        seenBanners = newCampaignBannerSeen
                    )
                ).toString()
            }

            preferences.edit {
                putString(
                    CACHED_USER_CAMPAIGN_BANNER_SEEN,
                    jsonCampaignBannerList
                )
            }
        } catch (e: Exception) {
            // Any failure above, such as stored JSON that cannot be parsed, discards all stored
            // entries and starts over with a one-item list for this user and banner.
            preferences.edit {
                remove(CACHED_USER_CAMPAIGN_BANNER_SEEN)
                // The remove and this put target the same key in the same editor, so the new value
                // is what ends up stored.
                putString(
                    CACHED_USER_CAMPAIGN_BANNER_SEEN,
                    gson.toJson(
                        listOf(
                            MonetizationCampaignSeenBanner(
                                userId = userId,
                                seenBanners = listOf(bannerId)
                            )
                        )
                    ).toString()
                )
            }
        }
    }

    /**
     * Returns this user's banners, newest first as saveCampaignBannerSeen orders them. A null user
     * or an absent key gives an empty list, and unreadable JSON is deleted so later calls stop
     * failing on it.
     */
    override fun getCampaignBannerBoards(userId: String?): List<String> {
        if (userId == null) return listOf()
        try {
            // The elvis return inside the argument leaves the method before Gson runs when nothing
            // is stored.
            val allBannerBoards =
                gson.fromJson<List<MonetizationCampaignSeenBanner>>(
                    preferences.getString(
                        CACHED_USER_CAMPAIGN_BANNER_SEEN,
                        null
                    ) ?: return listOf(),
                    object : TypeToken<List<MonetizationCampaignSeenBanner>>() {}.type
                )
                    .firstOrNull { it.userId == userId }
                    ?.seenBanners

            return allBannerBoards.orEmpty()
        } catch (e: Exception) {
            preferences.edit {
                remove(CACHED_USER_CAMPAIGN_BANNER_SEEN)
            }
            return listOf()
        }
    }

    override fun saveCampaignPopupSeen(campaignId: String, userId: String?) {
        if (userId == null) return

        val currentSet = HashSet<String>(
            preferences.getStringSet(
                CACHED_USER_CAMPAIGN_POPUP_SEEN,
                null
            ) ?: setOf()
        )
        // Entries join campaignId and userId with no separator, so campaign "c7" and user "u1"
        // give "c7u1".
        currentSet.add("$campaignId$userId")

        preferences.edit {
            putStringSet(
                CACHED_USER_CAMPAIGN_POPUP_SEEN,
                currentSet
            )
        }
    }

    /**
     * Returns every stored entry ending with userId, that is, the popups seen by that user, each
     * still carrying its campaign id as a prefix.
     */
    override fun getCampaignPopupSeenMatches(userId: String): ArrayList<String> {
        return ArrayList(
            (preferences.getStringSet(
                CACHED_USER_CAMPAIGN_POPUP_SEEN,
                null
            ) ?: setOf()).filter { it.endsWith(userId) }
        )
    }

    override fun isCampaignPopupSeen(campaignId: String, userId: String?): Boolean {
        if (userId == null) return false
        val allPopups = preferences.getStringSet(CACHED_USER_CAMPAIGN_POPUP_SEEN, null) ?: setOf()

        // Checks the exact joined string, so it matches only what saveCampaignPopupSeen stored for
        // this pair.
        return allPopups.contains("$campaignId$userId")
    }

    override fun addNoBoardMembersDialogShown(userId: String, boardId: String) {
        val currentSet = (preferences.getStringSet(
            PREF_KEY_SET_NO_BOARD_MEMBERS_DIALOG_SHOWN,
            setOf()
        ) ?: setOf()).toMutableSet()
        // Entries are "<userId>-<boardId>", added to the copy made by toMutableSet, and the whole
        // set is written back each time.
        currentSet.add("$userId-$boardId")
        preferences.edit {
            putStringSet(
                PREF_KEY_SET_NO_BOARD_MEMBERS_DIALOG_SHOWN,
                currentSet
            )
        }
    }

    override fun hasNoBoardMembersDialogShown(userId: String, boardId: String): Boolean {
        return preferences.getStringSet(
            PREF_KEY_SET_NO_BOARD_MEMBERS_DIALOG_SHOWN,
            setOf()
        )?.contains("$userId-$boardId") ?: false
    }

    override fun setNextEmojiKey(nextEmoji: Int) {
        // Stores a plain int. getNextEmojiKey returns 0 when nothing is stored.
        preferences.edit { putInt(NEXT_EMOJI_KEY, nextEmoji) }
    }

    override fun getNextEmojiKey(): Int {
        return preferences.getInt(NEXT_EMOJI_KEY, 0)
    }

    /**
     * Rewrites the whole stored set. Each item becomes its own JSON string, items that fail to
     * serialize are logged and left out, and identical JSON strings collapse into one set entry.
     */
    fun saveFileUploads(fileUploads: Set<FileUploadInfo>) {
        preferences.edit { putStringSet(FILE_UPLOAD_PREFS_KEY, fileUploads.mapNotNull {
            try {
                gson.toJson(it)
            } catch (e: Exception) {
                CrashLogger2.logException(Exception("Failed serializing upload info: ${e.localizedMessage}"))
                null
            }
        }.toSet()) }
    }

    /**
     * A null boardId returns every item; otherwise only items whose folderId equals boardId are
     * returned. An entry that fails to parse is logged and skipped, so the remaining entries still
     * load.
     */
    override fun getFileUploads(boardId: String?): Set<FileUploadInfo> {
        return preferences.getStringSet(FILE_UPLOAD_PREFS_KEY, null)?.mapNotNull {
            try {
                gson.fromJson(it, FileUploadInfo::class.java).takeIf { boardId == null || it.folderId == boardId }
            } catch (e: Exception) {
                CrashLogger2.logException(Exception("Failed parsing files upload info: ${e.localizedMessage}"))
                null
            }
        }?.toSet() ?: setOf()
    }

    /** Keeps the action of a page folder under the folder's id. */
    override fun saveFolderAction(folderId: String?, action: String?) {
        // Kotlin string concatenation turns a null folderId into the text "null", so every null-id
        // action shares one key. A null action removes the entry.
        preferences.edit(true) { putString(FOLDER_ACTION_PREFIX + folderId, action) }
    }

    /**
     * Read-modify-write over the full, unfiltered set: getFileUploads(null) loads every item, the
     * new one is added, and saveFileUploads writes the whole set back.
     */
    override fun addFileUpload(info: FileUploadInfo) {
        getFileUploads(null).toMutableSet().apply {
            add(info)
        }.also { saveFileUploads(it) }
    }

    /**
     * Uses the same full-set rewrite, dropping every item whose itemId equals keyId. With no
     * match, the set is rewritten unchanged.
     */
    override fun removeFileUploadsForKeyId(keyId: String) {
        getFileUploads(null).toMutableSet().apply {
            removeAll { it.itemId == keyId }
        }.also { saveFileUploads(it) }
    }

    override fun setSelectedBoard(id: String?, name: String?) {
        preferences.edit {
            // Each call stamps selectionTime with the current time, so the stored value also
            // records when the selection was made.
            putString(KEYBOARD_SELECTED_BOARD, gson.toJson(SelectedBoard(boardId = id, folderId = name, selectionTime = System.currentTimeMillis())))
        }
    }

    /**
     * Returns null when nothing is stored. A parse failure is logged to CrashLogger2 and also
     * yields null.
     */
    override fun getSelectedBoard(): SelectedBoard? {
        return preferences.getString(KEYBOARD_SELECTED_BOARD, null)?.let {
            try {
                gson.fromJson(it, SelectedBoard::class.java)
            } catch (e: Exception) {
                CrashLogger2.logException(Exception("Failed parsing selected board: ${e.localizedMessage}"))
                null
            }
        }
    }

    /**
     * A serialization failure writes null, which removes the cached pages instead of leaving an
     * older list in place.
     */
    override fun cachePages(pagesList: ArrayList<PageCacheData>) {
        preferences.edit {
            putString(CACHED_PAGES_FROM_PAGES_BOARD, try {
                gson.toJson(pagesList).toString()
            } catch (e: Exception) { null })
        }
    }

    /**
     * Returns null both when there is no cache and when the JSON cannot be parsed.
     */
    override fun getCachedPages(): List<PageCacheData>? {
        return preferences.getString(CACHED_PAGES_FROM_PAGES_BOARD, null)?.let {
            try {
                gson.fromJson<List<PageCacheData>>(
                    it,
                    object : TypeToken<List<PageCacheData>>() {}.type
                )
            } catch (e: Exception) { null }
        }
    }

    /**
     * A null value removes the cached code.
     */
    override fun setUserStoreCountryCode(value: String?) {
        preferences.edit {
            putString(USER_STORE_COUNTRY_CODE_CACHED, value)
        }
    }

    /**
     * A missing key reads as -1, so an install with no stored code runs every block. The blocks
     * are cumulative, not exclusive: a stored 200 runs the blocks for 200, 204, 236, 247 and 252
     * but skips those for 137, 181, 196 and 197.
     */
    override fun migrateOldPrefs() {
        val oldAppVersionCode = preferences.getInt(APP_VERSION_CODE, -1)
        val newAppVersionCode = 270

        // A stored code of 270 or higher skips the whole migration, so once the final write has
        // happened, later calls do nothing.
        if (newAppVersionCode > oldAppVersionCode) {
            // Here, 137 or lower, including -1 for no stored code, drops keys that no method in
            // this class reads.
            if (oldAppVersionCode <= 137) {
                preferences.edit {
                    remove("updatesEnabled")
                    remove("showUpdatesBanner")
                    remove("firstUploadVideoCreatedInPages")
                    remove("boardUidKey")
                }
            }
            if (oldAppVersionCode <= 181) {
                preferences.edit {
                    remove("cachedUserAwarenessPopupSeen")
                    // Sets the flag to false rather than removing it, so
                    // isAlroLinPopupSeen reads false on these upgraded installs.
                    putBoolean(CONTENT_ACTIVATION_POPUP_SEEN, false)
                }
            }
            if (oldAppVersionCode <= 196) {
                preferences.edit {
                    remove("updates_enabled")
                    remove("android_mandatory_app_version")
                    remove("co_editing_enabled")
                    remove("updates_trial_banner_enabled")
                    remove("keyboard_activation_onboarding_enabled_android")
                    remove("share_folder_enabled")
                    remove("board_settings_trial_banner_enabled")
                    remove("monetization_banner_enabled")
                    remove("geo_monetization_banner_enabled")
                    remove("test_countries_with_single_tier")
                    remove("monetization_started_banner_enabled")
                    remove("use_dot_for_links_creation")
                    remove("audio_video_awareness_popup")
                    remove("keyboard_chat_experience_enabled")
                    remove("boards_for_teams_cta_visibility")
                    remove("phone_verification_configurations")
                    remove("google_sheets_feature_enabled")
                }
            }
            if (oldAppVersionCode <= 197) {
                preferences.edit {
                    remove("cta_chrome_extension")
                }
            }
            // Dropping the saved boards order makes getUserBoardsOrder return null until
            // saveUserBoardsOrder runs again.
            if (oldAppVersionCode <= 200) {
                preferences.edit {
                    remove(USER_BOARDS_ORDER_NEW)
                }
            }
            // Clears every per-board pages education count, so all boards restart from 0.
            if (oldAppVersionCode <= 204) {
                preferences.edit {
                    remove(PAGES_EDUCATION_DIALOG_SHOWN)
                }
            }
            if (oldAppVersionCode <= 236) {
                preferences.edit {
                    remove(USER_UPGRADE_POSSIBILITY)
                }
            }
            if (oldAppVersionCode <= 247) {
                preferences.edit {
                    remove(APP_FIRST_OPEN)
                }
            }
            if (oldAppVersionCode <= 252) {
                preferences.edit {
                    remove(BOARD_OWNER_PERMISSION_BANNER_DISMISSED)
                }
            }
            // The new code is written after all removals, in its own editor, so the blocks above
            // run before the stored code moves past their thresholds.
            preferences.edit {
                putInt(APP_VERSION_CODE, newAppVersionCode)
            }
        }
    }

    override fun isSwitchTopicsFormat(): Boolean {
        return preferences.getBoolean(SWITCH_TOPICS_FORMAT, false)
    }

    /**
     * One-way setter: nothing in this class writes false back to this key.
     */
    override fun setSwitchTopicsFormat() {
        preferences.edit(true) { putBoolean(SWITCH_TOPICS_FORMAT, true) }
    }

    /**
     * These key strings are what is stored on disk. Renaming one leaves existing values under the
     * old key, since nothing here copies them over.
     */
    companion object {
        private const val FOLDER_ACTION_PREFIX = "folderAction_"
        private const val FIRST_RUN = "firstRun"
        private const val DRAFT_BOARD_ALLOWED_KEY = "draftBoardAllowed"
        private const val FIRST_CHECKOUT_CREATED = "first_checkout_created_key"
        private const val FIRST_UPLOAD_VIDEO_CREATED = "firstUploadVideoCreated"
        private const val FIRST_VOICE_RECORDING_CREATED = "firstVoiceRecordingCreated"
        private const val FIRST_PAGE_CREATED = "firstPageCreated"
        private const val ANONYMOUS_CREATED = "anonymousCreated"
        private const val SIGNED_UP = "signedUp"
        private const val SIGN_UP_COMPLETED_AT = "signUpCompletedAt"
        private const val NEW_USER_ID = "newUserId"
        private const val LAST_CONTENT_JSON = "lastContentJson"
        private const val SHOWN_POPUP_THIS_VERSION = "shownPopupThisVersion"
        private const val BOARD_CREATED_ALREADY = "boardCreatedAlready"
        /**
         * Prefix for setPmValue and getPmValue. The full key is this prefix followed by the
         * caller's key, or nothing when the key is null.
         */
        private const val PM_PREFIX = "PM--"
        private const val ALLOW_NOTIFICATIONS_DENIED = "allowNotificationsDenied"
        private const val ALLOW_NOTIFICATIONS_BANNER_DENIED = "allowNotificationsBannerDenied"
        private const val CONTENT_ACTIVATION_POPUP_SEEN = "content_activation_popup_seen"
        private const val EDITOR_FIRST_RUN = "editorFirstRun"
        private const val KEYBOARD_FIRST_RUN = "keyboardFirstRun"
        private const val ENABLED_KEYBOARD_FIRST_RUN = "enabledKeyboardFirstRun"
        private const val KEYBOARD_ACTIVATION_COMPLETED = "keyboardActivationCompleted"
        private const val USER_BOARDS_ORDER_NEW = "userBoardsOrderNew"
        private const val SMS_RESEND_BLOCKED_UNTIL_MILLIS = "smsResendBlockedUnitMillis"
        private const val ALLOWED_NOTIFICATIONS_SCREEN_SHOWN = "allowNotificationsScreenShown"
        private const val LIMITED_DISCOUNT_OFFER_ENDED = "limitedDiscountOfferEnded"
        private const val NEVER_ASK_AGAIN_IMAGE_SAVE = "neverAskAgainImageSave"
        private const val IMS_IS_RUNNING = "imsIsRunning"
        private const val APP_IS_RUNNING = "appIsRunning"
        private const val USER_SKIPPED_CHATBOT = "userSkippedChatbot"
        private const val IMS_SWITCHED_TO_PREVIOUS = "imsSwitchedToPrevious"
        private const val LAUNCH_CHATBOT = "launchChatbot"
        private const val GOOGLE_SHEETS_INTEGRATED = "googleSheetsIntegrated"
        private const val NEXT_EMOJI_KEY = "nextEmojiKey"
        const val FILE_UPLOAD_PREFS_KEY = "fileUploadPrefsKey"
        const val KEYBOARD_SELECTED_BOARD = "keyboardSelectedBoard"
        const val CACHED_PAGES_FROM_PAGES_BOARD = "cachedPagesFromPagesBoard"
        const val DESTINATION_PICKER_SELECTED_DIRECTORY =
            "destinationPickerSelectedDirectory"
        const val INSERT_CONTENT_SELECTED_DIRECTORY =
            "insertContentSelectedDirectory"

        const val RESET_FCM_TOKEN = "reset_fcm_token"
        const val BOARDS_DESKTOP_OPENED = "boardsDesktopOpened"
        const val NEXT_STEPS_FIRST_BOARD_DISMISSED = "nextStepsFirstBoardDismissed"
        const val NEXT_STEPS_DESKTOP_DISMISSED = "nextStepsDesktopDismissed"
        const val NEXT_STEPS_TUTORIAL_DISMISSED = "nextStepsTutorialDismissed"
        const val NEXT_STEPS_CHATBOT_DISMISSED = "nextStepsChatbotDismissed"
        const val NEXT_STEPS_BOARDS_FOR_TEAMS_DISMISSED_SET_KEY =
            "next_steps_boards_for_teams_dismissed_set_key"
        const val SHARED_BOARD_TOOLTIP_KEY = "sharedBoardTooltip"
        const val NEXT_STEPS_ONBOARDING_VIDEO_DISMISSED_KEY =
            "next_steps_onboarding_video_dismissed_key"
        const val FREEMIUM_POPUP_SHOWN_KEY = "shared_prefs_freemium_popup_shown_key"
        const val LIMITED_DISCOUNT_OFFER_POPUP_SEEN_SET_KEY =
            "limitedDiscountOfferPopupSeenSet"
        const val LIMITED_DISCOUNT_OFFER_POPUP_DISMISSED_SET_KEY =
            "limitedDiscountOfferPopupDismissedSet"
        const val SHARE_AUDIO_EDUCATION_COUNT_KEY =
            "shareAudioEducationCount"
        const val PAGES_EDUCATION_DIALOG_SHOWN =
            "pagesEducationDialogShown"
        const val PAGES_EDUCATION_DIALOG_FINISHED =
            "pagesEducationDialogFinished"
        const val REVERSE_TRIAL_BANNER_DISMISSED_KEY =
            "reverse_trial_banner_dismissed_key"
        const val IS_PAYWALL_MARATHON_ACTIVE = "IS_PAYWALL_MARATHON_ACTIVE"

        const val MONETIZATION_BANNER_DISMISSED_KEY = "monetizationBannerDismissed"

        const val LIMITED_DISCOUNT_OFFER_NOTIFICATION_SEEN =
            "limitedDiscountOfferNotificationSeen"
        const val LIMITED_DISCOUNT_NOTIFICATION_PLANNED =
            "limitedDiscountNotificationPlanned"

        const val USER_BOARDS_FCM_SUBSCRIPTION = "userBoardsFcmSubscription"
        const val UPDATES_BOARDS_FCM_SUBSCRIPTION = "updatesBoardsFcmSubscription"

        const val CACHED_USER_CAMPAIGN_BANNER_SEEN = "cachedUserCampaignBannerSeen"
        const val CACHED_USER_CAMPAIGN_POPUP_SEEN = "cachedUserCampaignPopupSeen"
        const val MESSAGES_TOOL_TIP_DISPLAY_KEY = "messages_tooltip_display_key"
        const val APP_REVIEW_ATTEMPTS_KEY = "appReviewAttempts"
        const val APP_REVIEW_TIME_KEY = "appReviewTime"

        const val CACHED_VALUE_IS_USER_IN_MONETIZATION_TEST_COUNTRY =
            "cachedValueIsUserInMonetizationTestCountry"
        const val PAGES_BOARD_IN_KEYBOARD_KEY = "showPagesBoardInKeyboard"

        const val PHONE_VERIFICATION_SHOWN_COUNTER_SET = "phoneVerificationShownCounterSet"

        const val PHONE_VERIFICATION_IS_SHOW_AT_SET = "phoneVerificationIsShowAtSet"
        const val PHONE_VERIFICATION_SKIPPED_SET = "phoneVerificationSkippedSet"

        /**
         * MAX_SHARE_AUDIO_EDUCATION_COUNT is the value updateShareAudioEducationCount jumps to.
         * MAX_PAGES_EDUCATION_COUNT caps the pages dialog count and also bounds
         * canShowPhoneVerification.
         */
        const val MAX_SHARE_AUDIO_EDUCATION_COUNT = 3
        const val MAX_PAGES_EDUCATION_COUNT = 3

        // Prefs key to store persistent shown boards
        const val PREF_KEY_SET_NO_BOARD_MEMBERS_DIALOG_SHOWN =
            "prefs_key_set_no_board_members_dialog_shown"

        /**
         * Removed by migrateOldPrefs for installs whose stored code is 247 or lower.
         */
        const val APP_FIRST_OPEN = "appFirstOpen"

        /**
         * Holds the version code last written by migrateOldPrefs. When this key is absent, the
         * migration treats the install as the oldest case.
         */
        const val APP_VERSION_CODE = "shared_prefs_application_version_code_key"
        /**
         * Removed by migrateOldPrefs for installs whose stored code is 252 or lower.
         */
        const val BOARD_OWNER_PERMISSION_BANNER_DISMISSED = "boardOwnerPermissionBannerDismissed"

        /**
         * Removed by migrateOldPrefs for installs whose stored code is 236 or lower.
         */
        const val USER_UPGRADE_POSSIBILITY = "userUpgradePossibility"

        private const val SWITCH_TOPICS_FORMAT = "switch_topics_format"

        private const val USER_STORE_COUNTRY_CODE_CACHED = "userStoreCountryCodeCached"

        const val LIMITED_TIME_DISCOUNT_KEY = "limited_time_discount_key"
    }
}
