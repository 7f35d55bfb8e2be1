package co.selnenia.blisskeyboard.ui.boards.main.model

import app.actionbutton.ActionButtonItemUiModel
import androidx.annotation.StringRes
import co.selnenia.blisskeyboard.R

data class LinkButtonCreationData(

    /**
     * Pass label for URL as string resource id for showing it in view
     */
    @StringRes
    val textWrapper: Int?,

    /**
     * True for cases when user can modify URL label by his personal needs
     */
    val pasteDefaultLabel: Boolean = true,

    /**
     * True when "https://" should be added on first screen section
     */
    val addHttp: Boolean = true,

    /**
     * String resourse for placeholder of label's hint
     */
    @StringRes
    val labelPlaceholder: Int,

    /**
     * Default value for label
     */
    val savedText: String? = null,

    /**
     * String resourse for label's hint
     */
    @StringRes
    val labelHint: Int,

    /**
     * String resourse for URL title
     */
    @StringRes
    val linkTitle: Int,

    /**
     * String resourse for URL hint
     */
    @StringRes
    val linkHint: Int,

    /**
     * String resourse for providing description of link in view
     */
    @StringRes
    val description: Int,

    /**
     * String resourse for url title in view for case when "http://" displayed as separate screen section
     */
    @StringRes
    val urlLinkTitle: Int? = null,

    /**
     * String resourse url default text. used for case when "http://" displayed as separate screen section
     */
    @StringRes
    val urlLinkValue: Int? = null,

    /**
     * String resourse for error title in view
     */
    @StringRes
    val errorTextResource: Int = R.string.error_emotion_add_editable_text_link_wrong_link,

    /**
     * Representing UI button entity to modify and return result
     */
    val uiData: ActionButtonItemUiModel,

    /**
     * Represents button text type
     */
    val textType: ButtonTextType,
) {
    /**
     * The form of the button kinds' table (app.ui.loadinginput.buildLinkButtonData): the link field
     * is titled [titleRes] with the hint [validationHintRes], the label field shows
     * [placeholderRes]; a second field, when there is one, is titled [secondaryTitleRes] (or
     * [extraRes]) with the hint [secondaryHintRes]. [isUrl] false leaves "https://" off.
     */
    constructor(
        @StringRes textWrapper: Int?,
        isZoom: Boolean = true,
        @StringRes titleRes: Int,
        value: String?,
        @StringRes descriptionRes: Int,
        @StringRes placeholderRes: Int,
        @StringRes validationErrorRes: Int,
        @StringRes validationHintRes: Int,
        @StringRes secondaryTitleRes: Int? = null,
        @StringRes secondaryHintRes: Int? = null,
        @StringRes extraRes: Int? = null,
        isUrl: Boolean = true,
        button: ActionButtonItemUiModel,
        buttonTextType: ButtonTextType,
    ) : this(
        textWrapper = textWrapper,
        pasteDefaultLabel = isZoom,
        addHttp = isUrl,
        labelPlaceholder = placeholderRes,
        savedText = value,
        labelHint = placeholderRes,
        linkTitle = titleRes,
        linkHint = validationHintRes,
        description = descriptionRes,
        urlLinkTitle = secondaryTitleRes ?: extraRes,
        urlLinkValue = secondaryHintRes,
        errorTextResource = validationErrorRes,
        uiData = button,
        textType = buttonTextType,
    )
}
