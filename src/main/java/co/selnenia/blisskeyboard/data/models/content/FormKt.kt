/*
 * Provides form-type checks for Form.
 */
@file:JvmName("FormKt")

package co.selnenia.blisskeyboard.data.models.content

/**
 * This is true only for checkout forms with a Result status that lacks PayPal authorization or
 * payment providers, and an Error status gives false.
 */
fun Form.hasMissingInfo(): Boolean =
    type == CHECKOUT_TYPE &&
    integrationStatus is FormIntegrationStatus.Result &&
    (
        !integrationStatus.isPaypalAuthorized ||
        integrationStatus.paymentProviders.isNullOrEmpty()
    )

fun Form.isCheckoutForm(): Boolean =
    type == CHECKOUT_TYPE

const val FORM_TYPE = "form"
const val CHECKOUT_TYPE = "checkout"
