/*
 * Drives a subscription paywall screen: it reads the monetization state from the repository, turns
 * the plans and billing subscriptions into display cards, and publishes them through uiState. User
 * choices (plan, yearly toggle) change the shared selectionState, and refreshSelection then
 * recomputes the button state, trial length, discount and card list before swapping in a new
 * success state. subscribe starts the store purchase for the current selection.
 * startSubscriptionCoroutine then reports the purchase, shows a loading state for a fixed wait,
 * reloads the monetization data and records the bought plan as current. Prices come from
 * micro-unit amounts and formatted price strings, and analytics events are sent at each of these
 * steps.
 */
package app.paywall

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEvent as MappedEvent
import app.analytics2.PagesTopBarLambda
import app.analytics2.SubscriptionPaywallEvent
import app.billing.BillingPeriod
import app.billing.BillingSubscription
import app.billing.PlanPeriod
import app.billing.ProductPlan
import app.billing.SubscriptionDetails
import app.config.ConfigStateSource
import app.monetization.PlanChange
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.subscription.monetization.models.MonetizationPaywallType
import app.monetization.TierSet
import app.monetization.UpsellSource
import app.monetization2.CurrentPlan
import app.monetization2.MonetizationPlan
import app.monetization2.MonetizationRepository
import app.monetization2.OfferType
import app.monetization2.PlanSource
import app.monetization2.SubscriptionTerm
import app.network.NetworkCallbacks
import app.plan.PlanLimits
import app.plan.PlanPresentationModel
import app.plan.SubscriptionPeriod
import app.plan.toBillingPeriod
import app.pricing.PriceFormatter
import analytics2.AnalyticsHelper
import billing.AnalyticsController
import billing.toBillingPeriodName
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.util.Date

/**
 * Holds both the rendered UI state and mutable selection data. Most results are derived on demand
 * from monetizationRepository.getState().value rather than cached, so they follow the latest
 * repository state.
 */
