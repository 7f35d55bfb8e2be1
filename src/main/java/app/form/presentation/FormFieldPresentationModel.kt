/*
 * Parcelable value describing one form field, whose options default to an empty list and whose
 * option style defaults to StyleA.
 */
package app.form.presentation

import android.os.Parcelable
import app.video.CacheKeys
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormFieldPresentationModel(
    val id: String = CacheKeys.randomString(14),
    val label: String?,
    val type: FormFieldType,
    val isRequired: Boolean,
    val optionType: FormStyle = FormStyle.StyleA,
    val options: List<String> = emptyList(),
) : Parcelable
