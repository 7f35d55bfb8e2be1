/*
 * Fills the home screen's LazyColumn in a fixed top-to-bottom order: an optional subscription
 * cancellation notice, the trial (BranoZo) items, an in-app message slot, at most one home action
 * banner, the section header and folder list, the primary boards or loading placeholders, the
 * trial block and the next-step cards. Each item is added by calling item or items on the scope,
 * so the call order below is the display order. The MutableState holders passed in are either read
 * here for their current value or handed on to the item composables. The fragment supplies the
 * view model, repositories, auth, mapper and keyboard check.
 */
package app.boards.main

import co.selnenia.blisskeyboard.R
import androidx.compose.foundation.lazy.LazyListState
import org.burnoutcrew.reorderable.ReorderableLazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import co.selnenia.blisskeyboard.data.repository.user.model.Activation
import co.selnenia.blisskeyboard.data.repository.user.model.Plan
import co.selnenia.blisskeyboard.data.repository.user.model.User
import co.selnenia.blisskeyboard.data.repository.user.model.toLeftDaysBeforeExpiration
import co.selnenia.blisskeyboard.ui.boards.main.model.NextStepBaseUiModel
import co.selnenia.blisskeyboard.ui.boards.main.model.BranoZoPresentationModel
import app.monetization.SubscriptionCancellationStatus
import app.boards.BoardData2
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

/**
 * Used as a LazyListScope content lambda. Each invocation rebuilds the whole item list from the
 * current state values.
 */
