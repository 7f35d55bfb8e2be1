/*
 * Shows a full-screen paywall in this fragment's dialog window, drawn with Compose inside a
 * ComposeView. onCreateView reads the arguments into fields and the view model, picks the
 * initially selected plan period from the repository state, and either runs the result listener or
 * marks the state as offline. It also registers result listeners for reload and close. PaywallBody
 * collects viewModel.uiState and switches between a spinner, the offer screen, a failure dialog, a
 * purchase error alert, a screen for a plan already held elsewhere, or dismissal. onResume and
 * onPause attach and detach the view model's listener on the repository's monetization data, and
 * onDismiss logs the close.
 */
package app.paywall

import co.selnenia.blisskeyboard.R

import app.analytics2.PagesTopBarLambda
import app.billing.BillingPeriod
import app.hilt2.PaywallErrorDialog
import app.monetization2.CurrentPlan
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.billing.PlanPeriod
import app.billing.ProductPlan
import com.google.firebase.Timestamp
import components.AutoSizeText
import components.PrimaryButton
import countdown.CountdownTimer
import util.coloredShadow
import extensions.noRippleClickable
import extensions.showSafely
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.monetization.UpsellSource
import app.plan.PlanPresentationModel
import unnamed.AppColors
import unnamed.AppTextStyles
import kotlin.math.roundToInt

/**
 * Open so subclasses can override getMonetizationEventState and PaywallContent. The public vars
 * below stay null until onCreateView fills them from arguments.
 */
open class PaywallFragment : HiltBaseFragment() {
    /**
     * Scoped to this fragment. Its fields are written in onCreateView before the ComposeView is
     * built, and its uiState drives everything PaywallBody draws.
     */
    val viewModel: PaywallViewModel by viewModels()
    /**
     * Copied to viewModel.pendingPromoCode, which onDismiss later logs as the campaign id.
     */
    var campaignId: String? = null
    /**
     * Copied to viewModel.pendingReferralCode.
     */
    var bannerId: String? = null
    /**
     * Copied to viewModel.pendingCoupon.
     */
    var templateName: String? = null
    /**
     * Read from arguments as a Parcelable. When it is null, viewModel.paywallSource keeps whatever
     * it held, and onDismiss sends no DISMISS_CALLBACK result.
     */
    var navigationSource: UpsellSource? = null
    /**
     * Subclasses change the reported state by overriding getMonetizationEventState, since this
     * value is private and fixed.
     */
    private val payOption = PagesTopBarLambda.PAY_NOW

    /**
     * Returns the [PagesTopBarLambda] reported with the paywall analytics events.
     */
    open fun getMonetizationEventState(): PagesTopBarLambda = payOption

