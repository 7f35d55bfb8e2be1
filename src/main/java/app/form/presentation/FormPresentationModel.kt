/*
 * Parcelable form snapshot holding the title, the ordered field list and the settings, plus flags
 * for advanced mode and for Google Sheets and PayPal connections.
 */
package app.form.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormPresentationModel(
    val isAdvancedForm: Boolean,
    val connectToGoogleSheetAllowed: Boolean,
    val connectToPaypalAllowed: Boolean,
    val title: String,
    val fields: List<FormFieldPresentationModel>,
    val formSettings: FormSettingsPresentationModel,
) : Parcelable
