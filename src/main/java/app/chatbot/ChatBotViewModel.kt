/*
 * Drives a scripted chat simulation: `messages` is a Compose snapshot list that the screen
 * renders, and the add helpers either append a new bubble or overwrite the last entry, then emit
 * SCROLL_TO_BOTTOM on `uiEvents` and usually pause. User input arrives through
 * `handleContentClick`, `onButtonPress`, `onSkipClick` and the keyboard-switch methods. Each of
 * these logs an analytics event and starts an action or task object on `viewModelScope`, passing
 * this view model so the step can read and change its shared fields. Some running steps are kept
 * in the Job fields so they can be cancelled or replaced, and `finishSimulator` cancels those.
 * Leaving the flow goes through `goToMainScreen`, which resets repository flags and asks the UI to
 * navigate.
 */
package app.chatbot

import analytics2.AnalyticsHelper
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.KeyboardIconQuestionEvent
import app.chatbot.model.ButtonType
import app.chatbot.model.ChatAction
import app.chatbot.model.ChatEvent
import app.chatbot.model.ChatMessage
import app.chatbot.model.ChatTrigger
import app.content.repository.ContentRepository
import prefs.PrefsRepository
import app.remoteconfig.ConfigRepository
import app.video.CacheKeys
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds the chat-bot simulator state and logic.
 */
