/*
 * Builds the Compose UI for a sheet of packs, where each pack is a card listing boards the user
 * can pick. renderPackSheet takes packs from AlroLinViewModel and shows a spinner while that list
 * is empty. It lays each pack out through renderPackContent inside a LazyColumn, under a sticky
 * header whose look follows the scroll position. renderPackContent draws every board with
 * renderBoardItem, then counts boards in the SmallSize state to label and enable its submit
 * button. Board toggles are handed down as viewModel::onBoardCheckedChanged, and submitting calls
 * viewModel.submitPack with the pack's id.
 */
@file:JvmName("PackDialogs")

package app.alrolin

import app.content.activation.Alignment as ActivationAlignment
import app.content.activation.AlroLinBoardModel
import app.content.activation.AlroLinPackModel
import app.content.activation.Sizing
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.selnenia.blisskeyboard.R
import components.PrimaryButton
import coil.compose.AsyncImage
import util.coloredShadow
import unnamed.BoardDescriptionTextStyle
import unnamed.BoardItemBackground
import unnamed.BodyTextStyle
import unnamed.HintTextStyle
import unnamed.LoadingIndicatorColor
import unnamed.PackCardBackground
import unnamed.PackTitleTextStyle
import unnamed.SubmitDisabledColor
import unnamed.SubmitEnabledColor

/**
 * Draws one board as a 70.dp row: a rounded label on the left holding emoji and title, and, when
 * showCheckbox is set, a state icon on the right. The label carries weight 10 and the spacer 0.7,
 * so once the unweighted icon is measured, the rest of the width splits about 93% to 7%. Without
 * the checkbox, the label is the only weighted child and fills the whole row.
 */
@Composable
fun renderBoardItem(
    boardItem: AlroLinBoardModel,
    showCheckbox: Boolean,
    onBoardCheckedChanged: (String, Boolean) -> Unit
) {
    // Starts as a plain Modifier and gains a click handler below only when the board's state
    // allows toggling; otherwise the icon is shown but does not react.
    var checkboxModifier: Modifier = Modifier
    // Item Row
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 7.5.dp)
            .height(70.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left side
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .background(BoardItemBackground, RoundedCornerShape(22.dp))
                .padding(horizontal = 15.dp, vertical = 0.dp)
                .alpha(if (boardItem.state != Sizing.LargeSize.instance) 1.0f else 0.5f)
                .weight(10f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null emoji or title becomes empty text. The label row around them fades to 0.5
            // alpha only for LargeSize boards, which is also the state that gets the unchecked
            // icon.
            Text(
                text = boardItem.iconEmoji ?: "",
                modifier = Modifier.size(width = 20.dp, height = 24.dp),
                maxLines = 1
            )
            Text(
                text = boardItem.title ?: "",
                modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                maxLines = 2,
                style = BoardDescriptionTextStyle
            )
        }

        // Right side
        if (showCheckbox) {
            Spacer(modifier = Modifier.weight(0.7f))
            // Sizing is a Java interface, so MediumSize takes the else branch.
            val iconRes = when (boardItem.state) {
                // SmallSize gets the checked icon, and it is also the state renderPackContent
                // counts as selected.
                Sizing.LargeSize.instance -> R.drawable.ic_pack_board_unchecked
                Sizing.SmallSize.instance -> R.drawable.ic_pack_board_checked
                else -> R.drawable.ic_pack_board_added
            }
            // Boards in the MediumSize state cannot be toggled
            if (boardItem.state != Sizing.MediumSize.instance) {
                // composed lets each element remember its own MutableInteractionSource, and
                // indication = null turns off the press feedback. PackStateAction receives both
                // the callback and this board item.
                checkboxModifier = checkboxModifier.composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = PackStateAction(onBoardCheckedChanged, boardItem)
                    )
                }
            }
            // For a MediumSize board no clickable was added, so its icon, chosen by the else
            // branch, stays inert.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "Checkbox",
                modifier = checkboxModifier
            )
        }
    }
}

