/*
 * Fills the checkout UI state from a loaded form, then starts integration status polling. When a
 * form is given, a single compare-and-set loop rebuilds the checkout state. The form's response
 * becomes either a redirect URL or a response message, prices are normalized with the cursor at
 * their end, and fields are split into products and other form fields. After the swap succeeds, a
 * copy of the checkout becomes the view model's checkoutState snapshot, and isPaymentEnabled is
 * set from hasMissingInfo. Polling runs whether or not a form was given.
 */
package checkout

import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormStyle
import app.form.presentation.SubmissionType
import app.ui.state.CheckoutSettingsPresentationModel
import app.ui.state.PaymentState
import app.ui.state.ProductPresentationModel
import app.ui.state.ScreenState
import app.ui.state.currencyFor
import app.video.CacheKeys
import app.video.LinkDetector
import co.selnenia.blisskeyboard.data.models.content.Form
import co.selnenia.blisskeyboard.data.models.content.FormField
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import co.selnenia.blisskeyboard.data.models.content.hasMissingInfo

suspend fun onCreateViewContinuation(
    checkoutForm: Form?,
    viewModel: CheckoutViewModel,
    boardUid: String,
    pageUid: String?,
    sessionUid: String?,
    comesFromIntegrations: Boolean
) {
    if (checkoutForm != null) {
        // Each pass re-reads uiState and rebuilds the copy, and the loop ends only when
        // compareAndSet succeeds. The onRedirectUrlChanged call below also runs again on every
        // retry.
        while (true) {
            val value = viewModel.uiState.value
            val checkoutForm2 = value.checkout
            val checkoutSettings = checkoutForm2.checkoutSettings
            val formSettings = checkoutSettings.formSettings
            val response = checkoutForm.response
            // A null response is treated as an empty string for link detection.
            val url: String = response ?: ""
            val isLink = LinkDetector.isLink(url)
            if (isLink) {
                viewModel.onRedirectUrlChanged(LinkDetector.withHttps(url))
            }
            // Prices go through formatPrice and then normalizeNumber. The cursor positions below
            // use the resulting lengths, so a normalized string of length 4 gets cursor position
            // 4, at its end.
            val normalizeNumber =
                viewModel.normalizeNumber(viewModel.formatPrice(checkoutForm.shippingFee.toString()))
            val normalizeNumber2 = viewModel.normalizeNumber(viewModel.formatPrice(checkoutForm.minOrder.toString()))
            val response2 = checkoutForm.response
            // A plain response message is only kept when the response is not a link.
            val responseMessage = if (!isLink && !response2.isNullOrEmpty()) {
                response2
            } else {
                null
            }
            // Holds the URL only when it is a link; otherwise redirectUrl below becomes an empty
            // string.
            val notNullOrEmpty = url.takeIf { isLink }
            val copy = value.copy(
                checkoutNavigationScreen = if (comesFromIntegrations) ScreenState.SettingsScreen.INSTANCE else ScreenState.ProductsScreen.INSTANCE,
                checkoutSettingsState = PaymentState.Loading.INSTANCE,
                checkout = checkoutForm2.copy(
                    checkoutSettings = CheckoutSettingsPresentationModel(
                        formSettings = formSettings.copy(
                            responseMessage = responseMessage,
                            redirectUrl = notNullOrEmpty ?: "",
                            encryptedGoogleSheetsUrl = checkoutForm.encryptedSpreadsheetUrl,
                            encryptedEmail = checkoutForm.encryptedEmail,
                            submissionType = if (isLink) SubmissionType.RedirectUrl else SubmissionType.Response,
                        ),
                        paymentSettings = checkoutSettings.paymentSettings.copy(
                            currencyType = checkoutForm.currencyFor(),
                            shippingFees = normalizeNumber,
                            shippingFeesCursorPosition = normalizeNumber.length,
                            minimumOrder = normalizeNumber2,
                            minimumOrderCursorPosition = normalizeNumber2.length,
                        ),
                    ),
                    products = ArrayList<FormField>()
                        .apply {
                            // Products are the fields whose type is PRODUCT, compared by identity.
                            // A product without an id gets CacheKeys.randomString(28), and its
                            // maxQuantity is shown as a string with the cursor at its end.
                            for (element in checkoutForm.fields) {
                                if (element.type === FormFieldType.PRODUCT) {
                                    add(element)
                                }
                            }
                        }
                        .map { field ->
                            val price = viewModel.normalizeNumber(viewModel.formatPrice(field.price.toString()))
                            val maxQuantity = field.maxQuantity
                            ProductPresentationModel(
                                id = field.id ?: CacheKeys.randomString(28),
                                label = field.label ?: "",
                                description = field.description ?: "",
                                price = price,
                                priceCursorPosition = price.length,
                                maxQuantity = maxQuantity.toString(),
                                maxQuantityCursorPosition = maxQuantity.toString().length,
                            )
                        },
                    fields = ArrayList<FormField>()
                        .apply {
                            // Every non-product field becomes a form field model, kept in form
                            // order. A missing id gets CacheKeys.randomString(14).
                            for (element2 in checkoutForm.fields) {
                                if (element2.type !== FormFieldType.PRODUCT) {
                                    add(element2)
                                }
                            }
                        }
                        .map { field2 ->
                            val presentationModel = FormFieldPresentationModel(
                                id = field2.id ?: CacheKeys.randomString(14),
                                label = field2.label,
                                type = field2.type,
                                isRequired = field2.required,
                            )
                            // Only multiple-choice fields carry options. isMultiple selects
                            // StyleA, otherwise StyleB is used, and null choices become an empty
                            // list.
                            if (field2.type !== FormFieldType.MULTIPLE_CHOICE) {
                                presentationModel
                            } else {
                                presentationModel.copy(
                                    optionType = if (field2.isMultiple) {
                                        FormStyle.StyleA
                                    } else {
                                        FormStyle.StyleB
                                    },
                                    options = field2.choices ?: listOf(),
                                )
                            }
                        },
                ),
            )
            if (viewModel.uiState.compareAndSet(value, copy)) {
                break
            }
        }
        // Read after the swap so the snapshot matches the stored state. The data class copy() is
        // shallow.
        viewModel.checkoutState = viewModel.uiState.value.checkout.copy()
        viewModel.isPaymentEnabled = checkoutForm.hasMissingInfo()
    }
    viewModel.pollIntegrationStatus(boardUid, pageUid, sessionUid)
}