class PaywallViewModel(
    val monetizationRepository: MonetizationRepository,
    private val clientConfigurationRepository: ConfigStateSource,
    val analyticsController: AnalyticsController,
    val paywallPreferenceHelper: ResultListener,
    val firebaseAuth: FirebaseAuth
) : ViewModel() {

    /**
     * Starts as LoadingState; refreshSelection replaces it with a success state, and
     * startSubscriptionCoroutine switches it to the purchase loading and purchase success states.
     */
    val uiState: MutableStateFlow<PaywallState> = MutableStateFlow(PaywallState.LoadingState)

    /**
     * Set only by refreshSelection; startSubscriptionCoroutine maps it to the reported plan
     * change, so before any refresh it reports FreeTrial, which counts as a new subscription.
     */
    private var buttonState: ButtonState = ButtonState.FreeTrial
    /**
     * subscribe does nothing at all unless this is true.
     */
    var isFirstLoad: Boolean = true
    /**
     * Default source used in analytics events when no navigation source is passed to
     * logPaywallView.
     */
    var paywallSource: UpsellSource = UpsellSource.Account
    var tiers: TierSet = TierSet.TwoTiers
    /**
     * Currency sign plus the price text of the selected card, written as a side effect of
     * buildPlanDetails and sent as the price of the subscription start event.
     */
    private var price = ""

    /**
     * Must be assigned before it is read, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionSource: NetworkCallbacks

    var pendingCoupon: String? = null
    /**
     * When both are set, startSubscriptionCoroutine sends only the referral code to the listener;
     * the promo code is also passed to loadMonetizationData and sent as campaignManagerId.
     */
    var pendingReferralCode: String? = null
    var pendingPromoCode: String? = null

    /**
     * The single selection object mutated in place by selectPeriod, selectPlan and
     * refreshSelection; it starts on the free entry with the FreeTrial button and no offer tag,
     * details or campaign title.
     */
    val selectionState: PaywallViewData = PaywallViewData(PlanPeriod.FREE, ButtonState.FreeTrial, null, null, null)

    var payOption: PagesTopBarLambda? = null

    /**
     * Period of the user's current plan, or ANNUAL when there is no current plan.
     */
    val offeringPeriod: BillingPeriod
        get() = monetizationRepository.getState().value.currentPlan?.plan?.period ?: BillingPeriod.ANNUAL

    /**
     * The user's current plan, or FREE when there is no current plan.
     */
    val offeringPlan: ProductPlan
        get() = monetizationRepository.getState().value.currentPlan?.plan?.plan ?: ProductPlan.FREE

    val listener = PaywallEventObserver(this)

    /**
     * Rebuilds the whole card list on every read and returns the card whose plan and period match
     * the current plan. Because building cards rewrites price for the selected card, reading this
     * also refreshes price.
     */
    val currentPlanDetails: PlanPresentationModel?
        get() {
            val monetizationState = monetizationRepository.getState().value
            val subscriptions = monetizationState.subscriptions
            return buildPlanList(monetizationState.plans, subscriptions).firstOrNull { it.productPlan == offeringPlan && it.period?.toBillingPeriod() == offeringPeriod }
        }

    /**
     * Builds the paywall card of a single plan
     */
    private fun buildPlanDetails(plan: MonetizationPlan, subscriptions: List<BillingSubscription>): PlanPresentationModel? {
        // Raw limits map of the plan; only the "content" entry is read, and it becomes 0 when
        // missing or not an Int.
        val limits = plan.limits
        val productPlan = plan.productPlan
        // Offer tag of the yearly term; null means the annual price must come from a detail with
        // no offer tags (see hasDetailFor).
        val annualOfferTag = plan.subscriptions.firstOrNull { it.period == SubscriptionTerm.YEAR }?.offer?.offerTag

        // Annual price with discount
        val annualSubscription = subscriptions.firstOrNull {
            it.productType.plan == productPlan && it.productType.period == BillingPeriod.ANNUAL && it.subscriptionDetails?.hasDetailFor(annualOfferTag) == true
        }
        // findPeriodPrice yields a pair of numeric price and formatted price text; when no
        // matching annual subscription exists, both become null and the card cannot be priced.
        val (discountYearPriceValue, discountAnnualPrice) = annualSubscription?.subscriptionDetails?.let {
            PriceFormatter.findPeriodPrice(it, annualOfferTag, BillingPeriod.ANNUAL)
        } ?: (null to null)

        val monthlyPlanSubscription = plan.subscriptions.firstOrNull { it.period == SubscriptionTerm.MONTH }
        val monthlyOfferTag = monthlyPlanSubscription?.offer?.offerTag
        val subscription = subscriptions.firstOrNull {
            it.productType.plan == productPlan && it.productType.period == BillingPeriod.MONTHLY && it.subscriptionDetails?.hasDetailFor(monthlyOfferTag) == true
        }
        val (monthlyPriceValue, monthlyPrice) = subscription?.subscriptionDetails?.let {
            PriceFormatter.findPeriodPrice(it, monthlyOfferTag, BillingPeriod.MONTHLY)
        } ?: (null to null)

        // Selection flags are taken from selectionState, so the same plan can produce a different
        // card after a selection change.
        val productPlanPeriod = selectionState.selectedProductType
        val isSelected = productPlan == productPlanPeriod.plan
        val isYearly = productPlanPeriod.period == BillingPeriod.ANNUAL
        // A paid card is built only when both the annual and the monthly price are known;
        // otherwise the free plan gets a zero-priced card and any other plan returns null and is
        // dropped from the list.
        if (discountYearPriceValue != null && discountAnnualPrice != null && monthlyPriceValue != null && monthlyPrice != null) {
            // splitPrice returns a pair, and only its second part is used as the displayed price
            // text.
            val monthlySplit = monthlyPriceValue.toLong().let { PriceFormatter.splitPrice(it, monthlyPrice) }
            val monthlyPriceText = monthlySplit.second

            val yearlyPrice = discountYearPriceValue.toLong().let { PriceFormatter.splitPrice(it, discountAnnualPrice) }
            val yearlyPriceText = yearlyPrice.second

            // Full-year cost if paid monthly, from micros. Example: 4,990,000 micros becomes 4.99,
            // times 12 gives 59.88 before formatting.
            val yearlyPriceWithoutDiscount = PriceFormatter.formatAmount(monthlyPriceValue.toLong() / 1000000.0 * 12)

            // Removing the digits from the formatted monthly price leaves only its non-digit part,
            // such as the currency sign.
            val yearlyPriceWithoutDiscountText = PriceFormatter.DIGITS_REGEX.replace(monthlyPrice, "").trim()
            // This assignment changes the shared PRICE_FORMAT and is not undone, so rounding down
            // stays in effect after this method returns.
            PriceFormatter.PRICE_FORMAT.roundingMode = RoundingMode.DOWN
            // Monthly equivalent of the discounted annual price. Example: 47,990,000 micros gives
            // 47.99 / 12 = 3.999…, which is rounded down instead of up.
            val yearlyPricePerMonth = PriceFormatter.formatAmount((discountYearPriceValue.toLong() / 1000000.0) / 12)

            val yearlyPricePerMonthText = PriceFormatter.DIGITS_REGEX.replace(discountAnnualPrice, "").trim()

            //Get only currency sign
            val currencySign = PriceFormatter.DIGITS_REGEX.replace(discountAnnualPrice, "").trim()

            // Expiry of a running limited subscription for the selected period, shown as whole
            // seconds on the card or 0 when there is none.
            val yearlyLimitedPlanExpire = findLatestExpiry(plan, productPlanPeriod.period)
            // Only the card of the selected plan writes price, using the yearly or monthly text
            // according to the selected period.
            if (isSelected) price = currencySign + if (isYearly) yearlyPriceText else monthlyPriceText
            // The period shown on the card follows the selected period, not the card's own plan.
            // The length flag is true for short price texts, for example "49" but not "49.99".
            // Recommendation, campaign flag, product id and title are taken from the monthly term
            // and fall back to false, "" or null.
            return PlanPresentationModel(
                isSelected,
                monthlyPlanSubscription?.isRecommended ?: false,
                monthlyPlanSubscription?.isCampaignFlow ?: false,
                monthlyPlanSubscription?.productId ?: "",
                productPlan,
                yearlyPriceText,
                yearlyPriceWithoutDiscount,
                yearlyPricePerMonth,
                monthlyPriceText,
                currencySign,
                if (isYearly) SubscriptionPeriod.Yearly.INSTANCE else SubscriptionPeriod.Monthly.INSTANCE,
                yearlyLimitedPlanExpire?.seconds?.toInt() ?: 0,
                yearlyPriceText.length <= 3,
                monthlyPlanSubscription?.title,
                shortDetails = null,
                fullDetails = null,
                limits = PlanLimits(plan.getBoardLimit(), limits?.get("content") as? Int ?: 0)
            )
        } else if (productPlan == ProductPlan.FREE) {
            // The free card uses product id "free", zero prices and no currency sign; it is marked
            // selected only when the free plan is the selected one.
            return PlanPresentationModel(
                productPlanPeriod.plan == ProductPlan.FREE,
                false,
                false,
                "free",
                ProductPlan.FREE,
                "0",
                "0",
                "0",
                "0",
                "",
                if (isYearly) SubscriptionPeriod.Yearly.INSTANCE else SubscriptionPeriod.Monthly.INSTANCE,
                0,
                false,
                shortDetails = null,
                fullDetails = null,
                limits = PlanLimits(plan.getBoardLimit(), limits?.get("content") as? Int ?: 0)
            )
        } else {
            return null
        }
    }
    /**
     * With a tag, a detail carrying that tag matches; without a tag, only a detail with no offer
     * tags matches. A null or empty list never matches.
     */
    private fun List<SubscriptionDetails>?.hasDetailFor(tag: String?): Boolean = !this.isNullOrEmpty() && this.any { if (tag == null) it.offerTags.isEmpty() else it.offerTags.contains(tag) }

    /**
     * Builds one card per plan in the given order, skipping plans whose card cannot be priced, and
     * attaches resource ids for the short text and the full feature list according to the plan.
     */
    fun buildPlanList(plans: List<MonetizationPlan>, subscriptions: List<BillingSubscription>): ArrayList<PlanPresentationModel> {
        // string and array resource ids of the plan texts
        val planShortDescription = R.string.plan_short_description
        val planTitle = R.string.plan_premium_title
        val planFullDescription = R.array.paywall_plan_features_full
        val plansToShow: ArrayList<PlanPresentationModel> = ArrayList<PlanPresentationModel>()
        // buildPlanDetails runs once per plan here, so each call also rewrites price when it
        // reaches the selected plan.
        plans.forEach { plan ->
            val details: PlanPresentationModel = buildPlanDetails(plan, subscriptions) ?: return@forEach
            // branches follow the declaration order of ProductPlan
            when (details.productPlan.ordinal) {
                // Ordinal 0 is the first declared ProductPlan entry. Its card borrows the currency
                // sign from the PROFESSIONAL_V2_PLAN card, because an unpriced card has an empty
                // sign.
                0 -> {
                    // If PROFESSIONAL_V2_PLAN is missing, the !! throws and the catch yields "";
                    // an unpriced card also yields "".
                    val currencySign = try {
                        buildPlanDetails(plans.find { it.productPlan == ProductPlan.PROFESSIONAL_V2_PLAN }!!, subscriptions)?.currencySign ?: ""
                    } catch (e: Exception) {
                        ""
                    }
                    plansToShow.add(details.copy(currencySign = currencySign, shortDetails = planTitle, fullDetails = Pair(null, planFullDescription)))
                }
                // Cards of the next four entries share one title and text pair; the entry after
                // them gets its own texts, and any later entry keeps its card without texts.
                1, 2, 3, 4 -> {
                    plansToShow.add(details.copy(shortDetails = planTitle, fullDetails = Pair(planShortDescription, planFullDescription)))
                }
                5 -> {
                    plansToShow.add(details.copy(shortDetails = R.string.plan_title, fullDetails = Pair(R.string.plan_description, R.array.paywall_plan_features_short)))
                }
                else -> {
                    plansToShow.add(details)
                }
            }
        }
        return plansToShow

    }

    val offeringPeriodSelected: BillingPeriod
        get() = selectionState.selectedProductType.period

    val selectedPlan: ProductPlan
        get() = selectionState.selectedProductType.plan

    /**
     * Returns true when the card leads to the plan the user already has. For the current plan's
     * own card, the check uses the current selection instead of the card. Free users match on plan
     * alone, paid users on plan and period. Example: on a monthly paid plan, another plan's yearly
     * card gives false.
     */
    fun canUpgradeTo(planToUpgrade: PlanPresentationModel): Boolean {
        val targetPlan = if (offeringPlan == planToUpgrade.productPlan) selectedPlan else planToUpgrade.productPlan
        val targetPeriod = if (offeringPlan == planToUpgrade.productPlan) offeringPeriodSelected else planToUpgrade.period

        return if (offeringPlan == ProductPlan.FREE) {
            offeringPlan == targetPlan
        } else {
            offeringPlan == targetPlan && offeringPeriod == targetPeriod
        }
    }

    /**
     * Return true if the user can downgrade to the selected plan
     */
    fun canDowngrade(selectedPlan: PlanPresentationModel): Boolean {
        // && binds tighter than ||, so this is true only for PROFESSIONAL_V2_PLAN moving to
        // STARTER_PLAN or FREE, or for STARTER_PLAN moving to FREE.
        return offeringPlan == ProductPlan.PROFESSIONAL_V2_PLAN && listOf(ProductPlan.STARTER_PLAN, ProductPlan.FREE)
            .contains(selectedPlan.productPlan) || offeringPlan == ProductPlan.STARTER_PLAN && selectedPlan.productPlan == ProductPlan.FREE
    }

    /**
     * Check if the selected subscription have free trial
     */
    fun hasOffer(plan: PlanPresentationModel): Boolean {
        // A subscription counts as having an offer when any of its details contains a pricing
        // phase priced at zero micros; if there is no matching subscription, the result is false.
        return monetizationRepository.getState().value.subscriptions.firstOrNull {
            plan.productId == it.productId && plan.productPlan == it.productType.plan
        }?.subscriptionDetails?.any { it.pricingPhases.any { it.priceAmountMicros.toInt() == 0 } } ?: false
    }

    fun selectPeriod(period: BillingPeriod) {
        // The free plan takes the first free PlanPeriod entry whatever period was asked for; a
        // paid plan needs an entry with that exact period. Without a match, the selection and UI
        // stay unchanged.
        PlanPeriod.entries.firstOrNull {
            it.plan == selectionState.selectedProductType.plan && (it.plan == ProductPlan.FREE || it.period == period)
        }.let {
            if (it == null) return@let
            selectionState.selectedProductType = it
            refreshSelection(period)
        }
    }

    fun selectPlan(productPlan: ProductPlan) {
        // A plan switch keeps the currently selected period.
        val selectedPlan = PlanPeriod.entries.firstOrNull {
            it.plan == productPlan && (productPlan == ProductPlan.FREE || it.period == selectionState.selectedProductType.period)
        } ?: return
        // Choosing the already selected entry returns early, so it neither refreshes the state nor
        // logs the click event.
        if (selectionState.selectedProductType == selectedPlan) return
        selectionState.selectedProductType = selectedPlan
        refreshSelection(offeringPeriodSelected)
        val map = mapOf("plan" to productPlan.id)
        val mappedEvent = MappedEvent("app_paywall_plan_click", map)
        AnalyticsHelper.logAnalyticsEvent(mappedEvent, false)
    }

    fun onYearlyCheckedChange(checked: Boolean) = selectPeriod(if (checked) BillingPeriod.ANNUAL else BillingPeriod.MONTHLY)

    fun onPlanSelected(plan: PlanPresentationModel) = selectPlan(plan.productPlan)

    /**
     * Reports the paywall view with the offered products, the source that opened it and the pay
     * option.
     */
    fun logPaywallView(plans: List<PlanPresentationModel>, payOption: PagesTopBarLambda, navigationSource: UpsellSource?) {
        // The navigation source, when given, takes precedence over paywallSource. Product ids of
        // all shown cards are sent as one comma-separated string, and the coupon is sent as
        // templateName.
        AnalyticsHelper.logAnalyticsEvent(
            SubscriptionPaywallEvent(
                eventName = "app_paywall_view",
                source = (navigationSource ?: paywallSource).sourceName,
                tiers = tiers.value,
                productIds = plans.joinToString(",") { it.productId },
                campaignManagerId = pendingPromoCode,
                templateName = pendingCoupon,
                state = payOption
            ),
            false
        )
    }

    override fun onCleared() {
        // Calls startBilling on the repository when the view model is cleared, before the
        // ViewModel cleanup.
        monetizationRepository.startBilling()
        super.onCleared()
    }

    /**
     * Start payment process
     */
    fun subscribe(activity: FragmentActivity, planToChange: PlanPresentationModel) {
        // Returns before logging or purchasing whenever isFirstLoad is false.
        if (!isFirstLoad) return

        val monetizationState = monetizationRepository.getState().value
        val type = selectionState.selectedProductType
        val plan = monetizationState.plans.firstOrNull { plan -> plan.productPlan == type.plan }
        // Finds the billing subscription whose product type equals the selected entry and whose
        // product id belongs to one of the selected plan's terms.
        val billingSubscription = monetizationState.subscriptions.firstOrNull { details ->
            details.productType == type.plan.let { type } && plan?.subscriptions?.any {
                it.productId == details.productId
            } == true
        }
        val details = billingSubscription?.subscriptionDetails

        // use the token of the offer that belongs to the selected period,
        // or the token without offer when the period has no offer
        val userHasOffer = type.offerTag(plan) != null
        // token is null only when the subscription has no details. When no detail matches the
        // offer tag, it becomes "", and a purchase is still launched with that empty string.
        val token = details?.let { it.findOfferTokenFor(if (userHasOffer) type.offerTag(plan) else null) ?: "" }
        val userToken = monetizationState.accountToken

        // Analytics labels describe planToChange, while the purchase itself uses the selection in
        // selectionState.
        val planKey = getPlanKey(planToChange)
        val planActionLabel = getPlanActionLabel(planToChange)
        val billingPeriodName = planToChange.period.toBillingPeriod().toBillingPeriodName()
        val currentAccount = planToChange.productId

        AnalyticsHelper.logAnalyticsEvent(
            SubscriptionPaywallEvent(
                eventName = "app_paywall_subscribe_click",
                subscriptionChangeType = planActionLabel,
                plan = planKey,
                cycle = billingPeriodName,
                productId = currentAccount
            ),
            false
        )

        // start the payment process for the selected subscription
        if (billingSubscription != null && token != null) {
            val productDetails = billingSubscription.playMarketProductDetails
            val currentPlan = monetizationState.currentPlan

            // replacement mode of the purchase
            val flow = when {
                currentPlan?.plan?.plan == ProductPlan.BUSINESS_V2 && type.plan == ProductPlan.BUSINESS -> 1
                currentPlan?.plan?.plan == ProductPlan.STARTER_PLAN && type.plan == ProductPlan.PROFESSIONAL_V2_PLAN -> 2
                currentPlan?.plan?.plan == ProductPlan.BUSINESS && type.plan == ProductPlan.BUSINESS_V2 -> 6
                currentPlan?.plan?.plan == ProductPlan.PROFESSIONAL_V2_PLAN && type.plan == ProductPlan.STARTER_PLAN -> 6
                currentPlan?.plan?.period == BillingPeriod.MONTHLY && type.period == BillingPeriod.ANNUAL -> 1
                else -> 6
            }

            monetizationRepository.launchPurchaseFlow(productDetails, token, activity, userToken, flow)
            // Runs StartPaymentAction with this view model in viewModelScope, after the purchase
            // flow has been launched.
            viewModelScope.launch { StartPaymentAction(this@PaywallViewModel)() }
        }
    }

    /**
     * Recomputes everything that depends on the selection and publishes a success state. The
     * period parameter only sets the period shown on the cards; offer lookups use the period
     * stored in selectionState.
     */
    fun refreshSelection(period: BillingPeriod) {
        val monetizationState = monetizationRepository.getState().value
        val plans = monetizationState.plans
        val currentPlan = monetizationState.currentPlan
        val subscriptions = monetizationState.subscriptions
        // plans of the selected plan that offer the selected period
        val planSubscriptions = plans.filter {
            // The free plan always qualifies, while a paid plan qualifies only if one of its terms
            // maps to the selected period.
            it.productPlan == selectionState.selectedProductType.plan && (it.productPlan == ProductPlan.FREE || it.subscriptions.any { it.period.toBillingPeriod() == selectionState.selectedProductType.period })
        }
        // When the selected plan cannot offer the selected period, the selection moves to the
        // fallback plan's yearly term, or to its last term if it has no yearly term. If no
        // PlanPeriod entry matches, the selection stays as it was.
        if (planSubscriptions.isEmpty()) {
            // fall back to a plan with a running limited offer, the current plan, the free plan or the last plan
            val fallbackPlan = plans.firstOrNull { findLatestExpiry(it, null) != null }
                ?: plans.firstOrNull { PlanPeriod.findPeriodById(it.productPlan.id) == currentPlan?.plan }
                ?: plans.firstOrNull { it.productPlan == ProductPlan.FREE }
                ?: plans.lastOrNull()
            PlanPeriod.entries.firstOrNull { entry ->
                fallbackPlan != null && entry.plan == fallbackPlan.productPlan &&
                    entry.period == (fallbackPlan.subscriptions.firstOrNull { it.period == SubscriptionTerm.YEAR } ?: fallbackPlan.subscriptions.lastOrNull())?.period?.toBillingPeriod()
            }?.let { selectionState.selectedProductType = it }
        }

        // offer of the selected plan and period
        val selectedSubscription = (plans.firstOrNull { it.productPlan == selectionState.selectedProductType.plan } ?: plans.lastOrNull())
            ?.subscriptions?.firstOrNull { it.period.toBillingPeriod() == selectionState.selectedProductType.period }
        // The stored offer tag is null when the plan has no term for the period or the term has no
        // offer.
        selectionState.selectedOfferTag = selectedSubscription?.offer?.offerTag
        // details of the selected product that belong to the selected offer
        selectionState.selectedSubscriptionDetails = subscriptions.find { it.productType == selectionState.selectedProductType }?.subscriptionDetails?.firstOrNull { selectionState.selectedOfferTag in it.offerTags }
            ?: subscriptions.lastOrNull()?.subscriptionDetails?.lastOrNull()

        val selectedProduct = plans.find { it.productPlan == selectionState.selectedProductType.plan }?.subscriptions?.find { it.period.toBillingPeriod() == selectionState.selectedProductType.period }
        val selectedBillingSubscription = subscriptions.find { it.productType == selectionState.selectedProductType }
        val offer = selectedProduct?.offer
        // Rules are checked in order. The current entry itself, and an annual current plan viewing
        // a monthly entry, count as already subscribed; BUSINESS and BUSINESS_V2 viewing their own
        // plan give SamePlan. A trial offer shows FreeTrial only when the billing details carry
        // its tag.
        selectionState.buttonState = when {
            currentPlan?.plan == selectionState.selectedProductType -> ButtonState.AlreadySubscribed
            (currentPlan?.plan == PlanPeriod.ANNUAL || currentPlan?.plan == PlanPeriod.ANNUAL_ANDROID) && (selectionState.selectedProductType == PlanPeriod.MONTHLY || selectionState.selectedProductType == PlanPeriod.MONTHLY_ANDROID) -> ButtonState.AlreadySubscribed
            currentPlan?.plan?.plan == ProductPlan.BUSINESS && selectionState.selectedProductType.plan == ProductPlan.BUSINESS -> ButtonState.SamePlan
            currentPlan?.plan?.plan == ProductPlan.BUSINESS_V2 && selectionState.selectedProductType.plan == ProductPlan.BUSINESS_V2 -> ButtonState.SamePlan
            offer != null && offer.offerType == OfferType.Trial && offer.offerTag != null ->
                if (selectedBillingSubscription?.subscriptionDetails?.firstOrNull { details -> details.offerTags.any { it == offer.offerTag } } != null) ButtonState.FreeTrial else ButtonState.Subscribe
            else -> ButtonState.Subscribe
        }.also {
            buttonState = it
        }

        selectionState.campaignTitle = selectedSubscription?.title

            // Trial length is derived from the billing period of the first zero-priced phase: 365,
            // 30 or 7 days, and 14 for any other period or when no free phase exists.
            val trialDays = selectionState.selectedSubscriptionDetails?.let { it.pricingPhases.find { it.priceAmountMicros.toInt() == 0 }?.let {
                when(it.billingPeriod) {
                    BillingPeriod.ANNUAL -> 365
                    BillingPeriod.MONTHLY -> 30
                    BillingPeriod.ONE_WEEK -> 7
                    else -> 14
                }
            } } ?: 14

            val preBuildPlans = buildPlanList(plans, subscriptions)
            // Every card is copied with the same period, taken from the period argument.
            val plans2 = ArrayList(preBuildPlans.map { it.copy(period = if (period == BillingPeriod.ANNUAL) SubscriptionPeriod.Yearly.INSTANCE else SubscriptionPeriod.Monthly.INSTANCE) })

            var discount: String

            // uiState is read, the discount recomputed, and the new state set only if uiState
            // still holds the value read. If another writer changed it in between, the loop
            // repeats.
            while (true) {
            val oldState = uiState.value
                val planSubscriptionList = plans.firstOrNull { it.productPlan == selectionState.selectedProductType.plan }?.subscriptions
                val monthlyOfferTag = planSubscriptionList?.firstOrNull { it.period == SubscriptionTerm.MONTH }?.offer?.offerTag
                val annualOfferTag = planSubscriptionList?.firstOrNull { it.period == SubscriptionTerm.YEAR }?.offer?.offerTag
                val selectedPlan = selectionState.selectedProductType.plan

                val monthlySubscription = subscriptions.firstOrNull {
                    it.productType.plan == selectedPlan && it.productType.period == BillingPeriod.MONTHLY && it.subscriptionDetails?.hasDetailFor(monthlyOfferTag) == true
                }
                // Monthly price in micros from the matching detail's monthly phase, or 0 when any
                // step is missing; the annual price below is found the same way.
                val monthlyRawPrice: Long = monthlySubscription?.subscriptionDetails
                    ?.find { if (monthlyOfferTag == null) it.offerTags.isEmpty() else it.offerTags.contains(monthlyOfferTag) }
                    ?.pricingPhases?.find { it.billingPeriod == BillingPeriod.MONTHLY }
                    ?.priceAmountMicros ?: 0L

                val annualSubscription = subscriptions.firstOrNull {
                    it.productType.plan == selectedPlan && it.productType.period == BillingPeriod.ANNUAL && it.subscriptionDetails?.hasDetailFor(annualOfferTag) == true
                }
                val annualRawPrice: Long = annualSubscription?.subscriptionDetails
                    ?.find { if (annualOfferTag == null) it.offerTags.isEmpty() else it.offerTags.contains(annualOfferTag) }
                    ?.pricingPhases?.find { it.billingPeriod == BillingPeriod.ANNUAL }
                    ?.priceAmountMicros ?: 0L

                // The discount text is calculateDiscount's result with "%" appended, computed from
                // the annual and monthly micro prices.
                discount = "${SubscriptionDetails.calculateDiscount(annualRawPrice, monthlyRawPrice)}%"

            if (uiState.compareAndSet(oldState, PaywallState.SuccessShowSubscriptionsState(monetizationState.subscriptions, selectionState, trialDays, discount, plans2))) break
}
    }

    /**
     * Fetch the paywall screen data from backend
     */
    suspend fun fetchPaywallCoroutine() {
        // The pending promo code, possibly null, is passed along to the repository load.
        monetizationRepository.loadMonetizationData(pendingPromoCode)
    }


    /**
     * Reports the started subscription, waits for the backend and refreshes the paywall data
     */
    suspend fun startSubscriptionCoroutine() {
        // The user id is null when nobody is signed in, and it is passed on as null.
        val userId = firebaseAuth.currentUser
        paywallPreferenceHelper.onMessage(userId?.uid)
        when {
            // a referral code is sent before a promotion code
            pendingReferralCode != null -> {
                paywallPreferenceHelper.onResult(pendingReferralCode!!, firebaseAuth.currentUser?.uid)
            }
            pendingPromoCode != null -> paywallPreferenceHelper.onResult(pendingPromoCode!!, firebaseAuth.currentUser?.uid)
        }

        val monetizationState = monetizationRepository.getState().value
        val type = selectionState.selectedProductType
        val plan = monetizationState.plans.firstOrNull { it.productPlan == type.plan }
        val subscription = plan?.subscriptions?.firstOrNull { it.period.toBillingPeriod() == type.period }
        val plansList = buildPlanList(monetizationState.plans, monetizationState.subscriptions)
        val subscriptionPlan = plansList.firstOrNull { it.productPlan == type.plan }

        val plan_ = type.plan.id
        // Only MONTHLY and ANNUAL produce a cycle name; the other periods report an empty string.
        val billingPeriod_ = when (type.period) {
            BillingPeriod.MONTHLY -> "monthly"
            BillingPeriod.ANNUAL -> "yearly"
            BillingPeriod.ONE_DAY -> ""
            BillingPeriod.ONE_MONTH -> ""
            BillingPeriod.ONE_WEEK -> ""
        }

        // buttonState reflects the last refreshSelection, so the reported change type depends on
        // that call having run for the current selection.
        val change =  when (buttonState) {
            ButtonState.FreeTrial, ButtonState.Subscribe -> PlanChange.New
            ButtonState.AlreadySubscribed, ButtonState.SamePlan -> PlanChange.Period
        }
        // send start payment event to the analytics
        AnalyticsHelper.logAnalyticsEvent(
            SubscriptionPaywallEvent(
                eventName = "app_subscription_start",
                planChange = change.value,
                source = paywallSource.sourceName,
                tiers = tiers.value,
                type = MonetizationPaywallType.fromBoolean(paywallSource.showSubtitle).eventName,
                price = price,
                campaignManagerId = pendingPromoCode,
                productId = subscription?.productId,
                trial = subscription?.offer?.offerType == OfferType.Trial,
                subscriptionChangeType = subscriptionPlan?.let { getPlanActionLabel(it) },
                plan = plan_,
                cycle = billingPeriod_
            ),
            true
        )

        // store the selected plan as user property and super property
        AnalyticsHelper.setUserProperty2("plan", selectionState.selectedProductType.id)
        val plan1 = selectionState.selectedProductType.id
        val map1 = mapOf("plan" to plan1)
        AnalyticsHelper.setSuperProperties(map1)

        // Uses a fresh read of the repository state instead of the snapshot taken above.
        val selectedPlanLayout = monetizationRepository.getState().value.plans
        // check whether any plan has a running limited subscription for the selected period
        val hasExpiredPlan = selectedPlanLayout.any {
            findLatestExpiry(it, selectionState.selectedProductType.period) != null
        }

        // For the annual period, a running limited subscription on any plan triggers a second
        // onMessage call with the user id.
        if (hasExpiredPlan) {
            if (selectionState.selectedProductType.period == BillingPeriod.ANNUAL) {
                paywallPreferenceHelper.onMessage(firebaseAuth.currentUser?.uid)
            }
        }

        // show loading while waiting for the backend
        uiState.value = PaywallState.SubscriptionPurchaseLoadingState
        delay(10000L)
        AnalyticsHelper.logAnalyticsEvent(
            SubscriptionPaywallEvent(
                eventName = "app_subscription_backend_timeout"
            ),
            false
        )

        //refresh user data backend
        monetizationRepository.startBilling()
        monetizationRepository.clear()
        fetchPaywallCoroutine()

        // store the purchased subscription as the current plan
        subscription?.let {
            monetizationRepository.updateClipboardKeys(CurrentPlan(
                it.productId,
                PlanSource.GOOGLE,
                selectionState.selectedProductType,
                false
            ))
        }

        // remove loading screen
        uiState.value = PaywallState.SuccessSubscriptionPurchaseState
    }

    /**
     * Same plan with a different period gives "switch_to_" plus the period name. Otherwise the
     * label is a downgrade or upgrade to the plan key. Example: current PROFESSIONAL_V2_PLAN with
     * a STARTER_PLAN card gives "downgrade_to_starter". Outside the switch case, a null card
     * throws at the !!.
     */
    private fun getPlanActionLabel(selectedSubscription: PlanPresentationModel?): String? {
        return if (offeringPlan == selectedSubscription?.productPlan && offeringPeriod != selectedSubscription?.period?.toBillingPeriod()) {
            "switch_to_${selectedSubscription?.period?.toBillingPeriod()?.toBillingPeriodName()}"
        } else if (canDowngrade(selectedSubscription!!)) {
            "downgrade_to_${getPlanKey(selectedSubscription)}"
        } else if (!canDowngrade(selectedSubscription)) {
            "upgrade_to_${getPlanKey(selectedSubscription)}"
        } else if (payOption == null) {
            null
        } else if (payOption == PagesTopBarLambda.PAY_NOW) {
            "subscribe_now"
        } else {
            "start_trial"
        }
    }

    /**
     * Only STARTER_PLAN and PROFESSIONAL_V2_PLAN have keys; every other plan or a null card yields
     * null, which appears as "null" inside the labels.
     */
    private fun getPlanKey(selectedSubscription: PlanPresentationModel?): String? {
        return when (selectedSubscription?.productPlan) {
            ProductPlan.STARTER_PLAN -> "starter"
            ProductPlan.PROFESSIONAL_V2_PLAN -> "pro"
            else -> null
        }
    }
}

