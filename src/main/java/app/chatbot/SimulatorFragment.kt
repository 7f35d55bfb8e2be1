/*
 * Runs a scripted chat simulator screen as a Compose UI inside a router fragment. onCreateView
 * resets the fragment's ChatBotViewModel, starts its introduction and fetchAlroLin coroutines and
 * returns a ComposeView whose ShowContent draws the view model's messages in a LazyColumn under a
 * fading input field and an optional action button, while the public show* composables each draw
 * one kind of row or bubble. One main-thread Handler carries the input-method poll, a delayed
 * ResumeRunnable and the delayed pop posted in onPause. onResume and onPause each clear that
 * Handler first, so a resume within 500 ms of a pause cancels the pop. While resumed, back presses
 * are swallowed and a KeyboardVisibilityListener stays attached to the view tree.
 */
package app.chatbot

import co.selnenia.blisskeyboard.R

import analytics2.AnalyticsHelper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStarted
import app.boards.ui2.BoardView
import app.chatbot.model.ChatAction
import kotlinx.coroutines.launch
import app.analytics2.KeyboardIconQuestionEvent
import app.chatbot.ChatBotScreenContent as InputFieldContent
import app.chatbot.ChatScreenCollectLambda as ChatScreenCollect
import app.chatbot.ReopenKeyboardFilter
import app.chatbot.SliderCollectLambda as SliderCollect
import unnamed.ColorTokens
import unnamed.Typography

/**
 * Uses rootRouter from HiltRouterFragment both to report a resume and to pop this screen after it
 * pauses.
 */
class SimulatorFragment : HiltRouterFragment<BoardView>(){

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives view re-creation, and
     * onCreateView re-seeds it each time a view is built.
     */
    val viewModel: ChatBotViewModel by viewModels()
    /**
     * Shared by inputMethodChecker, ResumeRunnable and the goBack post.
     * removeCallbacksAndMessages(null) drops all three at once, which is how onPause stops polling
     * and onResume cancels a pending pop.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set from composeView.rootView in onCreateView, before the view has a parent, so it holds
     * composeView itself. onPause and onResume add and remove the layout listener on its view
     * tree, so they rely on onCreateView having run first.
     */
    lateinit var rootView: View
    /**
     * Created in onCreateView and returned as the fragment's view.
     */
    private lateinit var composeView: ComposeView

