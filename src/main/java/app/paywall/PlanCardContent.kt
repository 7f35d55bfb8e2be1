/*
 * Lays out the text of one plan card: the plan label, a price block shaped by the subscription
 * period, and a caption line. Monthly plans show the monthly price with a per-period suffix.
 * Yearly plans show either the per-month price next to the plan price, or the yearly total with
 * the plan price on a row below it, depending on a flag and on how many plans are listed. The
 * caption is empty for monthly plans; for others it formats both the per-month and the yearly
 * price with the currency sign.
 */
package app.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import app.plan.PlanPresentationModel
import app.plan.SubscriptionPeriod
import app.util.withCurrency
import unnamed.AppTextStyles

@Composable
fun PaywallFragment.PlanCardContent(
    plan: PlanPresentationModel,
    plans: List<PlanPresentationModel>,
) {
    val productPlan = plan.productPlan
    val yearlyPricePerMonth = plan.yearlyPricePerMonth
    val yearlyPrice = plan.yearlyPrice
    val subscriptionPeriod = plan.period
    val currencySign = plan.currencySign
    Text(
        text = getPlanLabel(productPlan),
        style = AppTextStyles.planTitle,
    )
    when (subscriptionPeriod) {
        is SubscriptionPeriod.Monthly -> {
            Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.Bottom) {
                PlanHeader(currencySign, plan.monthlyPrice)
                Text(
                    text = " / " + stringResource(R.string.eighteen_hundred_thirty_one),
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = AppTextStyles.planCaption,
                )
            }
        }

        is SubscriptionPeriod.Yearly -> {
            val columnModifier = Modifier.padding(top = 8.dp)
            Column(columnModifier) {
                // A single plan or a plan flagged for it shows the per-month price in one row
                if (plan.showPriceSingleLine || plans.size == 1) {
                    Row(verticalAlignment = Alignment.Bottom) {
                        PlanHeader(currencySign, yearlyPricePerMonth)
                        PlanPrice(plan)
                    }
                } else {
                    Row(verticalAlignment = Alignment.Bottom) {
                        // In the two-row form the yearly total goes on the first row, and the plan
                        // price row sits 2dp below it.
                        PlanHeader(currencySign, yearlyPrice)
                    }
                    Row(Modifier.padding(top = 2.dp), verticalAlignment = Alignment.Bottom) {
                        PlanPrice(plan)
                    }
                }
            }
        }
    }
    // Monthly plans still emit the caption Text, only with an empty string, so its 6dp top and
    // 20dp bottom padding stay in the layout.
    val text = if (subscriptionPeriod is SubscriptionPeriod.Monthly) {
        ""
    } else stringResource(
        R.string.eighteen_hundred_fifty_two,
        currencySign.withCurrency(yearlyPricePerMonth),
        currencySign.withCurrency(yearlyPrice),
    )
    Text(
        text = text,
        modifier = Modifier.padding(top = 6.dp, bottom = 20.dp),
        style = AppTextStyles.planCaption,
    )
}
