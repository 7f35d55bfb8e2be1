/*
 * Lays out a full-width board details field and, below it, an optional row of up to two icon items
 * for templates and learn-more. Most parameters pass straight down to BoardDetailsField, with hint
 * becoming its placeholder and boardDetailsInfoUiModel becoming boardDetails, while user actions
 * travel back up through the callbacks. The extra row depends on which callbacks are supplied, and
 * whether its items show depends on isEditing and addItemEnabled.
 */
@file:JvmName("BoardDetails")

package app.board2

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.boarddetails.BoardDetailsInfoUiModel
import app.ui.buttons.SelectableIconItem
import app.effects.BoardDetailsData

@Composable
fun BoardDetailsSection(
    modifier: Modifier,
    data: BoardDetailsData,
    title: String?,
    hint: String,
    boardDetailsInfoUiModel: BoardDetailsInfoUiModel,
    isEditing: Boolean,
    itemText: String?,
    addItemEnabled: Boolean,
    onTemplateSelect: (() -> Unit)?,
    onLearnMoreSelect: (() -> Unit)?,
    onInitDeletion: () -> Unit,
    onTitleChange: (String) -> Unit,
    onShowEditPopUp: () -> Unit,
    onAddItemClick: (String) -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BoardDetailsField(
                modifier = Modifier.fillMaxWidth(),
                data = data,
                title = title,
                placeholderText = hint,
                isEditing = isEditing,
                addItemEnabled = addItemEnabled,
                boardDetails = boardDetailsInfoUiModel,
                onInitDeletion = onInitDeletion,
                onTitleChange = onTitleChange,
                onShowEditPopUp = onShowEditPopUp,
                onAddItemClick = onAddItemClick
            )
            // The row is composed only if at least one optional callback is non-null. A null
            // callback leaves its item out entirely, whereas isItemVisible only toggles items that
            // are present.
            if (onTemplateSelect != null || onLearnMoreSelect != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Hidden only in one case. With isEditing true and addItemEnabled false, the
                    // flag is false. Every other combination, for example isEditing false and
                    // addItemEnabled false, gives true. Both items share this flag, so they always
                    // show or hide together.
                    val isItemVisible = if (!addItemEnabled && isEditing) {
                        false
                    } else {
                        true
                    }
                    // The template item comes first in the row and has no icon text or extra
                    // padding.
                    onTemplateSelect?.let {
                        SelectableIconItem(
                            text = stringResource(R.string.template_label),
                            icon = R.drawable.ic_template_5,
                            visible = isItemVisible,
                            onItemSelect = onTemplateSelect
                        )
                    }
                    // The learn-more item also shows itemText beside its icon, and its 12dp start
                    // padding separates it from the template item when both are present.
                    onLearnMoreSelect?.let {
                        SelectableIconItem(
                            text = stringResource(R.string.learn_more_label),
                            icon = R.drawable.ic_tutorial,
                            iconText = itemText,
                            contentPadding = Modifier.padding(start = 12.dp),
                            visible = isItemVisible,
                            onItemSelect = onLearnMoreSelect
                        )
                    }
                }
            }
        }
    }
}
