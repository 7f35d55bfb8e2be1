package app.pageeditor

import android.content.Context
import co.selnenia.blisskeyboard.data.models.content.FormField
import kotlin.jvm.functions.Function1
import androidx.compose.runtime.MutableFloatState

/**
 * One-argument callback shared by two call sites: kind 0 turns a [FormField] into its display
 * label (falling back to the type's string resource, with "*" for required fields); any other
 * kind forwards a float to the captured state.
 */
class FormFieldLabelFunction(
    val captured: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // Each kind expects its own captured type; a mismatch throws ClassCastException.
                val context = captured as Context
                val formField = p1 as FormField
                val raw = formField.label
                // A null or empty label falls back to the type's string resource. A resource id of
                // 0 counts as absent and yields "".
                val label = if (!raw.isNullOrEmpty()) {
                    formField.label
                } else {
                    val labelRes = formField.type.fallbackResourceValue().takeIf { it != 0 }
                    if (labelRes != null) context.getString(labelRes) ?: "" else ""
                }
                // The "*" is added after the fallback, so a required field with no label and no
                // resource shows just "*".
                if (formField.required) label + "*" else label
            }
            else -> {
                (captured as MutableFloatState).floatValue = p1 as Float
                Unit
            }
        }

}
