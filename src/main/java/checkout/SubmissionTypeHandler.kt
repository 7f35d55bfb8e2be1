package checkout

import analytics2.AnalyticsHelper
import app.form.presentation.ExportTarget
import app.model.params.ParamsEvent
import app.pagetemplates.PageTemplateFragment
import com.google.firebase.messaging.e_2

/**
 * kind 0 expects a FormFragment and an ExportTarget; any other kind a PageTemplateFragment and a
 * category String.
 */
class SubmissionTypeHandler(
    private val target: Any, 
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as FormFragment
                val exportTarget = arg as ExportTarget
                fragment.handleNavigationEvent(navEvent = exportTarget)
            }
            else -> {
                val fragment = target as PageTemplateFragment
                val category = arg as String
                // The category name is logged as given, without any check.
                AnalyticsHelper.logAnalyticsEvent(
                    ParamsEvent(
                        eventName = "app_page_template_category_click",
                        params = e_2.a("template_category_name", category)
                    ),
                    false
                )
            }
        }
    }
}
