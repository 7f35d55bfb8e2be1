/*
 * Defines a fixed set of link button models, each pairing a ButtonStyle with a title string, a
 * color token and an icon. It maps an editor action to a LinkButtonCreationData holding the
 * resources for title, description, placeholder, validation error and hint, the matching button
 * model and the kind of text check. Two helpers work on raw input: one picks the longest run of
 * digits out of free text, and the other turns a digit string into a phone country code through
 * libphonenumber.
 */
package app.ui.loadinginput

import app.actionbutton.ActionButtonItemUiModel
import app.actionbutton.ButtonLabel
import app.compose2.ButtonStyle
import app.paywall.editor.EditorAction
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.boards.main.model.ButtonTextType
import co.selnenia.blisskeyboard.ui.boards.main.model.LinkButtonCreationData
import unnamed.ColorTokens
import co.selnenia.blisskeyboard.BoardsApp
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Each model is a top-level value built once, and buildLinkButtonData hands out these same
 * instances instead of making new ones.
 */
internal val linkButton = ActionButtonItemUiModel(
    buttonStyle = ButtonStyle.LINK,
    titleRes = R.string.button_link,
    actionButtonAttributes = ButtonLabel(
        color = ColorTokens.Link,
        iconRes = R.drawable.ic_button_link,
    ),
)
internal val zoomButton = ActionButtonItemUiModel(
    buttonStyle = ButtonStyle.ZOOM,
    titleRes = R.string.button_zoom,
    actionButtonAttributes = ButtonLabel(
        color = ColorTokens.Zoom,
        iconRes = R.drawable.ic_button_zoom,
    ),
)
internal val calendlyButton = ActionButtonItemUiModel(
    buttonStyle = ButtonStyle.CALENDLY,
    titleRes = R.string.button_calendly,
    actionButtonAttributes = ButtonLabel(
        color = ColorTokens.Calendly,
        iconRes = R.drawable.ic_button_calendly,
    ),
)
internal val whatsappButton = ActionButtonItemUiModel(
    buttonStyle = ButtonStyle.WHATSAPP,
    titleRes = R.string.button_whatsapp,
    actionButtonAttributes = ButtonLabel(
        color = ColorTokens.WhatsApp,
        iconRes = R.drawable.ic_button_whatsapp,
    ),
)
internal val messengerButton = ActionButtonItemUiModel(
    buttonStyle = ButtonStyle.MESSENGER,
    titleRes = R.string.button_messenger,
    actionButtonAttributes = ButtonLabel(
        color = ColorTokens.Messenger,
        iconRes = R.drawable.ic_button_messenger,
    ),
)
internal val telegramButton = ActionButtonItemUiModel(
    buttonStyle = ButtonStyle.TELEGRAM,
    titleRes = R.string.button_telegram,
    actionButtonAttributes = ButtonLabel(
        color = ColorTokens.Telegram,
        iconRes = R.drawable.ic_button_telegram,
    ),
)
internal val phoneButton = ActionButtonItemUiModel(
    buttonStyle = ButtonStyle.PHONE,
    titleRes = R.string.button_phone,
    actionButtonAttributes = ButtonLabel(
        color = ColorTokens.Phone,
        iconRes = R.drawable.ic_button_phone,
    ),
)
internal val smsButton = ActionButtonItemUiModel(
    buttonStyle = ButtonStyle.SMS,
    titleRes = R.string.button_sms,
    actionButtonAttributes = ButtonLabel(
        color = ColorTokens.Sms,
        iconRes = R.drawable.ic_button_sms,
    ),
)
internal val emailButton = ActionButtonItemUiModel(
    buttonStyle = ButtonStyle.EMAIL,
    titleRes = R.string.button_email,
    actionButtonAttributes = ButtonLabel(
        color = ColorTokens.Email,
        iconRes = R.drawable.ic_button_email,
    ),
)
internal val paypalButton = ActionButtonItemUiModel(
    buttonStyle = ButtonStyle.PAYPAL,
    titleRes = R.string.button_paypal,
    actionButtonAttributes = ButtonLabel(
        color = ColorTokens.PayPal,
        iconRes = R.drawable.ic_button_paypal,
    ),
)
internal val venmoButton = ActionButtonItemUiModel(
    buttonStyle = ButtonStyle.VENMO,
    titleRes = R.string.button_venmo,
    actionButtonAttributes = ButtonLabel(
        color = ColorTokens.Venmo,
        iconRes = R.drawable.ic_button_venmo,
    ),
)
internal val cashAppButton = ActionButtonItemUiModel(
    buttonStyle = ButtonStyle.VENMO,
    titleRes = R.string.button_cash_app,
    actionButtonAttributes = ButtonLabel(
        color = ColorTokens.CashApp,
        iconRes = R.drawable.ic_button_cash_app,
    ),
)
internal val propayButton = ActionButtonItemUiModel(
    buttonStyle = ButtonStyle.PROPAY,
    titleRes = R.string.button_propay,
    actionButtonAttributes = ButtonLabel(
        color = ColorTokens.ProPay,
        iconRes = R.drawable.ic_button_propay,
    ),
)

