package app.billing.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.paywall.PaywallFragment
import app.plan.PlanPresentationModel
import co.selnenia.blisskeyboard.R
import extensions.noRippleClickable
import unnamed.AppColors
import unnamed.AppTextStyles
import java.math.BigDecimal

/**
 * The multi-tier paywall, under the name its lowered restart lambdas (the Paywall*Invoker classes)
 * use: the rows and cards they redraw (a title over a subtitle is PaywallFragment.PlanHeader).
 * PlanSelector is this paywall and lays the parts out.
 */
open class GeneralMultiTierPaywallFragment : PaywallFragment() {

    /** The close icon and the paywall's title. */
    @Composable
    fun showHeader() {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.size(24.dp).align(Alignment.End).noRippleClickable { dismiss() },
            )
            Text(stringResource(R.string.paywall_title_default), style = AppTextStyles.title)
        }
    }

    /** The selected plan's name and the amount it saves. */
    @Composable
    fun showSummaryRow(title: String, subtitle: String) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            Text(title, modifier = Modifier.weight(1f), style = AppTextStyles.body)
            Text(subtitle, style = AppTextStyles.body)
        }
    }

    /** A labelled line of the price summary, greyed out when not enabled. */
    @Composable
    fun showPriceLine(title: String, subtitle: String, enabled: Boolean = true) {
        val style = if (enabled) AppTextStyles.body else AppTextStyles.disabled
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            Text(title, modifier = Modifier.weight(1f), style = style)
            Text(subtitle, style = style)
        }
    }

    /** A row of the price summary: the label and plan on the left, the amounts on the right. */
    @Composable
    fun showDetailRow(title: String, planName: String, first: String?, second: String?, third: String? = null) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(title, style = AppTextStyles.body)
                Text(planName, style = AppTextStyles.planCaption)
            }
            Text(listOfNotNull(first, second, third).joinToString(" "), style = AppTextStyles.body)
        }
    }

    /** The two amounts of a price given in micros, each with the currency sign. */
    @Composable
    fun showCaption(currency: String, amountMicros: Long, periodMicros: Long) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(currency + fromMicros(amountMicros), style = AppTextStyles.body)
            Text(currency + fromMicros(periodMicros), style = AppTextStyles.planCaption)
        }
    }

    /** The monthly/annual switch. */
    @Composable
    fun showToggle(enabled: Boolean, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.paywall_monthly), modifier = Modifier.padding(6.dp), style = AppTextStyles.body)
            CustomSwitch(enabled) { if (it != enabled) onClick() }
            Text(stringResource(R.string.paywall_yearly), modifier = Modifier.padding(6.dp), style = AppTextStyles.body)
        }
    }

    /** A plan's card: its name and monthly price; a tap hands the plan on. */
    @Composable
    fun showPlanCard(plan: PlanPresentationModel, enabled: Boolean, onClick: (PlanPresentationModel) -> Unit) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .background(if (enabled) AppColors.selectedItem else AppColors.planBackground, RoundedCornerShape(12.dp))
                .noRippleClickable { onClick(plan) }
                .padding(16.dp)
        ) {
            PlanHeader(plan.title ?: getPlanLabel(plan.productPlan), plan.currencySign + plan.monthlyPrice)
        }
    }

    /** Leaves the paywall without buying. */
    @Composable
    fun showActionButton() {
        Text(
            text = stringResource(R.string.cancel),
            modifier = Modifier.fillMaxWidth().padding(16.dp).noRippleClickable { dismiss() },
            style = AppTextStyles.body,
        )
        Spacer(Modifier.size(8.dp))
    }

    private fun fromMicros(micros: Long): String =
        BigDecimal.valueOf(micros).movePointLeft(6).stripTrailingZeros().toPlainString()
}