/**
 * Draws one pack as a card, in this order: an optional logo, a title that falls back to a string
 * resource, an add-all hint when there is more than one board, the description, the board rows and
 * a submit button. The card background uses the shape passed in by the caller.
 */
@Composable
fun renderPackContent(
    pack: AlroLinPackModel,
    shape: Shape,
    alignment: ActivationAlignment,
    onCheckChanged: (String, String, Boolean) -> Unit,
    onSubmit: () -> Unit
) {
    // Pack Content Box
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .coloredShadow(Color(0x16000000), 24.dp, 7.dp, 2.dp)
    ) {
        Column(
            modifier = Modifier
                .background(PackCardBackground, shape)
                .padding(horizontal = 20.dp, vertical = 0.dp)
        ) {
            // Logo
            pack.logoUrl?.let { logoUrl ->
                AsyncImage(
                    logoUrl,
                    "Logo",
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                )
            }

            // Pack Title
            Text(
                text = pack.title ?: stringResource(R.string.pack_default_title),
                modifier = Modifier.padding(top = 30.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = PackTitleTextStyle
            )

            // Pack Badge
            if (pack.boards.size > 1) {
                Row(
                    modifier = Modifier.padding(top = 10.dp)
                ) {
                    Text(
                        text = stringResource(R.string.pack_add_all),
                        style = HintTextStyle
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_pack_add_all_badge),
                        contentDescription = "Checkbox badge",
                        modifier = Modifier
                            .size(width = 32.dp, height = 22.dp)
                            .padding(horizontal = 5.dp, vertical = 0.dp)
                    )
                }
            }

            // Pack Description
            Text(
                text = pack.description ?: "",
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 20.dp),
                style = BodyTextStyle
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
            )

            // Checkboxes are only shown when the pack has more than one board
            val showDivider = pack.boards.size > 1
            // allSmall ends true only when every board is in the MediumSize state, and also when
            // the board list is empty; in both cases submitting is blocked.
            var allSmall = true
            for (item in pack.boards) {
                allSmall = allSmall && item.state == Sizing.MediumSize.instance
                // Each loop pass keeps its own remembered slot. The keys are onCheckChanged and
                // pack, so a new pack object or a new callback builds a fresh BoardToggleHandler,
                // while plain recompositions reuse the old one. The handler is built from the
                // pack, not from the single board, and is then passed to that board's row.
                val onBoardCheckedChanged = remember(onCheckChanged, pack) {
                    BoardToggleHandler(onCheckChanged, pack)
                }
                renderBoardItem(
                    boardItem = item,
                    showCheckbox = showDivider,
                    onBoardCheckedChanged = onBoardCheckedChanged
                )
            }

            // Example: boards in states SmallSize, SmallSize, LargeSize give checkedCount 2 and
            // allSmall false, so canSubmit is true. If every board is MediumSize, checkedCount is
            // 0 and canSubmit is false.
            val checkedCount = pack.boards.count { it.state == Sizing.SmallSize.instance }
            val canSubmit = checkedCount > 0 && !allSmall

            // Submit Button
            val text = if (checkedCount < 2) {
                // Zero or one checked board shows the generic select title, even though one
                // checked board already enables the button. From two upward, the count fills the
                // pack_add_selected format; for example, 3 checked boards pass 3.
                stringResource(R.string.pack_select_title)
            } else {
                stringResource(R.string.pack_add_selected, checkedCount)
            }
            // Color and enabled follow canSubmit alone. A disabled button never calls onSubmit.
            PrimaryButton(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 25.dp, end = 0.dp, bottom = 30.dp),
                backgroundColor = if (canSubmit) SubmitEnabledColor else SubmitDisabledColor,
                enabled = canSubmit,
                onClick = remember(onSubmit) { ActionWrapper(onSubmit) as () -> Unit }
            )
        }
    }
}

