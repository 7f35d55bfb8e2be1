/*
 * Maps each ButtonStyle to one EditorAction and writes it into the shared dialogState, which the
 * editor observes to decide what to show.
 */
package app.pages

import androidx.compose.runtime.MutableState
import app.compose2.ButtonStyle
import app.paywall.editor.EditorAction

/** Button type picker: opens the dialog that creates a button of the picked style. */
internal class SelectButtonTypeAction(
    private val dialogState: MutableState<EditorAction>,
) : (ButtonStyle) -> Unit {
    override fun invoke(style: ButtonStyle) {
        // This when is used as an expression with no else branch, so it must cover every
        // ButtonStyle. A new style will not compile until it is mapped here.
        dialogState.value = when (style) {
            ButtonStyle.ZOOM -> EditorAction.AddButtonZoom.INSTANCE
            ButtonStyle.CALENDLY -> EditorAction.AddButtonCalendly.INSTANCE
            ButtonStyle.WHATSAPP -> EditorAction.AddButtonWhatsapp.INSTANCE
            ButtonStyle.TELEGRAM -> EditorAction.AddButtonTelegram.INSTANCE
            ButtonStyle.MESSENGER -> EditorAction.AddButtonMessenger.INSTANCE
            ButtonStyle.SMS -> EditorAction.AddButtonSms.INSTANCE
            ButtonStyle.PHONE -> EditorAction.AddButtonPhone.INSTANCE
            ButtonStyle.EMAIL -> EditorAction.AddButtonEmail.INSTANCE
            ButtonStyle.PAYPAL -> EditorAction.AddButtonPaypal.INSTANCE
            ButtonStyle.VENMO -> EditorAction.AddButtonVenmo.INSTANCE
            ButtonStyle.CASHAPP -> EditorAction.AddButtonCashapp.INSTANCE
            ButtonStyle.PROPAY -> EditorAction.AddButtonPropay.INSTANCE
            // NONE opens no dialog and sends the editor back to its main pager.
            ButtonStyle.NONE -> EditorAction.MainPager.INSTANCE
            // These three styles share one action, so the link dialog cannot tell from it which
            // style was picked.
            ButtonStyle.LINK, ButtonStyle.WEBSITE, ButtonStyle.CUSTOM -> EditorAction.AddButtonLink.INSTANCE
        }
    }
}
