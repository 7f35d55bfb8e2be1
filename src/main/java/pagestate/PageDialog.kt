package pagestate

/**
 * The dialog or sheet that the pages screen shows over its editor; None shows the editor alone.
 * The link kinds each open the link button dialog, the phone kinds the phone button dialog.
 */
sealed class PageDialog {
    data object None : PageDialog()
    data object Title : PageDialog()
    data object Text : PageDialog()
    data object Note : PageDialog()
    data object WebLink : PageDialog()
    data object SocialLink : PageDialog()
    data object VideoLink : PageDialog()
    data object ShopLink : PageDialog()
    data object MailLink : PageDialog()
    data object BookingLink : PageDialog()
    data object MapLink : PageDialog()
    data object MusicLink : PageDialog()
    data object DocumentLink : PageDialog()
    data object MessagingLink : PageDialog()
    data object PhoneCall : PageDialog()
    data object ContactCard : PageDialog()
    data object TextMessage : PageDialog()
    data object ButtonTypePicker : PageDialog()
    data object MediaPicker : PageDialog()
    data object Preview : PageDialog()
}