/**
 * Hosts the whole sheet: a full-size background image, a spinner while there are no packs, and a
 * LazyColumn of pack cards under a sticky header. Box draws its children in order, so the list
 * sits above the background. onDismiss and onPackSubmitted are not called here directly; they are
 * passed on to ComposedClickModifier and PacksTakenCallback.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderPackSheet(
    onPackSubmitted: (Boolean) -> Unit,
    onDismiss: () -> Unit
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same
    // object survives recomposition and is shared with other composables under that owner.
    val viewModel: AlroLinViewModel = viewModel()
    val events = viewModel.uiState
    // The context is captured once into HeaderDataProvider, because the remember that builds it
    // has no keys.
    val context = LocalContext.current
    // Pack Sheet
    Box {
        Image(
            painter = painterResource(id = R.drawable.bg_pack_sheet),
            contentDescription = "Background",
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        )

        // Loading indicator while no packs are available
        if (viewModel.packs.isEmpty()) {
            // Centred in the sheet, and removed as soon as packs holds any item.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(22.dp)
                    .align(Alignment.Center),
                color = LoadingIndicatorColor,
                strokeWidth = 2.dp
            )
        }

        // This one list state must be the one passed to LazyColumn, because it feeds both
        // scrolling and the header look. The remembered derivedStateOf recomputes HeaderData only
        // when the state it reads changes. Readers of headerData.value recompose only when that
        // result differs.
        val listState = rememberLazyListState()

        // Header appearance derived from the list scroll position
        val headerData = remember { derivedStateOf(HeaderDataProvider(context, listState) as () -> HeaderData) }

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState
        ) {
            // Created in the list scope and handed to every card, so all cards share one shape
            // instance. Each card's onSubmit submits that pack's id with a PacksTakenCallback
            // built from the view model, onDismiss and onPackSubmitted.
            val cardShape = RoundedCornerShape(24.dp)

            // Sticky header
            stickyHeader {
                // The shadow colour takes its alpha from headerShadowAlpha, so the shadow strength
                // follows scrolling. Reading headerData.value here ties this header's
                // recomposition to the derived state.
                Box(
                    modifier = Modifier.coloredShadow(
                        Color(0x16000000).copy(alpha = headerData.value.headerShadowAlpha),
                        blurRadius = 7.dp
                    )
                ) {
                    // The white fill's alpha comes from headerAlpha in the same way. The close
                    // button's click behaviour comes from ComposedClickModifier, built from the
                    // view model and onDismiss. The title uses the block form of graphicsLayer, so
                    // any state GraphicsOffsetLayer reads updates the layer without recomposing
                    // the Text.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White.copy(alpha = headerData.value.headerAlpha))
                            .padding(start = 10.dp, top = 15.dp, end = 10.dp, bottom = 10.dp)
                    ) {
                        // Close button
                        Image(
                            painter = painterResource(id = R.drawable.ic_close_button),
                            contentDescription = "Close",
                            modifier = Modifier
                                .padding(4.dp)
                                .composed(factory = ComposedClickModifier(viewModel, onDismiss) as @Composable Modifier.() -> Modifier)
                        )

                        // Title
                        Text(
                            text = stringResource(R.string.pack_added),
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .graphicsLayer(remember { GraphicsOffsetLayer(headerData) }),
                            style = BodyTextStyle
                        )
                    }
                }
            }

            // Items
            items(viewModel.packs) { pack ->
                renderPackContent(
                    pack = pack,
                    shape = cardShape,
                    alignment = events.value,
                    onCheckChanged = viewModel::onBoardCheckedChanged,
                    onSubmit = {
                        viewModel.submitPack(
                            packId = pack.id,
                            onResultCallback = PacksTakenCallback(viewModel, onDismiss, onPackSubmitted)
                        )
                    }
                )
            }
        }
    }
}
