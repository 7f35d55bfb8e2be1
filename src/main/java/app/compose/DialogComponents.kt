@file:JvmName("Components")

package app.compose

import co.selnenia.blisskeyboard.R

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import unnamed.Typography

/**
 * Wraps a plain-text description in a dialog; enabled is always passed as false, and the second
 * action defaults to an empty label and a no-op.
 */
@Composable
fun TitledDialogWithActions(
    @DrawableRes iconRes: Int,
    title: String,
    description: String,
    descriptionStyle: TextStyle = Typography.bodyStyle,
    actionFirstText: String,
    actionSecondText: String = "",
    readOnly: Boolean = false,
    onActionSecondClicked: () -> Unit = {},
    onActionFirstClicked: () -> Unit,
    onCancel: () -> Unit = {},
    onDismissed: () -> Unit,
    dismissOnClickOutside: Boolean = true,
    minWidth: Dp = 0.dp,
    minHeight: Dp = 16.dp,
) {
    // Callers of this wrapper cannot turn enabled on, since it is fixed to false here.
    DialogWithContent(
        iconRes = iconRes,
        title = title,
        description = {
            MenuTextState(message = description, style = descriptionStyle)
        },
        actionFirstText = actionFirstText,
        actionSecondText = actionSecondText,
        enabled = false,
        readOnly = readOnly,
        onActionSecondClicked = onActionSecondClicked,
        onActionFirstClicked = onActionFirstClicked,
        onDismissed = onDismissed,
        dismissOnClickOutside = dismissOnClickOutside,
        minWidth = minWidth,
        minHeight = minHeight,
        onCancel = onCancel,
    )
}

@Composable
fun DialogWithContent(
    @DrawableRes iconRes: Int,
    title: String,
    description: @Composable () -> Unit,
    actionFirstText: String,
    actionSecondText: String,
    enabled: Boolean,
    readOnly: Boolean,
    onActionSecondClicked: () -> Unit,
    onActionFirstClicked: () -> Unit,
    onCancel: () -> Unit,
    onDismissed: () -> Unit,
    dismissOnClickOutside: Boolean,
    minWidth: Dp,
    minHeight: Dp,
) {
    // Dismissal by the dialog window calls onDismissed, not onCancel. This covers back press and,
    // when dismissOnClickOutside is true, outside taps.
    Dialog(
        onDismissRequest = { onDismissed() },
        properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside),
    ) {
        // minHeight is handed to SurfaceContent as its padding, and the second action handler
        // becomes its onClick.
        SurfaceContent(
            padding = minHeight,
            enabled = enabled,
            readOnly = readOnly,
            onClick = onActionSecondClicked,
            minWidth = minWidth,
            title = title,
            description = description,
            actionFirstText = actionFirstText,
            onAction = onActionFirstClicked,
            actionSecondText = actionSecondText,
            onCancel = onCancel,
            iconRes = iconRes,
        )
    }
}

/**
 * Always uses the fixed info icon and renders the annotated description through BillingPeriod.
 */
@Composable
fun SupportDialog(
    title: String,
    description: AnnotatedString,
    actionFirstText: String,
    actionSecondText: String,
    enabled: Boolean,
    readOnly: Boolean,
    onActionSecondClicked: () -> Unit,
    onActionFirstClicked: () -> Unit,
    onCancel: () -> Unit,
    onDismissed: () -> Unit,
    dismissOnClickOutside: Boolean,
    minWidth: Dp,
    minHeight: Dp,
) {
    // The second action text and the cancel handler are not forwarded; an empty text and a no-op are used instead.
    DialogWithContent(
        iconRes = R.drawable.option_info,
        title = title,
        description = {
            BillingPeriod(info = description)
        },
        actionFirstText = actionFirstText,
        actionSecondText = "",
        enabled = enabled,
        readOnly = readOnly,
        onActionSecondClicked = onActionSecondClicked,
        onActionFirstClicked = onActionFirstClicked,
        onDismissed = onDismissed,
        dismissOnClickOutside = dismissOnClickOutside,
        minWidth = minWidth,
        minHeight = minHeight,
        onCancel = {},
    )
}
