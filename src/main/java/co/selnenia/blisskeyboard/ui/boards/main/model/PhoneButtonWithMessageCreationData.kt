package co.selnenia.blisskeyboard.ui.boards.main.model

import app.actionbutton.ActionButtonItemUiModel
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Plain constructor parameters are only forwarded to the base, so they add no properties. addHttp
 * is not forwarded, so it always keeps its default of true. preFilledMessage is the one field
 * added and cannot be null.
 */
class PhoneButtonWithMessageCreationData(

    /**
     * Button title provided as string resourse for showing it on UI
     */
    @StringRes
    textWrapper: Int?,

    /**
     * String resourse for label placeholder
     */
    @StringRes
    labelPlaceholder: Int,

    /**
     * String resourse for label hint
     */
    @StringRes
    labelHint: Int,

    /**
     * Phone number for predefined value for manual inserting
     */
    phoneNumber: String?,

    /**
     * Resource for country code for predefined value for manual inserting
     */
    @DrawableRes
    countryCode: Int?,

    /**
     * String resourse for description in view
     */
    @StringRes
    description: Int,

    /**
     * Representing UI button entity to modify and return result
     */
    uiData: ActionButtonItemUiModel,

    /**
     * Default phone number message for sending
     */
    val preFilledMessage: String,

) : PhoneButtonCreationData(
    textWrapper = textWrapper,
    labelPlaceholder = labelPlaceholder,
    labelHint = labelHint,
    phoneNumber = phoneNumber,
    countryCode = countryCode,
    description = description,
    uiData = uiData
)
