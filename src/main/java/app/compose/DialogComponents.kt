/*
 * Builds the app's modal dialogs in Compose. TitledDialogWithActions, SupportDialog and
 * DialogComponents.ActionDialog all end in DialogWithContent, which opens a platform Dialog that
 * shows SurfaceContent. The callers differ mainly in how they fill the description slot (plain
 * text through MenuTextState, annotated text through BillingPeriod) and in which flags they fix.
 * SurfaceContent stacks the icon, title, description and an end-aligned row of actions, and it can
 * lay a corner action over them inside a Box. The file-level JvmName exposes the top-level
 * functions to Java as static members of Components.
 */
@file:JvmName("Components")

package app.compose

import co.selnenia.blisskeyboard.R

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import unnamed.ColorTokens
import unnamed.Typography

/**
 * A dialog with a plain-text description. It fixes enabled to false, so SurfaceContent never draws
 * the corner action. If actionSecondText keeps its empty default, SurfaceContent leaves out the
 * second button.
 */
@Composable
@JvmName("TitledDialogWithActions")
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
    // The description string is wrapped into MenuTextState with descriptionStyle. This lets a
    // caller restyle only the body text and leave the title and buttons as they are.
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

/**
 * This function has no defaults, so each caller must decide every flag and handler explicitly. The
 * convenience wrappers above and below are where the defaults live.
 */
@Composable
@JvmName("DialogWithContent")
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
    // onDismissRequest fires on back press, and on a tap outside only while dismissOnClickOutside
    // is true. It calls onDismissed but does not hide the dialog itself, so the caller must stop
    // composing it.
    Dialog(
        onDismissRequest = { onDismissed() },
        properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside),
    ) {
        // The handler names change here: onActionSecondClicked becomes onClick and
        // onActionFirstClicked becomes onAction. Keep this mapping in mind when editing
        // SurfaceContent.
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
 * A dialog with the fixed info icon and an AnnotatedString description, rendered through
 * BillingPeriod.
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
    // The second action text and the cancel handler are forwarded as given.
    DialogWithContent(
        iconRes = R.drawable.option_info,
        title = title,
        description = {
            BillingPeriod(info = description)
        },
        actionFirstText = actionFirstText,
        actionSecondText = actionSecondText,
        enabled = enabled,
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

/**
 * The dialog's card: icon, title and description over one or two text actions. The first action
 * runs onAction (disabled while readOnly); the second shows only when its text is not empty and
 * runs onClick; while enabled, a close action in the top end corner runs onCancel.
 */
@Composable
fun SurfaceContent(
    padding: Dp,
    enabled: Boolean,
    readOnly: Boolean,
    onClick: () -> Unit,
    minWidth: Dp,
    title: String,
    description: @Composable () -> Unit,
    actionFirstText: String,
    onAction: () -> Unit,
    actionSecondText: String,
    onCancel: () -> Unit,
    @DrawableRes iconRes: Int,
) {
    // fillMaxWidth comes before the horizontal padding, so the padding insets the card from both
    // sides. For example, in a 360dp-wide space with 16dp padding the card is 328dp wide.
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = padding).widthIn(min = minWidth),
        shape = RoundedCornerShape(19.dp),
        color = ColorTokens.surface,
    ) {
        // The Box lets the corner action overlay the column at TopEnd without taking up space in
        // the layout.
        Box {
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon has a null content description, so accessibility services skip it and
                // the title carries the meaning.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                )
                Text(
                    text = title,
                    style = Typography.dialogTitle,
                    modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp),
                )
                // The description slot supplies its own padding. Both providers in this file use
                // 20dp at start and end and 15dp on top, which matches the title.
                description()
                // With Arrangement.End the first action always sits at the end edge. The second
                // action is declared first, so it appears before the first action.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // An empty text means there is no second action. ActionDialog maps
                    // isActionSecondVisible = false onto an empty string to reach this branch.
                    if (actionSecondText.isNotEmpty()) {
                        TextButton(onClick = onClick) {
                            Text(text = actionSecondText, style = Typography.dialogSecondaryButton)
                        }
                    }
                    // The style sets an explicit colour, so the text would not take on the
                    // button's disabled look by itself. For that reason readOnly both disables the
                    // button and switches the colour to Secondary.
                    TextButton(onClick = onAction, enabled = !readOnly) {
                        Text(
                            text = actionFirstText,
                            style = Typography.dialogButton.copy(
                                color = if (readOnly) ColorTokens.Secondary else ColorTokens.primaryColor
                            ),
                        )
                    }
                }
            }
            // enabled controls only the corner action. It is placed after the Column so that it is
            // drawn on top of it.
            if (enabled) {
                TextButton(onClick = onCancel, modifier = Modifier.align(Alignment.TopEnd)) {
                    Text(text = "\u2715", style = Typography.dialogSecondaryButton)
                }
            }
        }
    }
}

/** A dialog's plain-text description in the given style. */
@Composable
fun MenuTextState(message: String, style: TextStyle) {
    // The same padding as the title keeps the description aligned under it.
    Text(
        text = message,
        style = style,
        modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp),
    )
}

/** A dialog's annotated description (links and bold parts kept) in the message style. */
@Composable
fun BillingPeriod(info: AnnotatedString) {
    // This uses the same padding as MenuTextState, so plain and annotated descriptions line up the
    // same way.
    Text(
        text = info,
        style = Typography.dialogMessage,
        modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp),
    )
}

/**
 * A namespace for the dialog builder that callers reach as DialogComponents.ActionDialog rather
 * than as a top-level function.
 */
object DialogComponents {

    /**
     * Icon, title and subtitle over a first action and an optional second one. The subtitle is
     * shown in the alert colour while showSubAlert is set; the second action shows only while
     * isActionSecondVisible is set.
     */
    @Composable
    fun ActionDialog(
        @DrawableRes dialogIconRes: Int,
        titleValue: String,
        subtitleValue: String,
        actionFirstText: String,
        actionSecondText: String = "",
        showSubAlert: Boolean = false,
        onActionSecondClicked: () -> Unit = {},
        onActionFirstClicked: () -> Unit,
        onDismissed: () -> Unit,
        isActionSecondVisible: Boolean = true,
    ) {
        // This fixes the remaining flags: no corner action, never read-only, a tap outside
        // dismisses, and no minimum width. The 16dp value matches TitledDialogWithActions'
        // default.
        DialogWithContent(
            iconRes = dialogIconRes,
            title = titleValue,
            description = {
                MenuTextState(
                    message = subtitleValue,
                    style = if (showSubAlert) {
                        // copy keeps the rest of dialogMessage and changes only the colour, so
                        // alert and normal subtitles differ in colour alone.
                        Typography.dialogMessage.copy(color = ColorTokens.errorColor())
                    } else {
                        Typography.dialogMessage
                    },
                )
            },
            actionFirstText = actionFirstText,
            actionSecondText = if (isActionSecondVisible) actionSecondText else "",
            enabled = false,
            readOnly = false,
            onActionSecondClicked = onActionSecondClicked,
            onActionFirstClicked = onActionFirstClicked,
            onCancel = {},
            onDismissed = onDismissed,
            dismissOnClickOutside = true,
            minWidth = 0.dp,
            minHeight = 16.dp,
        )
    }
}