    /**
     * Attached in onResume and detached in onPause, so it only receives layout callbacks while the
     * screen is resumed.
     */
    private val layoutListener = KeyboardVisibilityListener(this)
    /**
     * Keeps the callback added in the last onResume so the next onResume can remove it first,
     * leaving at most one such callback from this fragment on the dispatcher.
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Registered enabled, so while the view is at least started the dispatcher hands back presses
     * here and they never reach earlier callbacks or default back handling.
     */
    class BackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            // Back presses are consumed without navigating.
        }
    }

    /**
     * Pops the root router. This is called from the delayed post in onPause; the pop waits until
     * the screen is started again, and a screen closed or gone by then pops nothing.
     */
    private fun goBack() {
        lifecycleScope.launch { withStarted { rootRouter.pop() } }
    }

    /**
     * RoundedCornerShape(50) is a percentage of the size, so the 95 dp square image is clipped to
     * a circle and centred in a full-width box of the same height.
     */
    @Composable
    fun showAvatarPhoto(modifier: Modifier) {
        Box(
            modifier = modifier
                .fillMaxWidth(1f)
                .height(95.dp),
        ) {
            Image(
                painter = painterResource(id = R.drawable.avatar),
                contentDescription = "Avatar photo",
                modifier = Modifier
                    .size(95.dp)
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(50))

            )
        }
    }

    /**
     * The Text fills the width and also uses TextAlign.Center, so a title that wraps stays centred
     * on every line, not just as a block.
     */
    @Composable
    fun showTitle(modifier: Modifier) {
        Box(
            modifier = modifier.fillMaxWidth(1f)
        ) {
            Text(
                text = stringResource(R.string.start_simulator),
                style = Typography.titleStyle,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(1f).align(Alignment.Center),
            )
        }
    }

    @Composable
    fun showSubtitle(modifier: Modifier) {
        Box(
            modifier = modifier.fillMaxWidth(1f)
        ) {
            Text(
                text = stringResource(R.string.content_simulator),
                style = Typography.subtitleStyle,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(1f).align(Alignment.Center),
            )
        }
    }

    /**
     * This wrapper and the ones below differ only in the slot they pass to showMessageBubble; the
     * bubble row, avatar and spacing all come from that shared function.
     */
    @Composable
    fun showSelfMessage(modifier: Modifier, shouldShowAvatarAndName: Boolean) {
        showMessageBubble(
            modifier = modifier,
            shouldShowAvatarAndName = shouldShowAvatarAndName,
            messageContent = AvatarMessageSlots.switcherSlot
        )
    }

    @Composable
    fun showPeerMessage(modifier: Modifier, shouldShowAvatarAndName: Boolean,
    ) {
        showMessageBubble(
            modifier = modifier,
            shouldShowAvatarAndName = shouldShowAvatarAndName,
            messageContent = AvatarMessageSlots.textSlot
        )
    }

    /**
     * Unlike the slot-based wrappers, this one builds its content inline and passes the fragment
     * to SupportMessageContent.
     */
    @Composable
    fun showSystemMessage(modifier: Modifier, shouldShowAvatarAndName: Boolean) {
        showMessageBubble(
            modifier = modifier,
            shouldShowAvatarAndName = shouldShowAvatarAndName
        ) {
            SupportMessageContent(this@SimulatorFragment)
        }
    }

    @Composable
    fun showOtherMessage(modifier: Modifier, shouldShowAvatarAndName: Boolean,
    ) {
        showMessageBubble(
            modifier = modifier,
            shouldShowAvatarAndName = shouldShowAvatarAndName,
            messageContent = AvatarMessageSlots.messengerSlot
        )
    }

    @Composable
    fun showGiftMessage(modifier: Modifier, shouldShowAvatarAndName: Boolean) {
        showMessageBubble(
            modifier = modifier,
            shouldShowAvatarAndName = shouldShowAvatarAndName,
            messageContent = AvatarMessageSlots.textOnlySlot
        )
    }

    @Composable
    fun showNoticeMessage(modifier: Modifier, shouldShowAvatarAndName: Boolean) {
        showMessageBubble(
            modifier = modifier,
            shouldShowAvatarAndName = shouldShowAvatarAndName,
            messageContent = AvatarMessageSlots.illustrationTextSlot
        )
    }

    @Composable
    fun showMessageWithContent(modifier: Modifier, shouldShowAvatarAndName: Boolean) {
        showMessageBubble(
            modifier = modifier,
            shouldShowAvatarAndName = shouldShowAvatarAndName
        ) {
            AvatarMessageContainer(this@SimulatorFragment)
        }
    }

    /**
     * The click target is only the Text itself, not the whole bubble row, so taps on the avatar or
     * the padding do nothing.
     */
    @Composable
    fun showClickableMessage(
        modifier: Modifier,
        textString: String,
        onClick: () -> Unit,
        shouldShowAvatarAndName: Boolean,
    ) {
        showMessageBubble(
            modifier = modifier,
            shouldShowAvatarAndName = shouldShowAvatarAndName
        ) {
            Text(
                text = textString,
                modifier = Modifier.clickable(onClick = onClick)
                )
        }
    }

    @Composable
    fun showClickableText(
        modifier: Modifier,
        textString: String,
        onClick: () -> Unit
    ) {
        // Centres one rounded pill. Its 20 dp horizontal and 14 dp vertical text padding sits
        // inside the clickable Box, so the whole pill reacts to taps.
        Row(
            modifier = modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = Modifier
                    .background(ColorTokens.bubbleColor, RoundedCornerShape(20.dp))
                    .clickable(onClick = onClick)
            ) {
                Text(
                    text = textString,
                    style = Typography.overlineStyle,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 20.dp, vertical = 14.dp)
                )
            }
        }

    }

    /**
     * Every bubble row reserves 56 dp at its end, so message content never reaches the right edge
     * and reads as incoming.
     */
    @Composable
    fun showMessageBubble(
        modifier: Modifier,
        shouldShowAvatarAndName: Boolean,
        messageContent: @Composable RowScope.() -> Unit
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth(1f)
                .padding(end = 56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {

            // Image and Spacer both take 10 + 22 + 8 = 40 dp, so message content starts at the
            // same x whether or not the avatar is shown.
            if (shouldShowAvatarAndName) {
                Image(
                    painter = painterResource(id = R.drawable.avatar),
                    contentDescription = "Avatar",
                    modifier = Modifier
                        .padding(start = 10.dp, end = 8.dp)
                        .size(22.dp)
                        .clip(RoundedCornerShape(50))
                )
            } else {
                // Add empty space to align with messages that have avatar and name
                Spacer(
                    modifier = Modifier
                        .padding(start = 10.dp, end = 8.dp)
                        .size(22.dp)
                )
            }

            // Called in RowScope after the avatar slot, so the content sits to its right and is
            // bottom-aligned with it.
            messageContent()
        }
    }

    /**
     * Right-aligned with a 16 dp end gap. The Box paints imageBackgroundColor with the same 20 dp
     * corners as the image, so that colour shows wherever the drawable leaves gaps.
     */
    @Composable
    fun showIconImage(modifier: Modifier) {
        Row(
            modifier = modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.End
        ) {
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(194.dp)
                    .background(ColorTokens.imageBackgroundColor, RoundedCornerShape(20.dp))
            ) {
                Image(
                    painter = painterResource(id = R.drawable.image_loaded),
                    contentDescription = "image",
                    modifier = Modifier.size(194.dp).clip(RoundedCornerShape(20.dp))
                )
            }
        }
    }

    /**
     * Same 194 dp square layout as showIconImage; only the drawable differs.
     */
    @Composable
    fun showAltIconImage(modifier: Modifier) {
        Row(
            modifier = modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.End
        ) {
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(194.dp)
                    .height(194.dp)
                    .background(ColorTokens.imageBackgroundColor, RoundedCornerShape(20.dp))
            ) {
                Image(
                    painter = painterResource(id = R.drawable.image_loaded_square),
                    contentDescription = "image",
                    modifier = Modifier.width(194.dp).height(194.dp).clip(RoundedCornerShape(20.dp))
                )
            }
        }
    }

    /**
     * The divider and the text are stacked in the same Box. The text's white background and 10 dp
     * horizontal padding hide the line behind it, so the divider shows only on either side of the
     * label.
     */
    @Composable
    fun showTextRow(modifier: Modifier, text: String) {
        Box(
            modifier = modifier
                .fillMaxWidth(1f)
        ) {
            Divider(color = ColorTokens.dividerColor,
                thickness = 1.dp,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 10.dp)
                    .align(Alignment.Center)
            )
            // softWrap false with maxLines 1 keeps the label on one line, so its white background
            // never grows to cover extra divider height.
            Text(
                text = text,
                style = Typography.bodyLargeStyle,
                textAlign = TextAlign.Center,
                softWrap = false,
                maxLines = 1,
                modifier = Modifier
                    .background(Color.White)
                    .padding(horizontal = 10.dp)
                    .align(Alignment.Center)
            )
        }
    }

    /**
     * Same right-aligned pattern as the image rows, but 194 by 126 dp for the mic drawable.
     */
    @Composable
    fun showMicImage(modifier: Modifier) {
        Row(
            modifier = modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.End
        ) {
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(194.dp)
                    .height(126.dp)
                    .background(ColorTokens.imageBackgroundColor, RoundedCornerShape(20.dp))
            ) {
                Image(
                    painter = painterResource(id = R.drawable.mic),
                    contentDescription = "image",
                    modifier = Modifier.width(194.dp).height(126.dp).clip(RoundedCornerShape(20.dp)))
            }
        }
    }

    /**
     * Has no background, unlike the other image rows, so only the 181 by 39 dp drawable is drawn.
     */
    @Composable
    fun showWarningImage(modifier: Modifier) {
        Row(
            modifier = modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.End
        ) {
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(181.dp)
                    .height(39.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.warning),
                    contentDescription = "image",
                    modifier = Modifier.width(181.dp).height(39.dp))
            }
        }
    }

    /**
     * shouldShowAvatarAndName here controls two things: whether the bubble is clickable and
     * whether the edit icon is drawn. When it is false, the bubble is plain text that ignores
     * taps.
     */
    @Composable
    fun showEditableText(
        modifier: Modifier,
        textString: String,
        onClick: () -> Unit,
        shouldShowAvatarAndName: Boolean
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.End
        ) {
            // The 80 dp start padding keeps this right-aligned bubble from spanning the screen,
            // leaving the left side free like the 56 dp end gap on incoming bubbles.
            Box(
                modifier = Modifier
                    .padding(start = 80.dp, end = 16.dp)
                    .background(ColorTokens.editBubbleColor, RoundedCornerShape(20.dp))
                    .clickable(enabled = shouldShowAvatarAndName) { onClick() }
            ) {
                Text(
                    text = textString,
                    style = Typography.editTextStyle,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(horizontal = 13.dp, vertical = 10.dp)
                )
                if (shouldShowAvatarAndName) {
                    // The -15 dp x offset moves the 26 dp icon partly past the bubble's start
                    // edge, at its bottom corner.
                    Image(
                        painter = painterResource(id = R.drawable.edit),
                        contentDescription = "edit icon",
                        modifier = Modifier
                            .size(26.dp)
                            .align(Alignment.BottomStart)
                            .offset(x = (-15).dp)
                    )
                }
            }
        }
    }

    @Composable
    fun showTwoButtonRow(
        modifier: Modifier,
        leftButtonText: String,
        rightButtonText: String,
        onLeftClick: () -> Unit,
        onRightClick: () -> Unit
    ) {
        // Each pill gets 5 dp of padding on its inner side, giving a 10 dp gap between the two
        // buttons, and the pair is centred in the row.
        Row(
            modifier = modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Center
        ) {
            // Left button
            Box(
                modifier = Modifier
                    .padding(end = 5.dp)
                    .background(ColorTokens.bubbleColor, RoundedCornerShape(20.dp))
                    .clickable(onClick = onLeftClick)
            ) {
                Text(
                    text = leftButtonText,
                    style = Typography.overlineStyle,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 20.dp, vertical = 14.dp)
                )
            }
            // Right button
            Box(
                modifier = Modifier
                    .padding(start = 5.dp)
                    .background(ColorTokens.bubbleColor, RoundedCornerShape(20.dp))
                    .clickable(onClick = onRightClick)
            ) {
                Text(
                    text = rightButtonText,
                    style = Typography.overlineStyle,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 20.dp, vertical = 14.dp)
                )
            }
        }
    }

    @Composable
    fun showLoadingAnimation(modifier: Modifier, colorResourceId: Int, startDelay: Int) {

        // Each call site keeps its own transition, so every dot animates on its own timeline set
        // by startDelay.
        val infiniteTransition = rememberInfiniteTransition()
        val alphaAnimationDelay = 500

        // Pulses between 0.6 and 1 alpha, 500 ms each way, reversing without end. startDelay
        // is passed negated, so dots given different delays run out of phase.
        val animatedAlpha = infiniteTransition.animateFloat(
            initialValue = 0.6f,
            targetValue = 1f,
            animationSpec =  infiniteRepeatable(
                animation = tween(
                    durationMillis = alphaAnimationDelay,
                ),
                repeatMode = RepeatMode.Reverse,
                initialStartOffset = StartOffset(offsetMillis = startDelay * -1)
            )
        )

        // drawCircle with no radius or center fills the middle of the canvas with a radius of half
        // its smaller side, so the dot's size comes wholly from the modifier.
        Canvas(
            modifier = modifier,
        ) {
            drawCircle(color = Color.Gray, alpha = animatedAlpha.value)
        }

    }

    @Composable
    fun showDivider(modifier: Modifier) {
        // A 1 dp full-width line in surfaceColor, unlike showTextRow's divider, which uses
        // dividerColor and insets.
        Divider(
            color = ColorTokens.surfaceColor,
            thickness = 1.dp,
            modifier = modifier
                .fillMaxWidth(1f)
        )
    }

    /**
     * num is ShowContent's scrollOffset value. It sets both the white background's alpha and the
     * alpha of the whole Surface: at 0 the field is invisible, at 0.5 it is drawn at half opacity,
     * and at 1 it is fully opaque.
     */
    @Composable
    fun showInputField(
        modifier: Modifier,
        num: Float,
        focusRequester: FocusRequester
    ) {

        Surface(
            modifier = modifier
                .fillMaxWidth(1f)
                .height(55.dp)
                .background(Color(0xFFFFFFFF).copy(alpha = num))
                .alpha(num),
            elevation = 8.dp
        ) {
            // focusRequester is the same instance that ShowContent passes to ChatScreenCollect,
            // which links the field's focus to that collector.
            InputFieldContent(focusRequester)
        }

    }

    @Composable
    fun ShowContent() {

        // Held with remember, so recompositions keep the same view model list reference that both
        // the collector and the list builder read.
        val messages = remember { viewModel.messages }

        val lazyListState = rememberLazyListState()
        val scrollOffset = remember { mutableStateOf(0f) }
        val keyboardState = remember { viewModel.keyboardState }
        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current

        // Keyed on Unit, so the collector starts once when ShowContent enters composition and is
        // cancelled only when it leaves.
        LaunchedEffect(Unit) {
            ChatScreenCollect(
                fragment = this@SimulatorFragment,
                listState = lazyListState,
                messages = messages,
                backCallback = focusRequester,
                actionCallback = keyboardController
            )
        }

        // lazyListState is remembered, so this key stays stable and SliderCollect starts only
        // once. It is the only writer of scrollOffset shown here.
        LaunchedEffect(lazyListState) {
            SliderCollect(lazyListState, scrollOffset)
        }


        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // verticalArrangement.Bottom stacks messages at the bottom while they are shorter than
            // the screen. The top padding comes after background, so the 16 dp strip is also
            // white.
            LazyColumn(
                state = lazyListState,
                contentPadding = PaddingValues(bottom = 20.dp),
                verticalArrangement = Arrangement.Bottom,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(top = 16.dp)
            ) {
                // MessageListBuilder is built from the message list and this fragment, then
                // invoked with the LazyColumn's list scope. That call is the only source of the
                // list's items.
                MessageListBuilder(messages, this@SimulatorFragment)(this)
            }

            // Placed after the list in the Box, so it draws over the top of the messages instead
            // of pushing them down.
            showInputField(
                modifier = Modifier.align(Alignment.TopStart),
                num = scrollOffset.value,
                focusRequester = focusRequester
            )

            // With HIDDEN no button is composed. NEXT selects the next-button text and primary
            // style, and any other value selects the done text and secondary style.
            if(keyboardState.value != ChatAction.HIDDEN) {
                val isNext = keyboardState.value == ChatAction.NEXT
                // remember without keys keeps one lambda while this branch stays composed. Both
                // button variants call goToMainScreen, so isNext changes only the look.
                val onClick = remember {
                    { viewModel.goToMainScreen() }
                }
                showActionButton(
                    onClick = onClick,
                    isNext = isNext)
            }
        }
    }

    @Composable
    fun showActionButton(modifier: Modifier = Modifier, onClick: () -> Unit, isNext: Boolean) {
        // Ignores its modifier parameter and fills a 55 dp row. The Box gives it no alignment, so
        // it sits at the top start, over the input field, with the text at the row's end.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(55.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = stringResource(if (isNext) R.string.button_next else R.string.done_replying_simulation),
                style = if (isNext) Typography.primaryButtonStyle else Typography.secondaryButtonStyle,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = onClick)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Logged on every view creation, so returning to this screen with a new view logs the
        // start event again.
        AnalyticsHelper.logAnalyticsEvent(KeyboardIconQuestionEvent("app_simulator_start"), false)

        // stepIndex is reset and the initial avatars are added before either coroutine starts, so
        // introduction always begins from step 0 on a seeded list.
        viewModel.stepIndex = 0
        viewModel.addInitialAvatars()
        // These run in viewModelScope, not the view's scope, so they keep going through view
        // destruction and stop only when the view model is cleared. The two launches run
        // independently of each other.
        viewModel.viewModelScope.launch {
            viewModel.introduction()
        }

        viewModel.viewModelScope.launch {
            viewModel.fetchAlroLin()
        }

        composeView = ComposeView(requireContext()).apply {

            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // ends the LaunchedEffect collectors together with the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                MaterialTheme {
                    ShowContent()
                }
            }
        }

        rootView = composeView.rootView

        return composeView

    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super, on every fragment destroy, so the simulator is finished however the
        // screen is closed.
        viewModel.finishSimulator()
    }

    override fun onPause() {
        super.onPause()
        // Clears the poll loop, any pending ResumeRunnable and any earlier pop before posting a
        // new pop below, so at most one pop is ever queued.
        handler.removeCallbacksAndMessages(null)
        // Balances the addOnGlobalLayoutListener in onResume, so repeated pause and resume cycles
        // never stack listeners.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Drops the messages that match ReopenKeyboardFilter before the delayed pop below.
        viewModel.messages.removeAll(ReopenKeyboardFilter())
        // Fires after 500 ms unless onResume clears the handler first. For example, a pause at t =
        // 0 followed by a resume at t = 300 ms cancels the pop and keeps the screen.
        handler.postDelayed({ goBack() }, 500)
    }

    /**
     * Checks the selected input method every 300 ms and reports whether the Bliss keyboard is active.
     */
    private val inputMethodChecker = object : Runnable {
        // Lives as long as the fragment, not the poll loop, so after a resume an unchanged
        // keyboard choice is not reported again.
        private var isBlissKeyboard = false
        override fun run() {
            // A missing setting becomes an empty string, so the contains check treats it as not
            // selected without a null check.
            val currentInputMethod = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD) ?: ""
            val isBlissKeyboardNow = currentInputMethod.contains("blisskeyboard")
            // Reports only on a change. Starting from false: unselected sends nothing, selecting
            // sends true once, staying selected sends nothing, and deselecting sends false once.
            // The false report is sent only while isStateSaved is false.
            if((!isBlissKeyboardNow) && !isStateSaved){
                if(isBlissKeyboard){
                    viewModel.sendBoardsKeyboardSelectionStatus(false)
                    isBlissKeyboard = false
                }
            } else {
                if(!isBlissKeyboard) {
                    viewModel.sendBoardsKeyboardSelectionStatus(true)
                    isBlissKeyboard = true
                }
            }

            // Reschedules itself on every tick regardless of the result, so polling continues
            // every 300 ms until onPause or onResume clears the handler.
            handler.postDelayed(this, 300)
        }
    }

    override fun onResume() {
        super.onResume()
        rootRouter.onScreenResumed()
        // Cancels the pop queued by onPause and any loop left from an earlier resume, so exactly
        // one poll loop runs after the call below.
        handler.removeCallbacksAndMessages(null)
        // Runs the first check at once on the main thread; later checks come from the self-post
        // every 300 ms.
        inputMethodChecker.run()

        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        val resumeRunnable = ResumeRunnable(this)
        // Posted after the handler was cleared, so a pause within 500 ms of resuming cancels it
        // before it runs.
        handler.postDelayed(resumeRunnable, 500)

        // Removes the previous resume's callback before adding a new one. Registering with
        // viewLifecycleOwner also removes it when the view is destroyed and keeps it active only
        // while that view is at least started.
        backCallback?.remove()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            BackPressedCallback(true).also { backCallback = it }
        )
    }
}