/**
 * Matches buttonKind against singleton INSTANCE values. Any action not listed falls to the else
 * branch, which uses the plain link model and AnyUrl. The first positional argument is null in
 * every branch except Messenger and Email, which pass a label resource. value is passed on
 * unchanged except where a branch strips a stored prefix.
 */
internal fun buildLinkButtonData(buttonKind: EditorAction, value: String?) = when (buttonKind) {
    // Only this branch sets isZoom to true. It reuses the button_zoom title string as its
    // placeholder and checks text with SpecificUrl("zoom").
    EditorAction.AddButtonZoom.INSTANCE -> LinkButtonCreationData(
        null,
        isZoom = true,
        titleRes = R.string.zoom_button_title,
        value = value,
        descriptionRes = R.string.zoom_button_description,
        placeholderRes = R.string.button_zoom,
        validationErrorRes = R.string.zoom_button_invalid,
        validationHintRes = R.string.zoom_button_hint,
        button = zoomButton,
        buttonTextType = ButtonTextType.SpecificUrl("zoom"),
    )

    EditorAction.AddButtonCalendly.INSTANCE -> LinkButtonCreationData(
        null,
        titleRes = R.string.calendly_button_title,
        value = value,
        descriptionRes = R.string.calendly_button_description,
        placeholderRes = R.string.calendly_button_placeholder,
        validationErrorRes = R.string.calendly_button_invalid,
        validationHintRes = R.string.calendly_button_hint,
        button = calendlyButton,
        buttonTextType = ButtonTextType.SpecificUrl("calendly"),
    )

    EditorAction.AddButtonMessenger.INSTANCE -> LinkButtonCreationData(
        R.string.messenger_button_label,
        titleRes = R.string.messenger_button_title,
        value = value?.removePrefix("https://m.me/")?.replace("%20", " "),
        descriptionRes = R.string.messenger_button_description,
        placeholderRes = R.string.messenger_button_placeholder,
        validationErrorRes = R.string.messenger_button_invalid,
        validationHintRes = R.string.messenger_button_hint,
        secondaryTitleRes = R.string.messenger_button_secondary_title,
        secondaryHintRes = R.string.messenger_button_secondary_hint,
        button = messengerButton,
        buttonTextType = ButtonTextType.NoValidation,
    )

    EditorAction.AddButtonEmail.INSTANCE -> LinkButtonCreationData(
        R.string.email_button_label,
        isUrl = false,
        titleRes = R.string.email_button_title,
        value = value?.removePrefix("mailto:"),
        descriptionRes = R.string.email_button_description,
        placeholderRes = R.string.email_button_placeholder,
        validationErrorRes = R.string.email_button_invalid,
        validationHintRes = R.string.email_button_hint,
        extraRes = R.string.email_subject_hint,
        button = emailButton,
        buttonTextType = ButtonTextType.Email,
    )

    // This branch and the next three differ only in their resources, their button model and the
    // domain text given to SpecificUrl.
    EditorAction.AddButtonPaypal.INSTANCE -> LinkButtonCreationData(
        null,
        titleRes = R.string.paypal_button_title,
        value = value,
        descriptionRes = R.string.paypal_button_description,
        placeholderRes = R.string.paypal_button_placeholder,
        validationErrorRes = R.string.paypal_button_invalid,
        validationHintRes = R.string.paypal_button_hint,
        button = paypalButton,
        buttonTextType = ButtonTextType.SpecificUrl("paypal.me"),
    )

    EditorAction.AddButtonVenmo.INSTANCE -> LinkButtonCreationData(
        null,
        titleRes = R.string.venmo_button_title,
        value = value,
        descriptionRes = R.string.venmo_button_description,
        placeholderRes = R.string.venmo_button_placeholder,
        validationErrorRes = R.string.venmo_button_invalid,
        validationHintRes = R.string.venmo_button_hint,
        button = venmoButton,
        buttonTextType = ButtonTextType.SpecificUrl("venmo.com"),
    )

    EditorAction.AddButtonCashapp.INSTANCE -> LinkButtonCreationData(
        null,
        titleRes = R.string.cash_app_button_title,
        value = value,
        descriptionRes = R.string.cash_app_button_description,
        placeholderRes = R.string.cash_app_button_placeholder,
        validationErrorRes = R.string.cash_app_button_invalid,
        validationHintRes = R.string.cash_app_button_hint,
        button = cashAppButton,
        buttonTextType = ButtonTextType.SpecificUrl("cash.app"),
    )

    EditorAction.AddButtonPropay.INSTANCE -> LinkButtonCreationData(
        null,
        titleRes = R.string.propay_button_title,
        value = value,
        descriptionRes = R.string.propay_button_description,
        placeholderRes = R.string.propay_button_placeholder,
        validationErrorRes = R.string.propay_button_invalid,
        validationHintRes = R.string.propay_button_hint,
        button = propayButton,
        buttonTextType = ButtonTextType.SpecificUrl("propay.com"),
    )

    else -> LinkButtonCreationData(
        null,
        isZoom = false,
        titleRes = R.string.link_button_title,
        value = value,
        descriptionRes = R.string.link_button_description,
        placeholderRes = R.string.button_link,
        validationErrorRes = R.string.link_button_invalid,
        validationHintRes = R.string.link_button_hint,
        button = linkButton,
        buttonTextType = ButtonTextType.AnyUrl,
    )
}

/**
 * Returns the longest match of an optional plus followed by digits, or null when raw is null or
 * holds no digits. On a tie the first match wins, since maxByOrNull keeps the earliest maximum.
 * For example, "a 12 b +345 c 6789" gives "12", "+345" and "6789", with lengths 2, 4 and 4, so the
 * result is "+345".
 */
internal fun extractLongestNumber(raw: String?) =
    raw?.let {
        // Digits split by spaces or dashes count as separate matches, so "555-0100" yields "555"
        // and "0100", not one number.
        Regex("\\+?\\d+").findAll(it)
        .maxByOrNull { match -> match.value.length }
        ?.value
    }

/**
 * Returns the country calling code of a number, or null when phoneNumber is null or when parsing
 * throws.
 */
internal fun parsePhoneNumber(phoneNumber: String?): Int? =
    try {
        phoneNumber?.let {
            // A plus is always prepended and the region is null, so the digits are read in
            // international form: "44…" becomes "+44…" and gives 44. A new PhoneNumberUtil is
            // created from the app context on every call.
            PhoneNumberUtil.createInstance(BoardsApp.appContext).parse("+$it", null).countryCode
        }
    } catch (e: Exception) {
        // A number that can't be parsed gives no result.
        null
    }
