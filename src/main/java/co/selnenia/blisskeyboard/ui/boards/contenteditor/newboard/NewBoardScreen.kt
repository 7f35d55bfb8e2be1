/*
 * Renders the form for creating a board: a dismiss/done bar, a tappable emoji beside a single-line
 * name field, an add-members image and a link-sharing switch. The only state the screen keeps is
 * the name field's text and cursor. Board name, emoji and joining flag come from the caller, and
 * each user action is reported back through a callback. What is shown changes only when the caller
 * passes new values.
 */
package co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard

import co.selnenia.blisskeyboard.R
import app.ui.loadinginput.LoadingInputField
import components.AutoSizeText
import app.dropdown.DismissDoneBar
import unnamed.AppTextStyles
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NewBoardScreen(
    modifier: Modifier = Modifier,
    boardName: String,
    boardEmoji: String,
    allowJoining: Boolean,
    onBoardNameChanged: (String) -> Unit,
    onEmojiPick: () -> Unit,
    onAddEditor: () -> Unit,
    onDismissClick: () -> Unit,
    onDoneEditingClick: () -> Unit,
    onAllowJoiningToggle: () -> Unit,
) {
    // remember has no key, so boardName seeds the field only on the first composition, and later
    // boardName values passed in do not replace what the field shows. The selection is collapsed
    // at the end of the text, so for "Test name" the cursor starts at offset 9.
    var nameState by remember {
        mutableStateOf(TextFieldValue(boardName, TextRange(boardName.length)))
    }

    Box(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            DismissDoneBar(
                onDismissClick = onDismissClick,
                onDoneClick = onDoneEditingClick,
            )
            Row(
                Modifier
                    .padding(top = 47.dp)
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = boardEmoji,
                    modifier = Modifier
                        // Clickable without ripple indication
                        .composed {
                            // remember must run inside a composition, which composed supplies,
                            // giving this element its own MutableInteractionSource. Because
                            // clickable comes before padding(end = 15.dp), the 15dp gap before the
                            // name field is part of the tap area.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onEmojiPick() }
                        }
                        .padding(end = 15.dp),
                    style = AppTextStyles.regular.copy(fontSize = 20.sp)
                )
                // nameState is updated before the callback so the cursor and selection survive
                // recomposition, while the caller receives only the plain text. The keyboard's
                // Done action calls the same onDoneEditingClick as the top bar's done button.
                LoadingInputField(
                    modifier = Modifier.fillMaxWidth(),
                    value = nameState,
                    label = stringResource(R.string.board_name),
                    30,
                    false,
                    singleLine = true,
                    AppTextStyles.input.copy(fontSize = 24.sp),
                    AppTextStyles.hint.copy(fontSize = 24.sp),
                    ImeAction.Done,
                    null,
                    onValueChange = {
                        nameState = it
                        onBoardNameChanged(it.text)
                    },
                    { onDoneEditingClick() },
                )
            }
            Text(
                text = stringResource(R.string.curate_your_board),
                modifier = Modifier
                    .padding(top = 60.dp)
                    .padding(horizontal = 20.dp),
                style = AppTextStyles.title
            )
            Image(
                painter = painterResource(R.drawable.ic_add_person),
                contentDescription = "Add members",
                modifier = Modifier
                    .padding(top = 10.dp)
                    .padding(horizontal = 20.dp)
                    // Clickable without ripple indication
                    .composed {
                        // The outer top and horizontal padding lies outside the tap target, while
                        // the background and the 15dp inner padding lie inside it, so the whole
                        // rounded tile responds to taps.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onAddEditor() }
                    }
                    .background(colorResource(2131099677), RoundedCornerShape(20.dp))
                    .padding(15.dp)
            )

            Text(
                text = stringResource(R.string.people_can_join),
                modifier = Modifier
                    .padding(top = 30.dp)
                    .padding(horizontal = 20.dp),
                style = AppTextStyles.title
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // weight(1f) gives the label all the width the Switch leaves, so a long label is
                // held to two lines within that space and cannot push the switch off the row.
                AutoSizeText(
                    stringResource(R.string.link_sharing),
                    Modifier.weight(1f),
                    fontSize = 16.sp,
                    maxLines = 2,
                    style = AppTextStyles.body
                )
                // The new checked value passed to onCheckedChange is ignored, and the switch shows
                // only allowJoining. It flips only when the caller supplies a changed allowJoining
                // after onAllowJoiningToggle runs.
                Switch(
                    checked = allowJoining,
                    onCheckedChange = { onAllowJoiningToggle() },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = colorResource(2131100499),
                        checkedTrackColor = Color(0xFF2196F3),
                        uncheckedThumbColor = colorResource(2131100541),
                        uncheckedTrackColor = Color(0xFF000000)
                    )
                )
            }
        }
    }
}

@Composable
fun NewBoardScreenPreview() {
    // Passes fixed sample values and no-op callbacks, so taps have no effect. The exception is
    // typing in the name field, which still updates the screen's local nameState.
    NewBoardScreen(
        boardName = "Test name",
        boardEmoji = "\uD83D\uDE0A",
        allowJoining = true,
        onBoardNameChanged = {},
        onEmojiPick = {},
        onAddEditor = {},
        onDismissClick = {},
        onDoneEditingClick = {},
        onAllowJoiningToggle = {}
    )
}
