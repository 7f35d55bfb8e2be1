package buttondata

import android.net.Uri
import app.paywall.editor.EditorAction
import app.ui.loadinginput.extractLongestNumber
import app.ui.loadinginput.parsePhoneNumber
import app.ui.loadinginput.phoneButton
import app.ui.loadinginput.smsButton
import app.ui.loadinginput.telegramButton
import app.ui.loadinginput.whatsappButton
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneButtonCreationData
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneButtonWithMessageCreationData

/** The phone button dialog's texts and button look for each phone-number button kind. */
object ButtonDataFactory {

    /**
     * [value] is the saved link of the button being edited (null for a new one); its longest run
     * of digits is the number, whose calling code picks the country and whose rest is shown.
     */
    fun phoneButtonData(buttonKind: EditorAction, value: String?): PhoneButtonCreationData {
        val fullNumber = extractLongestNumber(value)?.removePrefix("+")
        val countryCode = parsePhoneNumber(fullNumber)
        val number = fullNumber?.removePrefix(countryCode?.toString().orEmpty())
        val message = value?.substringAfter("?", "")?.substringAfter("=", "")?.let { Uri.decode(it) } ?: ""
        return when (buttonKind) {
            EditorAction.AddButtonSms.INSTANCE -> PhoneButtonWithMessageCreationData(
                R.string.sms_button_label, R.string.sms_button_label, R.string.phone_number_label,
                number, countryCode, R.string.sms_button_description, smsButton, message,
            )
            EditorAction.AddButtonWhatsapp.INSTANCE -> PhoneButtonWithMessageCreationData(
                R.string.whatsapp_button_label, R.string.whatsapp_button_label, R.string.phone_number_label,
                number, countryCode, R.string.whatsapp_button_description, whatsappButton, message,
            )
            EditorAction.AddButtonTelegram.INSTANCE -> PhoneButtonCreationData(
                R.string.telegram_button_label, false, R.string.telegram_button_label, R.string.phone_number_label,
                number, countryCode, R.string.telegram_button_description, telegramButton,
            )
            else -> PhoneButtonCreationData(
                R.string.phone_button_label, false, R.string.phone_button_label, R.string.phone_number_label,
                number, countryCode, R.string.phone_button_description, phoneButton,
            )
        }
    }
}
