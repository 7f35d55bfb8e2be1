/*
 * Dispatches a single-argument callback by kind: kind 0 passes an export target to the form
 * fragment's navigation, and any other kind logs a template-category click with the category name.
 * Target and argument are cast inside each branch, so a mismatched pairing throws at call time.
 */
package checkout

import analytics2.AnalyticsHelper
import app.form.presentation.ExportTarget
import app.analytics2.AnalyticsEvent
import app.pagetemplates.PageTemplateFragment

class SubmissionTypeHandler(
    private val target: Any, 
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as FormFragment
                val exportTarget = arg as ExportTarget
                fragment.handleNavigationEvent(event = exportTarget)
            }
            else -> {
                val fragment = target as PageTemplateFragment
                val category = arg as String
                AnalyticsHelper.logAnalyticsEvent(
                    AnalyticsEvent(
                        eventName = "app_page_template_category_click",
                        properties = mapOf("template_category_name" to category)
                    ),
                    false
                )
            }
        }
    }
}
