package co.selnenia.blisskeyboard.ui.boards.main.model

import app.actionbutton.ActionButtonItemUiModel
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Open and not a data class, so equality is by reference and there is no copy(). phoneNumber and
 * countryCode may be null when no predefined value is given.
 */
open class PhoneButtonCreationData(

    /**
     * Button title provided as string resourse for showing it on UI
     */
    @StringRes
    val textWrapper: Int?,

    /**
     * Default showing of "https://" on first screen section
     */
    val addHttp: Boolean = true,

    /**
     * String resourse for label placeholder
     */
    @StringRes
    val labelPlaceholder: Int,

    /**
     * String resourse for label hint
     */
    @StringRes
    val labelHint: Int,

    /**
     * Phone number for predefined value for manual inserting
     */
    val phoneNumber: String?,

    /**
     * Resource for country code for predefined value for manual inserting
     */
    @DrawableRes
    val countryCode: Int?,

    /**
     * String resourse for description in view
     */
    @StringRes
    val description: Int,

    /**
     * Representing UI button entity to modify and return result
     */
    val uiData: ActionButtonItemUiModel,
)
