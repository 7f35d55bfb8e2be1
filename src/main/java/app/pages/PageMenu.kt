package app.pages

import app.actionbutton.ActionButtonItemUiModel
import app.ui.loadinginput.emailButton
import app.ui.loadinginput.messengerButton
import app.ui.loadinginput.phoneButton
import app.ui.loadinginput.smsButton
import app.ui.loadinginput.telegramButton
import app.ui.loadinginput.whatsappButton

/** Sets of page buttons that an info sheet pictures. Menu2 holds the contact buttons. */
enum class PageMenu(val buttons: () -> List<ActionButtonItemUiModel>) {
    Menu2({ listOf(whatsappButton, messengerButton, telegramButton, phoneButton, smsButton, emailButton) }),
}
