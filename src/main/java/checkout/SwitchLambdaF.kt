/*
 * Picks its behaviour by kind: 0 copies a form field with holder as its label, and any other kind
 * treats holder as a FolderEditFragment reacting to PdfPickResult values.
 */
package checkout

import app.folder.actions.FolderEditFragment
import app.folder.actions.PdfPickResult
import app.form.presentation.FormFieldPresentationModel
import app.timing.ViewUtils

class SwitchLambdaF(private val holder: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (holder as String).let {
            val f = p1 as FormFieldPresentationModel
            f.copy(label = holder)
        }
        else -> (holder as FolderEditFragment).let {
            // Only Idle results act: the title and description inputs are hidden and the progress
            // view shown; binding must be non-null then, or !! throws.
            if (p1 is PdfPickResult.Idle) {
                val etTitle = holder.binding!!.titleInput
                ViewUtils.hide(etTitle)
                val tvLink = holder.binding!!.descriptionInput
                ViewUtils.hide(tvLink)
                val pbLink = holder.binding!!.progress
                ViewUtils.show(pbLink)
            }
            Unit
        }
    }
}