    /**
     * Emits two stacked lines into the caller's layout. PlanList passes the plan label as title
     * and currency sign plus monthly price as subtitle.
     */
    @Composable
    fun PlanHeader(title: String, subtitle: String) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 4.dp),
            style = AppTextStyles.body,
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(end = 2.dp),
            style = AppTextStyles.caption,
        )
    }

    /**
     * Strikes through the undiscounted yearly price and adds the period suffix. When
     * yearlyPriceWithoutDiscount is null, the first text is just the currency sign, because the
     * elvis operator appends an empty string.
     */
    @Composable
    fun PlanPrice(plan: PlanPresentationModel) {
        Text(
            text = plan.currencySign + (plan.yearlyPriceWithoutDiscount ?: ""),
            modifier = Modifier.padding(start = 2.dp, end = 2.dp, bottom = 4.dp),
            style = AppTextStyles.label.merge(TextStyle(textDecoration = TextDecoration.LineThrough)),
        )
        Text(
            text = " / " + stringResource(R.string.paywall_price_period),
            modifier = Modifier.padding(bottom = 4.dp),
            style = AppTextStyles.labelSecondary,
        )
    }

    /**
     * Recomposes on each uiState emission, which is collected only while the lifecycle is at least
     * STARTED.
     */
    @Composable
    fun PaywallBody() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // A delegated local cannot be smart-cast, so the branches below cast state explicitly. Any
        // state not listed falls to the failure dialog, the same as NoInternetConnection, and a
        // successful purchase simply dismisses.
        when (state) {
            is PaywallState.LoadingState,
            PaywallState.SubscriptionPurchaseLoadingState -> {
                // Both the initial load and a purchase in progress show the same centred 32dp
                // spinner.
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        color = AppColors.accent,
                        strokeWidth = 2.dp,
                    )
                }
            }

            is PaywallState.SuccessShowSubscriptionsState -> ShowSubscriptions(
                state as PaywallState.SuccessShowSubscriptionsState
            )

            is PaywallState.NoInternetConnection -> showFailureDialog()
            is PaywallState.SuccessSubscriptionPurchaseState -> dismiss()
            is PaywallState.ErrorSubscriptionPurchaseState -> {
                // Shown for a failed purchase. Cancelling the alert and pressing OK both dismiss
                // the paywall.
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.paywall_purchase_error_title))
                    .setMessage(getString(R.string.paywall_purchase_error_message))
                    .setOnCancelListener { dismiss() }
                    .setPositiveButton(R.string.ok) { _, _ -> dismiss() }
                    .create()
                    .show()
            }

            is PaywallState.CurrentPlanState -> SubscribedToAnotherStore(
                (state as PaywallState.CurrentPlanState).currentPlan
            )

            else -> showFailureDialog()
        }
    }

    /**
     * The tag lookup keeps a second PaywallErrorDialog from being added while one with this tag is
     * already in the parent fragment manager, for example when the body recomposes in the same
     * failure state.
     */
    private fun showFailureDialog() {
        if (parentFragmentManager.findFragmentByTag("PaywallFailureFragment") == null) {
            PaywallErrorDialog().showSafely(parentFragmentManager, "PaywallFailureFragment")
        }
    }

    /**
     * Used when the repository reports a plan bought through another store. It shows a close icon,
     * a title, the plan label and billing period, a message for that store and the plan's feature
     * rows.
     */
    @Composable
    fun SubscribedToAnotherStore(subscription: CurrentPlan) {
        // Keyed on Unit, so it runs once each time this screen enters composition.
        LaunchedEffect(Unit) {
            setStatusBarColor(android.R.color.white)
        }
        Column {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Close icon",
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp)
                    .noRippleClickable { dismiss() },
            )
            Text(
                text = stringResource(R.string.paywall_subscribed_elsewhere_title),
                modifier = Modifier
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp)
                    .align(Alignment.CenterHorizontally),
                maxLines = 1,
                style = AppTextStyles.headline,
            )
            val planLabel = getPlanLabel(subscription.plan.plan)
            // Only ANNUAL shows the yearly text. Every other period shows the monthly one.
            val period = getString(
                if (subscription.plan.period == BillingPeriod.ANNUAL) {
                    R.string.paywall_billed_yearly
                } else {
                    R.string.paywall_billed_monthly
                }
            )
            CurrentPlanInfo(planLabel, period)
            LazyColumn {
                item {
                    // Chosen by the enum ordinal of source. Ordinals 1 and 2 have their own
                    // messages, while 0 and any later value share the fallback, so reordering that
                    // enum changes which text appears.
                    val message = when (subscription.source.ordinal) {
                        1 -> getString(R.string.paywall_subscribed_store_one)
                        2 -> getString(R.string.paywall_subscribed_store_two)
                        else -> getString(R.string.paywall_subscribed_store_other)
                    }
                    Text(
                        text = message,
                        modifier = Modifier.padding(24.dp),
                        style = AppTextStyles.message,
                    )
                }
                // With isCustom false, a starter plan lists the starter features, any other paid
                // plan only the pro features, and FREE nothing.
                items(buildPlanList(subscription.plan.plan, false)) { feature ->
                    FeatureRow(feature)
                }
            }
        }
    }

    @Composable
    fun ShowSubscriptions(state: PaywallState.SuccessShowSubscriptionsState) {
        val plans = state.plans
        // Nothing is drawn for an empty list. PaywallContent relies on this, because its
        // plans.first() fallback throws on an empty list.
        if (plans.isEmpty()) return

        // Keyed on plans, so the view is logged again only when a different plan list arrives, not
        // on every recomposition.
        LaunchedEffect(plans) {
            viewModel.logPaywallView(plans, getMonetizationEventState(), navigationSource)
        }

        PaywallContent(state.selectedData, plans, state.trialDays, state.discount)
    }

    /**
     * A horizontally scrolling row of cards, each cardWidth dp wide. A tap anywhere on a card
     * passes that card's plan to onPlanSelected.
     */
    @Composable
    fun PlanList(
        plans: List<PlanPresentationModel>,
        cardWidth: Int,
        onPlanSelected: (PlanPresentationModel) -> Unit,
    ) {
        LazyRow(modifier = Modifier.padding(top = 18.dp)) {
            items(plans) { plan ->
                Column(
                    modifier = Modifier
                        .width(cardWidth.dp)
                        .noRippleClickable { onPlanSelected(plan) }
                ) {
                    // The subtitle is plain concatenation, so currencySign and monthlyPrice must
                    // already be formatted.
                    PlanHeader(title = getPlanLabel(plan.productPlan), subtitle = plan.currencySign + plan.monthlyPrice)
                    PlanPrice(plan)
                }
            }
        }
    }

    /**
     * Open, so an override replaces the whole offer layout, including the subscribe button wiring.
     */
    @Composable
    open fun PaywallContent(
        selectedData: PaywallViewData,
        plans: ArrayList<PlanPresentationModel>,
        freeTrialDays: Int,
        discount: String,
    ) {
        // Takes the first plan flagged isRecommended, or else the first plan. This plan, not the
        // card the user taps, feeds the countdown, the feature table, the confetti and the
        // subscribe call.
        val recommendedPlan = plans.firstOrNull { it.isRecommended } ?: plans.first()
        // The gradient runs top to bottom behind the whole column.
        Column(
            modifier = Modifier.background(
                Brush.verticalGradient(listOf(Color(0xFF06162D), Color(0xFF9496B1)))
            )
        ) {
            // Tinted white so the close icon shows against the gradient.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Close icon",
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp)
                    .noRippleClickable { dismiss() },
                colorFilter = ColorFilter.tint(Color.White),
            )
            // A non-null campaignTitle wins. Otherwise the upgrade title is used when the
            // repository reports a current plan, and the default title when it does not.
            val title = selectedData.campaignTitle ?: stringResource(
                if (viewModel.monetizationRepository.getState().value.currentPlan != null) {
                    R.string.paywall_title_upgrade
                } else {
                    R.string.paywall_title_default
                }
            )
            AutoSizeText(
                text = title,
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp)
                    .align(Alignment.CenterHorizontally),
                fontSize = 18.sp,
                style = AppTextStyles.title.copy(lineHeight = 22.sp),
            )
            // remember has no keys, so the initial value comes from selectedData on first
            // composition only. After that, only the switch callback changes it.
            var isYearlyChecked by remember {
                mutableStateOf(selectedData.selectedProductType.period == BillingPeriod.ANNUAL)
            }
            // The switch prepends a minus sign, so a discount of "20" shows as "-20%".
            BillingPeriodSwitch(
                discount = "$discount%",
                checked = isYearlyChecked,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.CenterHorizontally),
                onYearlyCheckedChange = { checked ->
                    isYearlyChecked = checked
                    viewModel.onYearlyCheckedChange(checked)
                },
            )
            // The countdown row appears only for a positive expiry, which is compared in seconds
            // against Timestamp.now().seconds.
            if (recommendedPlan.limitedPlanExpireTimestamp > 0) {
                // Computed once when the row first composes. For example, expiry 1000 and now 940
                // give 60. A past expiry gives zero or less, and the loop below then never runs.
                var secondsLeft by remember {
                    mutableStateOf((recommendedPlan.limitedPlanExpireTimestamp - Timestamp.now().seconds).toInt())
                }
                // Counts down one tick per second until zero rather than re-reading the clock. The
                // effect is cancelled when the row leaves composition.
                LaunchedEffect(Unit) {
                    while (secondsLeft > 0) {
                        delay(1000)
                        secondsLeft--
                    }
                }
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 22.dp)
                        .height(34.dp)
                        .fillMaxWidth()
                        .background(AppColors.offerBackground, RoundedCornerShape(10.dp)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.paywall_offer_ends_in),
                        modifier = Modifier.padding(start = 8.dp),
                        style = AppTextStyles.label,
                    )
                    // Recomposes with the new secondsLeft after each tick.
                    CountdownTimer(false, secondsLeft, Modifier)
                }
            }
            // The selection goes straight to the view model. This composable keeps no selected
            // plan of its own.
            PlansSection(plans = plans, onPlanSelected = { plan -> viewModel.onPlanSelected(plan) })
            // weight(1f) gives the feature list all the height left between the plan cards and the
            // button area, so only this part scrolls.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                item { FeaturesTitle() }
                item { FeatureTableHeader() }
                // With isCustom true, a paid plan other than starter lists the pro rows followed
                // by the starter rows.
                items(buildPlanList(recommendedPlan.productPlan, true)) { feature ->
                    FeatureRow(feature)
                }
            }
            // The empty click handler keeps taps on the button area from reaching the content below.
            Box(
                modifier = Modifier
                    .coloredShadow(
                        color = Color(0x16000000).copy(alpha = 0.08627451f),
                        blurRadius = 7.dp,
                    )
                    .noRippleClickable { }
            ) {
                // wrapContentHeight(Alignment.Bottom) together with BottomCenter keeps the button
                // pinned to the bottom of its white box.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(Alignment.Bottom)
                        .background(Color.White),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // The trial text is used only when there are trial days and the button state
                    // is FreeTrial. For example, 7 days fills the format argument with "7".
                    // Otherwise the button uses the state's own text resource.
                    val buttonText = if (freeTrialDays > 0 && selectedData.buttonState == ButtonState.FreeTrial) {
                        stringResource(R.string.paywall_free_trial_days, freeTrialDays.toString())
                    } else {
                        stringResource(selectedData.buttonState.textRes)
                    }
                    // One flag both blocks clicks and picks the disabled colour.
                    val isEnabled = selectedData.buttonState.isEnabled
                    // Subscribes to recommendedPlan with the hosting activity, whichever billing
                    // period the switch shows.
                    PrimaryButton(
                        text = buttonText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp),
                        backgroundColor = if (isEnabled) AppColors.accent else AppColors.disabled,
                        enabled = isEnabled,
                        onClick = { viewModel.subscribe(requireActivity(), recommendedPlan) },
                    )
                }
            }
        }
        // Emitted after the Column as its sibling, not inside it, and only for the campaign flow.
        if (recommendedPlan.isCampaignFlow) {
            Image(
                painter = painterResource(R.drawable.confetti),
                contentDescription = "Confetti",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
    }

    /**
     * Places the plan cards over a 90dp transparent band followed by an 80dp white band. Because
     * the Box draws later children on top, the cards straddle the gradient and the white feature
     * area.
     */
    @Composable
    fun PlansSection(
        plans: List<PlanPresentationModel>,
        onPlanSelected: (PlanPresentationModel) -> Unit,
    ) {
        // Card width in dp: screen width minus margins, shared by at most two cards.
        val cardWidth = remember {
            // Uses at most two columns, and the width is remembered once without keys. For
            // example, 1080px at density 3.0 is 360dp; 360 minus 24 is 336, and split over two
            // plans that gives 168dp per card. A third plan scrolls into view.
            val columns = if (plans.size <= 2) plans.size else 2
            val displayMetrics = requireContext().resources.displayMetrics
            ((displayMetrics.widthPixels / displayMetrics.density).roundToInt() - 24) / columns
        }
        Box(Modifier.wrapContentHeight()) {
            Column {
                Spacer(Modifier.height(90.dp))
                Spacer(
                    Modifier
                        .height(80.dp)
                        .fillMaxWidth()
                        .background(Color.White)
                )
            }
            PlanList(plans, cardWidth, onPlanSelected)
        }
    }

    /**
     * Runs each time the view is created, so the arguments and view model fields are reset
     * whenever the view is rebuilt.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        campaignId = arguments?.getString(KEY_CAMPAIGN_ID)
        bannerId = arguments?.getString(KEY_BANNER_ID)
        templateName = arguments?.getString(KEY_TEMPLATE_NAME)
        navigationSource = arguments?.getParcelable(KEY_NAV_SOURCE)

        // Copies the arguments into the view model before the listener below is invoked.
        viewModel.pendingPromoCode = campaignId
        viewModel.pendingReferralCode = bannerId
        viewModel.pendingCoupon = templateName
        viewModel.payOption = getMonetizationEventState()
        navigationSource?.let {
            viewModel.paywallSource = it
        }

        val currentPlan = viewModel.monetizationRepository
            .getState().value.currentPlan?.plan

        // The trial check comes first, so an active trial leaves no period selected even when a
        // current plan exists.
        viewModel.selectionState.selectedProductType = when {
            viewModel.monetizationRepository.isTrialActive() -> PlanPeriod.NONE
            currentPlan == null -> PlanPeriod.NONE
            else -> currentPlan
        }
        // With a connection, the listener is invoked directly with an empty key and bundle, the
        // same listener type that handles reloads. Without one, setting NoInternetConnection makes
        // PaywallBody show the failure dialog.
        if (viewModel.subscriptionSource.isConnected) {
            MonetizationResultListener(this).invoke("", Bundle.EMPTY)
        } else {
            viewModel.uiState.value = PaywallState.NoInternetConnection
        }

        // Each reload result starts a fresh listener of the same type as the one run above.
        setFragmentResultListener("ON_RELOAD_CLICKED_RESULT", MonetizationResultListener(this))

        setFragmentResultListener("ON_CLOSED_CLICKED_RESULT") { _, _ ->
            dismiss()
        }

        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view detaches.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    PaywallBody()
                }
            }
        }
    }

    /**
     * Stretches the dialog window to fill the screen in both dimensions. The dialog exists by this
     * point, so the window is available.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar colour set next only takes effect on a window with this flag.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setStatusBarColor(android.R.color.white)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null navigation source, or one with showCloseButton false, sends no result.
        if (navigationSource?.showCloseButton == true) {
            setFragmentResult(DISMISS_CALLBACK, Bundle.EMPTY)
        }
        // Logs on every dismissal, including the ones that follow a successful purchase or the
        // error alert, since those paths also call dismiss.
        with(viewModel) {
            analyticsController.logPaywallCloseClick(
                isCustom = paywallSource.showSubtitle,
                campaignId = pendingPromoCode
            )
        }
    }

    /**
     * Does nothing when there is no dialog or window. The colour resource is resolved against the
     * current context.
     */
    private fun setStatusBarColor(@ColorRes colorRes: Int) {
        dialog?.window
            ?.statusBarColor = ContextCompat.getColor(requireContext(), colorRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the frame style and theme to
        // apply.
        setStyle(STYLE_NO_FRAME, R.style.PaywallTheme)
    }

    override fun onResume() {
        super.onResume()
        // observeForever is not tied to a lifecycle, so this pairing with onPause is what stops
        // delivery while the paywall is not resumed.
        viewModel.monetizationRepository.getMonetizationData().observeForever(viewModel.listener)
    }

    override fun onPause() {
        super.onPause()
        // Removes the same listener instance added in onResume, so repeated resume and pause
        // cycles do not stack observers.
        viewModel.monetizationRepository.getMonetizationData().removeObserver(viewModel.listener)
    }

    /**
     * The business plans share one label. FREE falls back to the basic label.
     */
    fun getPlanLabel(type: ProductPlan): String = when (type) {
        ProductPlan.BUSINESS,
        ProductPlan.BUSINESS_V2,
        ProductPlan.BUSINESS_PRO,
        -> getString(R.string.paywall_plan_suffix)

        ProductPlan.STARTER_PLAN -> getString(R.string.paywall_tier_starter)
        ProductPlan.PROFESSIONAL_V2_PLAN -> getString(R.string.paywall_tier_pro)
        else -> getString(R.string.paywall_plan_basic)
    }

    /**
     * The starter plan gets the starter list. Higher plans get pro followed by starter when
     * isCustom is true, and pro alone otherwise. FREE gets an empty list.
     */
    internal fun buildPlanList(plan: ProductPlan, isCustom: Boolean): List<FeatureString> {
        // Only the first two rows set free and subscription texts; the rest keep FeatureString's
        // defaults. The second row formats the number 10 into its free text.
        val starter = listOf(
            FeatureString(
                R.string.paywall_feature_no_subscription,
                freeText = "1",
                subscriptionText = getString(R.string.paywall_text_always_forever)
            ),
            FeatureString(
                R.string.paywall_feature_detailed_weekly,
                freeText = getString(R.string.paywall_feature_unlock_save, 10),
                subscriptionText = getString(R.string.paywall_text_always_forever)
            ),
            FeatureString(R.string.paywall_feature_unlimited_vault),
            FeatureString(R.string.paywall_feature_unlimited_flow),
            FeatureString(R.string.paywall_feature_achievements),
            FeatureString(R.string.paywall_feature_customize_widget),
            FeatureString(R.string.paywall_feature_mood_analytics),
        )
        // Each call builds new lists and resolves the strings again, so they follow the current
        // locale.
        val pro = listOf(
            FeatureString(R.string.paywall_feature_curated_prompts),
            FeatureString(R.string.paywall_feature_find_moments),
            FeatureString(R.string.paywall_feature_prompt_counter),
            FeatureString(R.string.paywall_feature_ask_days),
        )
        // Copies pro before appending, so pro itself stays unchanged for the non-custom branch.
        val lifetime = pro.toMutableList().apply {
            addAll(starter)
        }

        // FREE is matched before the fallback, so every plan not named here gets the pro or
        // combined list.
        return when (plan) {
            ProductPlan.FREE -> emptyList()
            ProductPlan.STARTER_PLAN -> starter
            else -> if (isCustom) lifetime else pro
        }
    }

    /**
     * Emits two texts into the caller's Column without a wrapper of its own.
     */
    @Composable
    private fun CurrentPlanInfo(planLabel: String, period: String) {
        Text(
            text = planLabel,
            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp),
            style = AppTextStyles.body,
        )
        Text(
            text = period,
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            style = AppTextStyles.caption,
        )
    }

    @Composable
    private fun FeatureTableHeader() {
        // The weights 3 : 1 : 1.3 split the row. For example, 360dp minus 40dp of padding leaves
        // 320dp, which gives about 181, 60 and 78dp.
        Row(Modifier.padding(horizontal = 20.dp)) {
            Text(
                text = stringResource(R.string.paywall_features),
                modifier = Modifier.weight(3f),
                style = AppTextStyles.body,
            )
            Text(
                text = stringResource(R.string.paywall_plan_basic),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = AppTextStyles.body,
            )
            Text(
                text = stringResource(R.string.paywall_plan_suffix),
                modifier = Modifier.weight(1.3f),
                textAlign = TextAlign.Center,
                style = AppTextStyles.body,
            )
        }
    }

    @Composable
    private fun FeaturesTitle() {
        Text(
            text = stringResource(R.string.paywall_features_title),
            modifier = Modifier.padding(start = 24.dp, top = 14.dp, end = 30.dp),
            style = AppTextStyles.label,
        )
    }

    /**
     * A two-position switch whose thumb can be dragged or toggled by tapping the track, reporting
     * true for position 1.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun CustomSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        val switchHeight = 32.dp
        val switchWidth = 58.dp
        // The initial position comes from checked on first composition only. Later changes to
        // checked do not move the thumb.
        val swipeableState = rememberSwipeableState(initialValue = if (checked) 1 else 0)
        // The thumb travels 58 - 32 = 26dp, converted to pixels. For example, at density 3 that is
        // 78px.
        val thumbTravel = with(LocalDensity.current) { (switchWidth - switchHeight).toPx() }
        // Maps 0px to position 0 (monthly) and the full travel to position 1 (yearly).
        val anchors = mapOf(0f to 0, thumbTravel to 1)
        val scope = rememberCoroutineScope()

        // Reports the settled position on first composition and again each time it changes,
        // whether from a drag or a tap.
        LaunchedEffect(swipeableState.currentValue) {
            onCheckedChange(swipeableState.currentValue == 1)
        }

        Row(
            modifier = Modifier
                .height(switchHeight)
                .width(switchWidth)
                .clip(RoundedCornerShape(switchHeight))
                .background(AppColors.switchTrack)
                .noRippleClickable {
                    // Reports the negation of checked right away, then animates the thumb to the
                    // other anchor. The effect above reports once more when the thumb settles.
                    onCheckedChange(!checked)
                    scope.launch {
                        swipeableState.animateTo(if (swipeableState.currentValue == 0) 1 else 0)
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The offset follows the swipe state, and the 0.5 threshold snaps a released drag to
            // the nearer anchor.
            Box(
                modifier = Modifier
                    .offset { IntOffset(swipeableState.offset.value.roundToInt(), 0) }
                    .swipeable(
                        state = swipeableState,
                        anchors = anchors,
                        thresholds = { _, _ -> FractionalThreshold(0.5f) },
                        orientation = Orientation.Horizontal,
                    )
                    .size(switchHeight)
                    .clip(RoundedCornerShape(50))
                    .background(AppColors.switchThumb)
            )
        }
    }

    @Composable
    fun BillingPeriodSwitch(
        discount: String,
        checked: Boolean,
        modifier: Modifier,
        onYearlyCheckedChange: (Boolean) -> Unit,
    ) {
        // The equal-weight spacer and box on each side keep the two labels and the switch centred,
        // while the badge sits in the right-hand space.
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.weight(1f))
            // The monthly label is highlighted when unchecked and the yearly label when checked.
            Text(
                text = stringResource(R.string.paywall_monthly),
                modifier = Modifier.padding(6.dp),
                style = if (!checked) AppTextStyles.switchLabelSelected else AppTextStyles.switchLabel,
            )
            CustomSwitch(checked, onYearlyCheckedChange)
            Text(
                text = stringResource(R.string.paywall_yearly),
                modifier = Modifier.padding(6.dp),
                style = if (checked) AppTextStyles.switchLabelSelected else AppTextStyles.switchLabel,
            )
            Box(Modifier.weight(1f)) {
                Text(
                    text = "-$discount",
                    modifier = Modifier
                        .background(AppColors.switchTrack, RoundedCornerShape(30.dp))
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    style = AppTextStyles.badge,
                )
            }
        }
    }

    /** The heading of the plan benefits table: its title and column names. */
    @Composable
    fun showPlanBenefits() {
        FeaturesTitle()
        FeatureTableHeader()
    }

    /** The note that stands under the Business Pro plan in place of the benefits table. */
    @Composable
    fun showFooterNote() {
        Text(
            text = stringResource(R.string.paywall_business_pro_note),
            modifier = Modifier.padding(start = 24.dp, top = 14.dp, end = 24.dp),
            style = AppTextStyles.caption,
        )
    }

    companion object {
        private const val KEY_CAMPAIGN_ID = "campaignId"
        private const val KEY_BANNER_ID = "bannerId"
        private const val KEY_NAV_SOURCE = "navigationSource"
        private const val KEY_TEMPLATE_NAME = "templateName"
        /**
         * Public key of the result sent from onDismiss when the navigation source asks for a close
         * button. The other keys name this fragment's arguments.
         */
        const val DISMISS_CALLBACK: String = "dismissCallback"
    }
}
