/*
 * Renders one row of a lazy chat list. It takes the message at index, works out a top padding from
 * its type and its neighbours, and then calls the fragment drawing method picked by the type's
 * ordinal. Clickable rows send the message's payload, or its detail for the second button of a
 * two-button row, to the fragment's view model through onButtonPress. The row is read from items
 * but neighbours are read from messages, so both lists must share the same indices.
 */
package app.chatbot

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chatbot.model.ButtonType
import app.chatbot.model.ChatMessage

@Composable
fun ChatItemRenderer(
    scope: LazyItemScope,
    index: Int,
    items: List<ChatMessage>,
    messages: SnapshotStateList<ChatMessage>,
    fragment: SimulatorFragment,
) {
    val message: ChatMessage = items[index]
    val type: ButtonType = message.type
    // A null text becomes an empty string, so every text-taking renderer gets a non-null label.
    val text: String = message.text?.toString() ?: ""

    val isBubbleType = type == ButtonType.USER_TEXT_BUBBLE ||
        type == ButtonType.USER_IMAGE ||
        type == ButtonType.USER_PDF ||
        type == ButtonType.USER_VIDEO ||
        type == ButtonType.USER_VOICE

    // A chained message closes its group when it is the final message or the next one is not
    // chained; for chained flags [true, true, false], index 1 is last in group and index 0 is not.
    // The next element is read only when index is not lastIndex, so it never reads past the end.
    val isLastInGroup = message.isChained && (
        index == messages.lastIndex || !messages[index + 1].isChained
    )
    // Avatar photo gets 0dp, avatar name or role 5dp, a chained message after a chained one 5dp, a
    // user bubble right after another user bubble 5dp, a divider 20dp and anything else 15dp. For
    // example, a USER_IMAGE after a USER_TEXT_BUBBLE gets 5dp, and the first USER_IMAGE after a
    // peer message gets 15dp.
    val msgTopOffset: androidx.compose.ui.unit.Dp = (if (type == ButtonType.AVATAR_PHOTO) 0
        else if (type == ButtonType.AVATAR_NAME || type == ButtonType.AVATAR_ROLE) 5
        else if (message.isChained && index > 0 && messages[index - 1].isChained) 5
        else if (isBubbleType) {
            // The index > 0 guard keeps the first row from reading messages[-1].
            if (index > 0 && (messages[index - 1].type == ButtonType.USER_TEXT_BUBBLE ||
                messages[index - 1].type == ButtonType.USER_IMAGE ||
                messages[index - 1].type == ButtonType.USER_PDF ||
                messages[index - 1].type == ButtonType.USER_VIDEO ||
                messages[index - 1].type == ButtonType.USER_VOICE)) 5
            else if (type == ButtonType.DIVIDER_SIMPLE) 20 else 15
        } else if (type == ButtonType.DIVIDER_SIMPLE) 20 else 15
    ).dp

    // remember is keyed on the scope and offset, so this padding follows the current offset.
    val modifier = remember(scope, msgTopOffset) { with(scope) { Modifier.fillParentMaxWidth() }.padding(top = msgTopOffset) }

    // Branches follow the declaration order of ButtonType.
    when (type.ordinal) {
        // Inserting or reordering ButtonType entries shifts which renderer each type reaches, and
        // any ordinal past 19 lands in the throwing else branch.
        0 ->
            fragment.showAvatarPhoto(modifier)
        1 ->
            fragment.showTitle(modifier)
        2 ->
            fragment.showSubtitle(modifier)
        3 ->
            fragment.showMessageWithContent(modifier, isLastInGroup)
        4 ->
            fragment.showClickableMessage(modifier, text, {}, isLastInGroup)
        5 ->
            fragment.showSelfMessage(modifier, isLastInGroup)
        6 ->
            fragment.showNoticeMessage(modifier, isLastInGroup)
        7 ->
            fragment.showSystemMessage(modifier, isLastInGroup)
        8 ->
            fragment.showPeerMessage(modifier, isLastInGroup)
        9 ->
            fragment.showGiftMessage(modifier, isLastInGroup)
        10 ->
            fragment.showOtherMessage(modifier, isLastInGroup)
        // The editable row's action sends the message payload, and message.editable is passed
        // through to control whether it can be edited.
        11 ->
            fragment.showEditableText(modifier, text, {
                fragment.viewModel.onButtonPress(message.payload)
            }, message.editable)
        12 ->
            fragment.showClickableText(modifier, text) {
                fragment.viewModel.onButtonPress(message.payload)
            }
        13 -> {
            // The hint supplies the second button's label and becomes empty when null.
            val hintStr: String = message.hint?.toString() ?: ""
            // The first button sends payload and the second sends detail, so one message can lead
            // to two different view model actions.
            fragment.showTwoButtonRow(modifier, text, hintStr, {
                fragment.viewModel.onButtonPress(message.payload)
            }, {
                fragment.viewModel.onButtonPress(message.detail)
            })
        }
        14 ->
            fragment.showIconImage(modifier)
        15 ->
            fragment.showMicImage(modifier)
        16 ->
            fragment.showAltIconImage(modifier)
        17 ->
            fragment.showWarningImage(modifier)
        18 ->
            fragment.showDivider(modifier)
        19 ->
            fragment.showTextRow(modifier, text)
        else ->
            throw NoWhenBranchMatchedException()
    }
}