class HomeContentBuilder(
    private val screen: MainFragment,
    private val branoZoActive: Boolean,
    private val branoZoTimed: Boolean,
    private val branoZoModel: BranoZoPresentationModel,
    private val activationState: MutableState<HomeAction>,
    private val isLoading: MutableState<Boolean>,
    private val nextSteps: MutableState<List<OnboardingOption>>,
    private val headerState: MutableState<Boolean>,
    private val bannerState: MutableState<List<BoardData2>>,
    private val listState: LazyListState,
    private val selectedBoardState: MutableState<List<FolderItem>>,
    private val boardsState: MutableState<Boolean>,
    private val dragState: ReorderableLazyListState,
    private val nextStepTitleState: MutableState<OnboardingOption>,
    private val nextStepSubtitleState: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        val `$this$LazyColumn` = lazyColumn
        val owner = screen

        val currentUser: User? = owner.mainViewModel.userRepository.user
        val plan: Plan? = currentUser?.plan
        val activations = plan?.activations
        // Picks the first activation, in list order, whose cancelled flag is true. Null entries
        // are skipped, and a missing user, plan or activations list gives null.
        val cancelledActivation: Activation? = if (currentUser != null && plan != null && activations != null) {
            var found: Activation? = null
            for (activation in activations) {
                if (activation != null && activation.cancelled == true) {
                    found = activation
                    break
                }
            }
            found
        } else {
            null
        }
        val expirydate = cancelledActivation?.expires

        val subscriptionStatusBanner: SubscriptionCancellationStatus? = if (cancelledActivation != null && expirydate != null) {
            val daysLeft = expirydate.toLeftDaysBeforeExpiration()
            // The notice shows only when that activation has an expiry and the days left are 30 or
            // fewer. For example, 12 days shows it with 12 and 45 days hides it; 0 or a negative
            // count also passes this check.
            if (daysLeft <= 30) {
                SubscriptionCancellationStatus(daysLeft)
            } else {
                null
            }
        } else {
            null
        }

        val subscriptionStatus = subscriptionStatusBanner
        if (subscriptionStatus != null) {
            `$this$LazyColumn`.item { composableLambdaInstance(-940702315, true, BoardRowItem(subscriptionStatus, owner)).invoke(this, currentComposer, 0) }
        }

        val branoZoInSession = branoZoActive
        val trialPresentation = branoZoModel
        var branoZoTimerVisible = false
        // An untimed trial session gets only ButtonItem. A timed one gets ActionItem with the day
        // count and, depending on the conditions below, the seconds countdown.
        if (branoZoInSession) {
            if (branoZoTimed) {
                val trialDaysLeft = trialPresentation.expirationDays
                `$this$LazyColumn`.item { composableLambdaInstance(-706906070, true, ActionItem(trialDaysLeft, owner)).invoke(this, currentComposer, 0) }
                val remainingSeconds = trialPresentation.expirationSeconds
                val trialBannerHidden = trialPresentation.isTimerBannerDismissed
                val urgencyVisible: Boolean
                // A dismissed banner or 0 seconds left keeps branoZoTimerVisible false, so
                // the home action banner below can still appear.
                if (!trialBannerHidden && remainingSeconds > 0) {
                    // Example: 3600 seconds left on an undismissed banner adds BoardActionsItem
                    // and sets branoZoTimerVisible, which suppresses the home action banner.
                    `$this$LazyColumn`.item { composableLambdaInstance(1990377605, true, BoardActionsItem(remainingSeconds, owner)).invoke(this, currentComposer, 0) }
                    urgencyVisible = true
                } else {
                    urgencyVisible = false
                }
                branoZoTimerVisible = urgencyVisible
            } else {
                `$this$LazyColumn`.item { composableLambdaInstance(-1777544781, true, ButtonItem(owner)).invoke(this, currentComposer, 0) }
            }
        }

        // Added on every pass, whatever the trial or home action state.
        `$this$LazyColumn`.item(content = HomeComposables.inAppMessageSlot)

        // The home action banner is skipped while the trial timer banner is shown
        if (!branoZoTimerVisible) {
            val homeAction = activationState.value
            when (homeAction) {
                HomeAction.CheckKeyboard -> {
                    // CheckKeyboard produces the header item only when isKeyboardInstalled returns
                    // false; otherwise this branch adds nothing.
                    val installed = owner.isKeyboardInstalled()
                    if (!installed) {
                        `$this$LazyColumn`.item { HomeHeaderItem(owner).invoke(this) }
                    }
                }
                is HomeAction.ShowDiscount -> {
                    val prefs = owner.prefsRepository
                    val currentUser = owner.auth.currentUser
                    val uid = currentUser?.uid
                    // The dismissal lookup is keyed by the auth current user's uid, which may be
                    // null.
                    if (!prefs.isLimitedDiscountOfferPopupDismissed(uid)) {
                        `$this$LazyColumn`.item { HomeDiscountBannerItem(owner, homeAction).invoke(this) }
                    }
                }
                is HomeAction.ShowCampaignBanner -> {
                    val prefs = owner.prefsRepository
                    val currentUser = owner.auth.currentUser
                    val uid = currentUser?.uid
                    val dismissedBanners = prefs.getCampaignBannerBoards(uid)
                    val campaignId = homeAction.data.id
                    // The campaign banner is skipped when its data.id appears in the list that
                    // getCampaignBannerBoards returns for this uid.
                    if (!dismissedBanners.contains(campaignId)) {
                        `$this$LazyColumn`.item { composableLambdaInstance(406706977, true, HomeCampaignBannerItem(homeAction, owner)).invoke(this, currentComposer, 0) }
                    }
                }
                HomeAction.None -> Unit
            }
        }

        // The header and folder list are always present. They receive the state holders themselves
        // rather than their current values.
        `$this$LazyColumn`.item { HomeSectionHeaderItem(headerState, bannerState, owner).invoke(this) }
        `$this$LazyColumn`.item { HomeFolderListItem(owner, listState, selectedBoardState).invoke(this) }

        // Both lists are fetched before the loading check, so the trial section further down is
        // built even while primary boards are loading.
        val boards = owner.mainViewModel.primaryBoards()
        val trialBoards = owner.mainViewModel.secondaryBoards()

        // The section item is added whether or not loading is in progress, with the primary boards
        // and boardsState.
        `$this$LazyColumn`.item { composableLambdaInstance(950233325, true, BoardSectionItem(owner, boards, boardsState)).invoke(this, currentComposer, 0) }

        // While loading, three fixed placeholders stand in for the primary board cards, and no
        // real cards are added.
        if (isLoading.value) {
            `$this$LazyColumn`.item { composableLambdaInstance(-1841439097, true, PlaceholderItemOne(owner)).invoke(this, currentComposer, 0) }
            `$this$LazyColumn`.item { composableLambdaInstance(1470242750, true, PlaceholderItemTwo(owner)).invoke(this, currentComposer, 0) }
            `$this$LazyColumn`.item { composableLambdaInstance(-2025150017, true, PlaceholderItemThree(owner)).invoke(this, currentComposer, 0) }
        } else {
            val mapper = owner.boardInfoPresentationToUiMapper
            // Each board is mapped to its UI model and copied into an ArrayList<Any?>. Both the
            // key lambda and the card content index into this list by position.
            val mapped = ArrayList<Any?>(boards.map { mapper.map(it) })
            val keyProvider = BoardKeyProvider()
            // The arguments are count, key, contentType and item content. Keys come from
            // BoardKeyProvider over mapped, ItemAccessNoOp fills the contentType slot, and
            // BoardCardContent gets the index, the list and the reorderable dragState.
            `$this$LazyColumn`.items(
                mapped.size,
                IndexedItemInvoker(keyProvider, mapped),
                ItemAccessNoOp(mapped)
            ) { composableLambdaInstance(-1091073711, true, BoardCardContent(mapped, dragState, owner, boardsState)).invoke(this, it, currentComposer, 0) }
        }

        // BranoZoItem is added regardless of the trial state or board loading.
        lazyColumn.item { composableLambdaInstance(-11391890, true, BranoZoItem(owner, trialPresentation)).invoke(this, currentComposer, 0) }

        // With no secondary boards, neither the trial header nor any trial cards appear.
        if (trialBoards.isNotEmpty()) {
            lazyColumn.item { composableLambdaInstance(1491902984, true, BranoZoHeaderItem(trialPresentation)).invoke(this, currentComposer, 0) }
            val mapper = owner.boardInfoPresentationToUiMapper
            val mapped = ArrayList<Any?>(trialBoards.map { mapper.map(it) })
            val keyProvider = TrialBoardKeyProvider()
            // Follows the same pattern as the primary list, except that keys come from
            // TrialBoardKeyProvider and contentType from ItemAtIndexInvoker with
            // NullLambda.instance. BoardItemContent also receives the trial presentation.
            lazyColumn.items(
                mapped.size,
                IndexedItemInvoker(keyProvider, mapped),
                ItemAtIndexInvoker(
                    mapped,
                    NullLambda.instance
                )
            ) { composableLambdaInstance(-632812321, true, BoardItemContent(mapped, owner, trialPresentation, dragState, boardsState)).invoke(this, it, currentComposer, 0) }
        }

        lazyColumn.item(content = HomeComposables.spacer32Slot)

        // The title appears only when there is at least one next step, so an empty list leaves
        // just the two spacers after the trial block.
        if (nextSteps.value.isNotEmpty()) {
            lazyColumn.item(content = HomeComposables.titleTextSlot)
        }

        // Maps each onboarding option to its card model. Four options use an icon plus title and
        // body strings, OnboardingVideo uses an icon and a title only, and BoardsForTeams carries
        // its user name and link instead of resources.
        val nextStepItems = nextSteps.value.map { option ->
            when (option) {
                OnboardingOption.FirstBoard ->
                    NextStepBaseUiModel.NextStepUiModel(
                        option,
                        R.drawable.ic_next_step_first_board,
                        R.string.next_step_first_board_title,
                        R.string.next_step_first_board_body
                    )
                OnboardingOption.Tutorial ->
                    NextStepBaseUiModel.NextStepUiModel(
                        option,
                        R.drawable.ic_next_step_tutorial,
                        R.string.next_step_tutorial_title,
                        R.string.next_step_tutorial_body
                    )
                OnboardingOption.Desktop ->
                    NextStepBaseUiModel.NextStepUiModel(
                        option,
                        R.drawable.ic_next_step_desktop,
                        R.string.next_step_desktop_title,
                        R.string.next_step_desktop_body
                    )
                OnboardingOption.Chatbot ->
                    NextStepBaseUiModel.NextStepUiModel(
                        option,
                        R.drawable.ic_next_step_chatbot,
                        R.string.next_step_chatbot_title,
                        R.string.next_step_chatbot_body
                    )
                OnboardingOption.OnboardingVideo ->
                    NextStepBaseUiModel.OnboardingVideoUiModel(
                        option,
                        R.drawable.ic_onboarding_video,
                        R.string.onboarding_video_title
                    )
                is OnboardingOption.BoardsForTeams ->
                    NextStepBaseUiModel.BoardsForTeamUiModel(
                        option,
                        option.userName,
                        option.link
                    )
            }
        }

        val stepsList = nextStepItems
        val stepsCount = stepsList.size
        // Each next step becomes its own lazy item, in nextSteps order, and all of them share the
        // same title and subtitle state holders.
        for (index in 0 until stepsCount) {
            val item = stepsList[index]
            lazyColumn.item {
                composableLambdaInstance(
                    -775845918,
                    true,
                    NextStepItem(item, owner, nextStepTitleState, nextStepSubtitleState)
                ).invoke(this, currentComposer, 0)
            }
        }

        // The bottom spacer is the last item on every pass.
        lazyColumn.item(content = HomeComposables.spacer50Slot)
    }
}
