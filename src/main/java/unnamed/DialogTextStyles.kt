package unnamed

import androidx.compose.ui.graphics.Color

// Text of the connection dialogs, from the kit's dialog styles: the title, and the actions under
// it. A destructive confirm (disconnect) takes the warning colour so it stands apart.

val dialogTitleTextStyle = Typography.dialogTitle

val dialogConfirmTextStyle = Typography.dialogButton.copy(color = AppColors.LoadingIndicator)

val dialogWarningTextStyle = Typography.dialogButton.copy(color = Color(0xFFC62828))

val dialogCancelTextStyle = Typography.dialogSecondaryButton