class ChatBotViewModel(
    @JvmField
    val contentRepository: ContentRepository,
    val configRepository: ConfigRepository,
    val prefsRepository: PrefsRepository,
) : ViewModel() {

    /**
     * Step counter read by `handleContentClick`: values 0, 1 and 5 start dedicated actions, and
     * any other value is incremented there. START_OVER sets it back to 0.
     */
    @JvmField
    var stepIndex = 0

    /**
     * Ordered list the chat screen renders; as a snapshot list, each add, set or clear is seen by
     * Compose. Several helpers write to `messages.lastIndex`, so the list must not be empty when
     * they run.
     */
    @JvmField
    val messages = SnapshotStateList<ChatMessage>()

    /**
     * One-shot UI commands such as scroll, show keyboard and navigate. It is created with no
     * replay or buffer, so `emit` suspends until active collectors take the value, and an event
     * sent while nothing collects is dropped.
     */
    val uiEvents = MutableSharedFlow<ChatEvent>()

    val scrollEvents = MutableSharedFlow<Boolean>()

    val keyEvents = MutableSharedFlow<Boolean>()

    /**
     * Handles of running steps. A new launch assigned to one of these replaces the handle without
     * cancelling the old job unless the code cancels it first, as `handleContentClick` and
     * `onSkipClick` do for `nextJob`.
     */
    var goToMainJob: Job? = null
    var hideJob: Job? = null
    @JvmField
    var switchKeyboardJob: Job? = null
    @JvmField
    var typingJob: Job? = null
    @JvmField
    var pdfJob: Job? = null
    @JvmField
    var nextJob: Job? = null
    var buttonJob: Job? = null

    /**
     * Cleared whenever `handleContentClick` advances `stepIndex` itself.
     */
    @JvmField
    var stepPending = false

    var lastMessage: ChatMessage? = null

    var keyboardVisible = false
    /**
     * Set when SHOW_ME is pressed, before `showMeCoroutine` is launched.
     */
    var showMeRequested = false

    // State of the Skip/Next button
    val keyboardState = mutableStateOf(ChatAction.HIDDEN)

    var waitingForInput = false

    var editableDismissed = false

    var supportRequested = false
    /**
     * Set by `switchToBoardsKeyboard` and `finishSimulator`; nothing in this class sets it back to
     * false.
     */
    var stopped = false

    // Centralized place for analytics events
    private companion object {
        /**
         * Event names handed to `KeyboardIconQuestionEvent`; only E_SIM_CONTENT is sent with a
         * second argument, the content type label.
         */
        private const val E_SIM_CONTENT = "app_simulator_content_click"
        private const val E_SIM_SWITCH_BOARDS = "app_simulator_switch_to_boards_keyboard"
        private const val E_SIM_SWITCH_OTHER = "app_simulator_switch_to_other_keyboard"
        private const val E_SIM_SKIP = "app_simulator_skip_click"
        private const val E_SIM_NEXT = "app_simulator_next_click"
        private const val E_SIM_REOPEN = "app_simulator_reopen_keyboard_click"
        private const val E_SIM_I_SEE_ICON = "app_simulator_yes_I_see_icon_click"
        private const val E_SIM_DONT_SEE_ICON = "app_simulator_dont_see_icon_click"
        private const val E_SIM_SHOW_ME = "app_simulator_show_me_click"
        private const val E_SIM_NOT_WORKING = "app_simulator_still_not_working_click"
        private const val E_SIM_EDIT_QUESTION = "app_simulator_edit_question"
        private const val E_SIM_HELP_CLICK = "app_simulator_help_click"
        private const val E_SIM_FINISH = "app_simulator_finish"
    }

    // Observes key presses of the keyboard emulator
    val emulatorKeyPressObserver = FolderItemObserver(this@ChatBotViewModel)

    /**
     * Launches a new coroutine on the ViewModel's scope.
     *
     * @param block The suspendable block to be executed in the new coroutine.
     * @return A Job that represents the launched coroutine.
     */
    fun launchChatJob(block: suspend CoroutineScope.() -> Unit): Job {
        // `viewModelScope` is cancelled when the ViewModel is cleared, so every job started here
        // stops with it. The returned Job lets callers store the step and cancel it later.
        return viewModelScope.launch { block() }
    }

    /**
     * Called when a user clicks on a content item in the chatbot.
     *
     * Adds the content to the chat, logs analytics, and advances the conversation flow.
     *
     * @param item The FolderItem that was clicked.
     */
    suspend fun handleContentClick(item: FolderItem) {
        // Echoes the picked item as a user bubble. TEXT and LINK need non-null text, otherwise
        // nothing is added although the click is still logged; types outside the six listed add
        // nothing. Each add helper suspends for 500 ms, so the logging and step logic below run
        // only after that pause.
        when (item.type) {
            ContentType.TEXT, ContentType.LINK -> item.text?.let { addUserTextBubble(it) }
            ContentType.IMAGE -> addUserImage()
            ContentType.VIDEO -> addUserVideo()
            ContentType.PDF -> addUserPdf()
            ContentType.VOICE -> addUserVoice()
            else -> {}
        }

        // Maps the type to an analytics label; unlisted types give null and skip logging. For
        // example, an IMAGE logs E_SIM_CONTENT with "image".
        val type = when (item.type) {
            ContentType.TEXT -> "text"
            ContentType.LINK -> "link"
            ContentType.IMAGE -> "image"
            ContentType.VIDEO -> "video"
            ContentType.PDF -> "pdf"
            ContentType.VOICE -> "voice"
            else -> null
        }
        type?.let {
            AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent(E_SIM_CONTENT, it), false)
        }

        // Advances the script. Steps 0 and 1 hand off to their own actions, whose jobs are stored
        // so `finishSimulator` can cancel them. Step 5 ends through `UserPressedLastKeyAction`
        // with false, whereas `onSkipClick`'s Next path passes true. Only the other steps are
        // incremented here: for example, `stepIndex` 3 becomes 4 and `nextJob` is replaced.
        when (stepIndex) {
            0 -> typingJob = launchChatJob { UserPressedFirstKeyAction(this@ChatBotViewModel)() }
            1 -> pdfJob = launchChatJob { UserPressedSecondKeyAction(this@ChatBotViewModel)() }
            5 -> {
                // The pending `nextJob` is cancelled first so it cannot run on after the last step
                // has begun.
                nextJob?.cancel()
                nextJob = null
                launchChatJob { UserPressedLastKeyAction(false, this@ChatBotViewModel)() }
            }
            else -> {
                // Cancelling before reassigning keeps at most one `nextJob` started from here.
                nextJob?.cancel()
                nextJob = viewModelScope.launch { IdleTimerLambda(this@ChatBotViewModel) }
                stepPending = false
                stepIndex++
            }
        }
    }

    /**
     * Handles the user's request to switch to the Boards keyboard.
     *
     * Cancels the pending button job, logs analytics, removes a trailing button message
     * and launches the corresponding action job in a coroutine.
     */
    fun switchToBoardsKeyboard() {
        // Set first, before the button job is cancelled and the switch action starts.
        stopped = true

        // The pending button job is cancelled and cleared so it cannot run alongside the switch.
        buttonJob?.cancel()
        buttonJob = null

        AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent(E_SIM_SWITCH_BOARDS), false)

        val triggerButtons = setOf(ButtonType.USER_BUTTON, ButtonType.USER_TWO_BUTTONS)
        // A trailing USER_BUTTON or USER_TWO_BUTTONS entry is dropped from the chat. `last()`
        // throws on an empty list, so `messages` must hold at least one entry here.
        if (messages.last().type in triggerButtons) {
            messages.removeAt(messages.lastIndex)
        }
        switchKeyboardJob = launchChatJob { SwitchToBoardsKeyboardAction(this@ChatBotViewModel)() }
    }

    /**
     * Handles the user's request to switch to another keyboard.
     *
     * Logs analytics and launches the corresponding action job in a coroutine.
     */
    fun switchToOtherKeyboard() {
        AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent(E_SIM_SWITCH_OTHER), false)
        // Unlike `switchToBoardsKeyboard`, the job is not stored and `stopped` is left unchanged.
        launchChatJob { SwitchToOtherKeyboardAction(this@ChatBotViewModel)() }
    }

    /**
     * Handles the user's click on the Skip button.
     *
     * If the Next button is visible, proceeds to the next step; otherwise, skips the conversation and goes to the main screen.
     */
    fun onSkipClick() {
        // Mark simulator as skipped regardless of next/skip
        prefsRepository.setUserSkippedChatbot()

        // Next and Skip share this handler, and `keyboardState` decides which applies. Only NEXT
        // continues the script; any other state, HIDDEN included, leaves the simulator.
        when (keyboardState.value) {
            ChatAction.NEXT -> {
                AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent(E_SIM_NEXT), false)
                // Hidden before the final action starts, so a second tap falls through to the Skip
                // branch.
                keyboardState.value = ChatAction.HIDDEN

                nextJob?.cancel()
                nextJob = null

                launchChatJob { UserPressedLastKeyAction(true, this@ChatBotViewModel)() }
            }
            else -> {
                AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent(E_SIM_SKIP), false)
                goToMainScreen()
            }
        }
    }

    /**
     * Navigates the user to the main screen and cleans up resources.
     *
     * Cancels jobs, clears cache, updates config flags, and notifies UI.
     */
    fun goToMainScreen() {
        // Only `goToMainJob` and `hideJob` are cancelled here; the other stored jobs are left to
        // `finishSimulator` or to `viewModelScope`.
        goToMainJob?.cancel()
        goToMainJob = null

        hideJob?.cancel()
        hideJob = null

        // Both repository calls, clear then invalidate, run before the flags change and before the
        // navigation event.
        contentRepository.clearCache()
        contentRepository.invalidate()

        // Both flags are switched off before the UI is asked to navigate.
        configRepository.setActivationMode(false)
        prefsRepository.setLaunchChatbot(false)

        // `goToMainScreen` does not suspend, so emitting needs its own coroutine; the event is
        // lost if no collector is active at that moment.
        viewModelScope.launch {
            uiEvents.emit(ChatEvent.GOTO_MAIN_SCREEN)
        }
    }

    /**
     * Builds the fixed header of photo, name and role rows followed by a plain divider, each under
     * a fresh 32-character random id. It appends without clearing, so START_OVER clears the list
     * first.
     */
    fun addInitialAvatars() {
        messages.add(ChatMessage(CacheKeys.randomString(32), ButtonType.AVATAR_PHOTO))
        messages.add(ChatMessage(CacheKeys.randomString(32), ButtonType.AVATAR_NAME))
        messages.add(ChatMessage(CacheKeys.randomString(32), ButtonType.AVATAR_ROLE))
        messages.add(ChatMessage(CacheKeys.randomString(32), ButtonType.DIVIDER_SIMPLE))
    }

    /**
     * Handles button presses in the chat UI and triggers corresponding actions.
     *
     * Logs analytics for the pressed button and launches the next step.
     *
     * @param buttonId String id of the button
     */
    fun onButtonPress(buttonId: String) {
        // Ids not listed fall to else and do nothing. I_SEE_EDITABLE and I_DONT_SEE_EDITABLE both
        // log E_SIM_EDIT_QUESTION.
        when (buttonId) {
            // Finish the simulator and go to the main screen
            "START_ADDING" -> {
                AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent(E_SIM_FINISH), false)
                // The dismissed flag is stored before `goToMainScreen` resets the other flags.
                prefsRepository.setNextStepsChatbotDismissed()
                goToMainScreen()
            }
            "STILL_DOESNT_WORK" -> {
                AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent(E_SIM_NOT_WORKING), false)
                launchChatJob { StillDoesntWorkAction(this@ChatBotViewModel)() }
            }
            "GO_TO_SUPPORT" -> {
                AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent(E_SIM_HELP_CLICK), false)
                viewModelScope.launch { GoToSupportPressedTask(this@ChatBotViewModel).run() }
            }
            "I_DONT_SEE_EDITABLE" -> {
                AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent(E_SIM_EDIT_QUESTION), false)
                launchChatJob { IDontSeeEditablePressedTask(this@ChatBotViewModel).run() }
            }
            "I_SEE_EDITABLE" -> {
                AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent(E_SIM_EDIT_QUESTION), false)
                launchChatJob { ISeeEditablePressedTask(this@ChatBotViewModel).run() }
            }
            // Same as the Skip/Next button
            "SKIP_THIS" -> {
                onSkipClick()
            }
            // RESTART chat-bot simulator
            "START_OVER" -> {
                // The index returns to 0 and messages are cleared before the initial avatars are
                // added; the introduction runs as its own coroutine.
                viewModelScope.launch {
                    stepIndex = 0
                    messages.clear()
                    addInitialAvatars()
                    // This is a child of the launch above and is kept in no Job field, so
                    // `finishSimulator` does not cancel it.
                    launch { introduction() }
                }
            }
            // "I SEE" button is pressed
            "I_SEE" -> {
                AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent(E_SIM_I_SEE_ICON), false)
                launchChatJob { ISeeWasPressedTask(this@ChatBotViewModel).run() }
            }
            // "I DON'T SEE" button is pressed
            "I_DONT_SEE" -> {
                AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent(E_SIM_DONT_SEE_ICON), false)
                launchChatJob { IDontSeeWasPressedTask(this@ChatBotViewModel).run() }
            }
            // "SHOW ME" button is pressed
            "SHOW_ME" -> {
                AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent(E_SIM_SHOW_ME), false)
                showMeRequested = true
                launchChatJob { showMeCoroutine(this@ChatBotViewModel) }
            }
            // Reopen the keyboard button
            "REOPEN_KEYBOARD" -> {
                AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent(E_SIM_REOPEN), false)
                viewModelScope.launch {
                    // The keyboard request is emitted first and the scroll second; each `emit`
                    // waits for the current collectors.
                    showKeyboard()
                    scrollToBottom()
                }
            }
            "FINISH" -> goToMainScreen()
            else -> Unit
        }
    }

    /**
     * Overwrites the last entry rather than appending; after `addTypingBubble`, that entry is the
     * typing indicator, which this swaps for text. The string is resolved from the application
     * context, and the 500 ms pause paces the next step.
     */
    suspend fun addAvatarTextBubble(@StringRes textResId: Int) {
        val bubble = ChatMessage(
            id = CacheKeys.randomString(32),
            type = ButtonType.AVATAR_TEXT_BUBBLE,
            text1 = BoardsApp.appContext.getString(textResId),
        )
        messages[messages.lastIndex] = bubble
        scrollToBottom()
        delay(500)
    }

    /**
     * Same replace-last pattern as `addAvatarTextBubble` but with no text; the message type alone
     * tells the screen which bubble to draw.
     */
    suspend fun addAvatarTextBubbleWithGoToSupport() {
        val message = ChatMessage(
            id = CacheKeys.randomString(32),
            type = ButtonType.AVATAR_TEXT_BUBBLE_WITH_GO_TO_SUPPORT
        )
        messages[messages.lastIndex] = message
        scrollToBottom()
        delay(500)
    }

    /**
     * Replaces the last entry like the other avatar helpers; only the message type differs.
     */
    suspend fun addAvatarTextBubbleWithKeyboardSwitcher() {
        val bubble = ChatMessage(
            id = CacheKeys.randomString(32),
            type = ButtonType.AVATAR_TEXT_BUBBLE_WITH_KEYBOARD_SWITCHER
        )
        messages[messages.lastIndex] = bubble
        scrollToBottom()
        delay(500)
    }

    suspend fun addAvatarTextBubbleWithMessengerIcons() {
        val bubble = ChatMessage(
            id = CacheKeys.randomString(32),
            type = ButtonType.AVATAR_TEXT_BUBBLE_WITH_MESSENGER_ICONS
        )
        messages[messages.lastIndex] = bubble
        scrollToBottom()
        delay(500)
    }

    suspend fun addAvatarTextBubbleWithOneTap() {
        val bubble = ChatMessage(
            id = CacheKeys.randomString(32),
            type = ButtonType.AVATAR_TEXT_BUBBLE_WITH_ONE_TAP
        )
        messages[messages.lastIndex] = bubble
        scrollToBottom()
        delay(500)
    }

    /**
     * Replaces the last entry, then scrolls and waits 500 ms, like the other avatar helpers.
     */
    suspend fun addAvatarTextBubbleWithSpaceSwitcher() {
        val bubble = ChatMessage(
            id = CacheKeys.randomString(32),
            type = ButtonType.AVATAR_TEXT_BUBBLE_WITH_SPACE_SWITCHER
        )
        messages[messages.lastIndex] = bubble
        scrollToBottom()
        delay(500)
    }

    suspend fun addAvatarTextBubbleWithTapTheIcon() {
        val bubble = ChatMessage(
            id = CacheKeys.randomString(32),
            type = ButtonType.AVATAR_TEXT_BUBBLE_WITH_TAP_THE_ICON
        )
        messages[messages.lastIndex] = bubble
        scrollToBottom()
        delay(500)
    }

    /**
     * Appends instead of replacing, so it never takes the place of a typing indicator.
     */
    suspend fun addDividerWithText(textResId: Int) {
        messages.add(
            ChatMessage(
                id = CacheKeys.randomString(32),
                type = ButtonType.DIVIDER_WITH_TEXT,
                text1 = BoardsApp.appContext.getString(textResId)
            )
        )
        scrollToBottom()
        delay(500)
    }

    /**
     * Appends the indicator and waits 1900 ms, longer than the 500 ms used elsewhere, so it stays
     * visible before a replace-last helper swaps it out.
     */
    suspend fun addTypingBubble() {
        messages.add(
            ChatMessage(
                id = CacheKeys.randomString(32),
                type = ButtonType.AVATAR_TYPING_BUBBLE,
            )
        )
        scrollToBottom()
        delay(1900)
    }

    /**
     * The id comes from the caller instead of a random string, and there is no delay, so the
     * script continues straight after the button appears.
     */
    suspend fun addUserButton(id: String, @StringRes textResId: Int) {
        messages.add(
            ChatMessage(
                id = id,
                type = ButtonType.USER_BUTTON,
                text1 = BoardsApp.appContext.getString(textResId)
            )
        )
        scrollToBottom()
    }

    /**
     * Appends a bubble that carries only its type; nothing from the clicked item is stored in the
     * message.
     */
    suspend fun addUserImage() {
        val bubble = ChatMessage(
            id = CacheKeys.randomString(32),
            type = ButtonType.USER_IMAGE,
        )
        messages.add(bubble)
        scrollToBottom()
        delay(500)
    }

    suspend fun addUserPdf() {
        val bubble = ChatMessage(
            id = CacheKeys.randomString(32),
            type = ButtonType.USER_PDF
        )
        messages.add(bubble)
        scrollToBottom()
        delay(500)
    }

    /**
     * Replaces the last entry, whereas `addUserTextBubble` appends.
     */
    suspend fun addUserTextBubbleFromResource(@StringRes textResId: Int) {
        val bubble = ChatMessage(
            id = CacheKeys.randomString(32),
            type = ButtonType.USER_TEXT_BUBBLE,
            text1 = BoardsApp.appContext.getString(textResId)
        )
        messages.set(messages.lastIndex, bubble)
        scrollToBottom()
        delay(500)
    }

    suspend fun addUserTextBubble(text: String) {
        val bubble = ChatMessage(
            id = CacheKeys.randomString(32),
            type = ButtonType.USER_TEXT_BUBBLE,
            text1 = text
        )
        messages.add(bubble)
        scrollToBottom()
        delay(500)
    }

    /**
     * Uses `trigger.name` as the id, so messages made from the same trigger share an id; it
     * replaces the last entry.
     */
    suspend fun addUserEnumTextBubble(trigger: ChatTrigger, @StringRes textResId: Int) {
        messages[messages.lastIndex] = ChatMessage(
            id = trigger.name,
            type = ButtonType.USER_TEXT_BUBBLE,
            text1 = BoardsApp.appContext.getString(textResId)
        )
        scrollToBottom()
        delay(500)
    }

    /**
     * The id is I_SEE and both labels come from fixed resource ids; it is appended without delay,
     * like `addUserButton`. `switchToBoardsKeyboard` removes this entry when it is last.
     */
    suspend fun addUserTwoButtons() {
        val twoButtonMessage = ChatMessage(
            id = "I_SEE",
            type = ButtonType.USER_TWO_BUTTONS,
            text1 = BoardsApp.appContext.getString(2131952320),
            text2 = BoardsApp.appContext.getString(2131952318)
        )
        messages.add(twoButtonMessage)
        scrollToBottom()
    }

    suspend fun addUserVideo() {
        val bubble = ChatMessage(
            id = CacheKeys.randomString(32),
            type = ButtonType.USER_VIDEO,
        )
        messages.add(bubble)
        scrollToBottom()
        delay(500)
    }

    suspend fun addUserVoice() {
        val bubble = ChatMessage(
            id = CacheKeys.randomString(32),
            type = ButtonType.USER_VOICE,
        )
        messages.add(bubble)
        scrollToBottom()
        delay(500)
    }

    /**
     * Suspends until the active collectors of `uiEvents` receive the event.
     */
    suspend fun showKeyboard() {
        uiEvents.emit(ChatEvent.SHOW_KEYBOARD)
    }

    /**
     * Called after nearly every list change, so the caller waits here until collectors have the
     * scroll request.
     */
    suspend fun scrollToBottom() {
        uiEvents.emit(ChatEvent.SCROLL_TO_BOTTOM)
    }

    /** Refreshes the boards the simulator's content comes from (FetchAlroLinStateTask). */
    suspend fun fetchAlroLin() {
        // Runs `FetchAlroLinStateTask` with this view model and suspends until `run()` returns.
        FetchAlroLinStateTask(this).run()
    }

    /** Tells the keyboard-switch listeners whether the Boards keyboard is the selected one. */
    fun sendBoardsKeyboardSelectionStatus(selected: Boolean) {
        // Non-suspending wrapper: the emitter runs in its own coroutine, so callers do not wait,
        // and its job is not kept.
        viewModelScope.launch { BoardsKeyboardSelectionStatusEmitter(this@ChatBotViewModel, selected).run() }
    }

    /** The simulator screen is gone: its pending steps stop. */
    fun finishSimulator() {
        // Cancels only the seven stored jobs. Coroutines launched without keeping their Job, such
        // as most button tasks, go on until `viewModelScope` ends.
        stopped = true
        listOf(goToMainJob, hideJob, switchKeyboardJob, typingJob, pdfJob, nextJob, buttonJob).forEach { it?.cancel() }
    }
}
