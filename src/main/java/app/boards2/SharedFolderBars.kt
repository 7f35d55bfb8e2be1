package app.boards2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.boards.destination.HeaderState
import co.selnenia.blisskeyboard.R

/** The bar under a shared folder's selection: adds the selected items to one of the user's boards. */
@Composable
fun AddToBoardBar(modifier: Modifier, onAdd: () -> Unit, isCopyActionBlocked: Boolean) {
    Box(modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        Button(onClick = onAdd, modifier = Modifier.fillMaxWidth().height(48.dp)) {
            // A blocked copy still answers the tap (with the upsell), marked by its label.
            Text(stringResource(R.string.add_to_boards) + if (isCopyActionBlocked) " \uD83D\uDD12" else "")
        }
    }
}

/** Shown when the link's folder or page could not be loaded, with a retry. */
@Composable
fun BoardErrorContent(modifier: Modifier, onRetry: () -> Unit) {
    Column(modifier.padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(stringResource(R.string.an_error_occured), fontSize = 16.sp)
        Spacer(Modifier.height(12.dp))
        Button(onClick = onRetry) { Text(stringResource(R.string.try_again)) }
    }
}

/**
 * The header of a shared folder: back, the title, and while items may be picked, "select all" (and
 * in selection the selected count and a cancel).
 */
@Composable
fun BoardHeader(
    modifier: Modifier,
    title: String,
    buttonAlpha: Float,
    showActions: Boolean,
    headerState: HeaderState,
    selectedCount: Int,
    onBack: () -> Unit,
    onSelectAll: () -> Unit,
    onClearSelection: () -> Unit,
) {
    Row(modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBack, modifier = Modifier.alpha(buttonAlpha), enabled = buttonAlpha > 0f) { Text("\u2190", fontSize = 20.sp) }
        Text(
            if (headerState == HeaderState.ACTIVE) "$selectedCount ${stringResource(R.string.selected)}" else title,
            Modifier.weight(1f),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (showActions && headerState != HeaderState.HIDDEN) {
            TextButton(onClick = onSelectAll) { Text(stringResource(R.string.select_all)) }
            if (headerState == HeaderState.ACTIVE) {
                TextButton(onClick = onClearSelection) { Text(stringResource(R.string.cancel)) }
            }
        }
    }
}

/** The board limit is reached: the plan's limit, an upgrade and a dismiss. */
@Composable
fun BoardLimitDialog(modifier: Modifier, boardLimit: Int, onUpgrade: () -> Unit, onDismiss: () -> Unit) {
    Column(modifier.background(Color.White, RoundedCornerShape(16.dp)).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.board_limit_title), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.board_limit_message, boardLimit.toString()))
        Spacer(Modifier.height(16.dp))
        Button(onClick = onUpgrade, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.board_limit_button)) }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
    }
}

/**
 * The banner under a shared board's folder: its icon and title, and a button that copies the board
 * when copying is on offer, or else joins it.
 */
@Composable
fun JoinBoardBanner(
    modifier: Modifier,
    icon: String,
    title: String,
    isCopyAllowed: Boolean,
    isCopyAvailable: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier.background(Color(0xFFF2F2F7), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(icon, fontSize = 28.sp)
        Spacer(Modifier.width(12.dp))
        Text(title, Modifier.weight(1f), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
        Button(onClick = onClick) {
            Text(
                if (isCopyAvailable) stringResource(R.string.copy_board) + if (isCopyAllowed) "" else " \uD83D\uDD12"
                else stringResource(R.string.join_board)
            )
        }
    }
}
