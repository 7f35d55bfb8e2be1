/*
 * Maps each activation plan to the string resource that names it. The when has no else branch, so
 * it compiles only while every plan has a branch, and a new plan must be added here.
 */
package app.mapping

import androidx.annotation.StringRes
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.repository.user.model.ActivationPlan

/**
 * Names the account's plan for the account screen.
 */
class ActivationPlanToStringResourceMapper {

    @StringRes
    fun getStringResource(plan: ActivationPlan): Int =
        when (plan) {
            ActivationPlan.Free -> R.string.plan_free
            // Both business plans share one label, so the account screen shows them the same way.
            ActivationPlan.Business, ActivationPlan.BusinessV2 -> R.string.plan_business
            ActivationPlan.BusinessPro -> R.string.account_plan_business_pro
            ActivationPlan.StarterV3 -> R.string.account_plan_starter
            ActivationPlan.ProfessionalV3 -> R.string.account_plan_professional
        }
}