/**
 * Returns the offer tag of the first plan term whose term maps to this entry's period, or null
 * when the plan, the term or the offer is missing.
 */
public fun PlanPeriod.offerTag(plans: MonetizationPlan?): String? {
    return plans?.subscriptions?.find { it.period.toBillingPeriod() == period }?.offer?.offerTag
}

/**
 * With a tag, picks the first detail that carries the tag; without one, picks the first detail
 * with no tags. Returns that detail's token, or null when nothing matches.
 */
public fun List<SubscriptionDetails>.findOfferTokenFor(offerTag: String?): String? {
    return (if (offerTag != null) find { offerTag in it.offerTags }
    else find { it.offerTags.isEmpty() })?.offerIdToken
}

/**
 * Returns the expiry of the first term that has validForDaysSinceSignUp, an expiry still in the
 * future compared with the current time, the given period (null matches any period), and is not
 * the current subscription. Returns null when no term qualifies.
 */
private fun findLatestExpiry(plan: MonetizationPlan, period: BillingPeriod?): Timestamp? {
    val subscriptionWithLatestExpires = plan.subscriptions.firstOrNull {
       it.validForDaysSinceSignUp != null && it.expires != null && Date(it.expires!!) > Date() && (period == null || it.period.toBillingPeriod() == period) && !it.current
    } ?: return null
    // The expiry is read into a local value so it can be null-checked before building the
    // Timestamp.
    val subscriptionWithLatestExpires1 = subscriptionWithLatestExpires.expires
    if (subscriptionWithLatestExpires1 == null) {
        return null
    }
    return Timestamp(Date(subscriptionWithLatestExpires1))
}
