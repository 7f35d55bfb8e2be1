package app.pages

import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormPresentationModel
import app.form.presentation.FormSettingsPresentationModel
import app.form.presentation.FormStyle
import app.form.presentation.SubmissionType
import app.ui.state.CheckoutPresentationModel
import co.selnenia.blisskeyboard.data.models.content.Form
import co.selnenia.blisskeyboard.data.models.content.FormField
import co.selnenia.blisskeyboard.data.models.content.FormFieldType

/*
 * The form and checkout editors' results as the page item's Form: the reverse of the mapping
 * that loadFormCoroutine and the checkout editor apply when they open a stored form.
 */

/** The form editor's result as a page item form of type "form". */
fun formPresentationModelToForm(model: FormPresentationModel): Form {
    val settings = model.formSettings
    return Form(
        type = "form",
        title = model.title,
        action = settings.action,
        response = settingsResponse(settings),
        spreadsheetUrl = settings.googleSheetsUrl.takeIf { it.isNotEmpty() },
        email = settings.responseEmail.takeIf { it.isNotBlank() },
        encryptedSpreadsheetUrl = settings.encryptedGoogleSheetsUrl,
        encryptedEmail = settings.encryptedEmail,
        paymentProviders = null,
        currency = null,
        shippingFee = null,
        minOrder = null,
        fields = model.fields.map(::toFormField),
    )
}

/** The checkout editor's result as a page item form of type "checkout"; null stays null. */
fun checkoutPresentationModelToForm(model: CheckoutPresentationModel?): Form? {
    if (model == null) return null
    val settings = model.checkoutSettings.formSettings
    val payment = model.checkoutSettings.paymentSettings
    // Products are stored as PRODUCT fields ahead of the other fields.
    val products = model.products.map { product ->
        FormField(
            id = product.id,
            type = FormFieldType.PRODUCT,
            label = product.label,
            description = product.description,
            price = product.price.toDoubleOrNull(),
            maxQuantity = product.maxQuantity.toIntOrNull(),
        )
    }
    return Form(
        type = "checkout",
        title = null,
        action = settings.action,
        response = settingsResponse(settings),
        spreadsheetUrl = settings.googleSheetsUrl.takeIf { it.isNotEmpty() },
        email = settings.responseEmail.takeIf { it.isNotBlank() },
        encryptedSpreadsheetUrl = settings.encryptedGoogleSheetsUrl,
        encryptedEmail = settings.encryptedEmail,
        paymentProviders = payment.paymentProviders,
        currency = payment.currencyType.code,
        shippingFee = payment.shippingFees.toDoubleOrNull(),
        minOrder = payment.minimumOrder.toDoubleOrNull(),
        fields = products + model.fields.map(::toFormField),
    )
}

/** A redirect is stored as the response itself; otherwise the response message is. */
private fun settingsResponse(settings: FormSettingsPresentationModel): String? =
    if (settings.submissionType == SubmissionType.RedirectUrl) settings.redirectUrl else settings.responseMessage

private fun toFormField(field: FormFieldPresentationModel): FormField =
    FormField(
        id = field.id,
        type = field.type,
        label = field.label,
        required = field.isRequired,
        choices = field.options.takeIf { field.type == FormFieldType.MULTIPLE_CHOICE },
        isMultiple = field.type == FormFieldType.MULTIPLE_CHOICE && field.optionType == FormStyle.StyleA,
    )
