/*
 * Builds the Compose top bars and item action rows for the app's screens: each bar lays out a row
 * or box of icons around a title and reports taps only through the lambdas it is given. Apart from
 * remembered interaction sources, the only state the bars hold is a menu-open flag. MoreMenu and
 * ItemActionBar keep that flag in remembered state, while ItemActionBarWithStates takes a
 * MutableState that the caller owns and can read back with isMenuOpen. The two item action bars
 * decide which actions appear from four ParcelableQuotaStatus values and put copy, move and delete
 * into an overflow dropdown. Every dropdown entry closes its menu before it calls its callback.
 */
@file:JvmName("ToolbarActions")

package app.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.actionbutton.ActionButtonItemUiModel
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import co.selnenia.blisskeyboard.R
import unnamed.AppColors
import unnamed.AppTextStyles

/**
 * Fixed 56dp bar with a back icon at the start, a centered title taken from a string resource id,
 * and a more icon at the end. Both icons forward taps to onBack and onMore without any ripple.
 */
@Composable
fun BackAndMoreBar(modifier: Modifier = Modifier, title: Int, onBack: () -> Unit, onMore: () -> Unit) {
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 15.dp).height(56.dp)) {
        Image(
            painter = painterResource(R.drawable.ic_nav_back),
            contentDescription = "Back",
            modifier = Modifier.align(Alignment.CenterStart).composed {
                // composed lets remember run inside the modifier, so this icon keeps its own
                // interaction source across recompositions. indication = null means a tap gives no
                // visual feedback. The other composed clickables in this file follow the same
                // pattern.
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = { onBack() })
            }
        )
        // title is a resource id resolved during composition, so a caller must pass a valid string
        // resource and not literal text.
        Text(text = stringResource(title), modifier = Modifier.padding(8.dp).align(Alignment.Center), style = AppTextStyles.toolbarTitle)
        Image(
            painter = painterResource(R.drawable.ic_toolbar_more),
            contentDescription = "More",
            modifier = Modifier.align(Alignment.CenterEnd).padding(start = 24.dp).align(Alignment.Center).composed {
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = { onMore() })
            }
        )
    }
}

/**
 * Same layout as BackAndMoreBar, but the caller chooses the leading icon. The trailing icon opens
 * a dropdown of menuItems, and each string serves both as the row label and as the value handed to
 * onItemSelected.
 */
@Composable
fun MoreMenu(
    modifier: Modifier = Modifier,
    icon: Int,
    title: Int,
    menuItems: List<String>,
    onBack: () -> Unit,
    onItemSelected: (String) -> Unit = {}
) {
    // The open flag is remembered for this call site only. It resets to closed when the bar leaves
    // composition, and callers cannot see or change it.
    val expanded = remember { mutableStateOf(false) }
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 15.dp).height(56.dp)) {
        Image(
            painter = painterResource(icon),
            contentDescription = "Back",
            modifier = Modifier.align(Alignment.CenterStart).composed {
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = { onBack() })
            }
        )
        Text(text = stringResource(title), modifier = Modifier.padding(8.dp).align(Alignment.Center), style = AppTextStyles.toolbarTitle)
        // An empty menuItems list removes both the more icon and the dropdown, so the bar then has
        // only the leading icon and the title.
        if (menuItems.isNotEmpty()) {
            // The inner Box is the parent that DropdownMenu anchors to, so the menu opens next to
            // the more icon rather than at the bar's start.
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                Image(
                    painter = painterResource(R.drawable.ic_more_menu),
                    contentDescription = "More",
                    modifier = Modifier.padding(start = 24.dp).align(Alignment.Center).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 16.dp),
                        onClick = { expanded.value = true }
                    )
                )
                // Tapping outside the menu or pressing back closes it without calling
                // onItemSelected.
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    // Duplicate strings each get their own row but report the same value, so the
                    // caller cannot tell which one was tapped.
                    menuItems.forEach { item ->
                        DropdownMenuItem(onClick = {
                            expanded.value = false
                            onItemSelected(item)
                        }) {
                            Text(text = item)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Bar with fixed resources: a dismiss icon, a fixed title string and a done icon. Unlike the 56dp
 * bars, its height follows its tallest child plus the 16dp top padding.
 */
@Composable
fun DismissDoneBar(onDismissClick: () -> Unit, onDoneClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 15.dp)) {
        Image(
            painter = painterResource(R.drawable.ic_dismiss),
            contentDescription = "Close",
            modifier = Modifier.align(Alignment.CenterStart).composed {
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = { onDismissClick() })
            }
        )
        Text(text = stringResource(R.string.done_bar_title), modifier = Modifier.align(Alignment.Center), style = AppTextStyles.toolbarTitle)
        Image(
            painter = painterResource(R.drawable.ic_done),
            contentDescription = "Done",
            modifier = Modifier.align(Alignment.CenterEnd).composed {
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = { onDoneClick() })
            }
        )
    }
}

/**
 * Row bar whose side icons come from ToolbarIcon entries. An entry with a null iconRes is simply
 * not drawn. The left icon calls onDismissClick and the right icon calls onDoneClick, whichever
 * entries are passed.
 */
@Composable
fun TitledCloseDoneBar(
    modifier: Modifier,
    title: String = "",
    style: TextStyle = AppTextStyles.toolbarTitleSecondary,
    leftIcon: ToolbarIcon = ToolbarIcon.Close,
    rightIcon: ToolbarIcon,
    onDismissClick: () -> Unit,
    onDoneClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onSecondaryDismiss: () -> Unit = {}
) {
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val menuExpanded = remember { mutableStateOf(false) }
        // When the left entry has no icon, the title starts at the row's start edge plus its own
        // 25dp padding.
        leftIcon.iconRes?.let { iconRes ->
            Image(
                painter = painterResource(iconRes),
                contentDescription = "Close",
                modifier = Modifier.align(Alignment.Top).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 20.dp),
                    onClick = { onDismissClick() }
                )
            )
        }
        // weight(1f) gives the title all the width left between the icons. This keeps the right
        // icon pinned to the end even when the title is short or empty.
        Text(text = title, modifier = Modifier.padding(start = 25.dp).weight(1f), textAlign = TextAlign.Start, style = style)
        // align(Alignment.Top) on both icons overrides the row's CenterVertically, so the icons
        // sit at the top of the 56dp row while the title stays centered.
        rightIcon.iconRes?.let { iconRes ->
            Image(
                painter = painterResource(iconRes),
                contentDescription = "Done",
                modifier = Modifier.align(Alignment.Top).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 20.dp),
                    onClick = { onDoneClick() }
                )
            )
        }
    }
}

/**
 * Box bar with a dismiss icon, a centered title string and an optional done icon. When showDone is
 * false, the done icon and its tap target are not composed at all.
 */
@Composable
fun TitleWithDoneBar(modifier: Modifier = Modifier, title: String, showDone: Boolean, onDoneClick: () -> Unit, onDismissClick: () -> Unit) {
    Box(modifier = modifier.fillMaxWidth().height(56.dp)) {
        // The padding comes before clickable, so the 20dp end gap is spacing and not part of the
        // tap area.
        Image(
            painter = painterResource(R.drawable.ic_dismiss),
            contentDescription = "Close",
            modifier = Modifier.align(Alignment.CenterStart).padding(end = 20.dp).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = 20.dp),
                onClick = { onDismissClick() }
            )
        )
        Text(text = title, modifier = Modifier.align(Alignment.Center), textAlign = TextAlign.Start, style = AppTextStyles.toolbarTitle)
        if (showDone) {
            Image(
                painter = painterResource(R.drawable.ic_done),
                contentDescription = "Done",
                modifier = Modifier.align(Alignment.CenterEnd).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 20.dp),
                    onClick = { onDoneClick() }
                )
            )
        }
    }
}

/**
 * Row bar whose title itself is tappable and calls onEditClick. showClose adds a leading dismiss
 * icon, and editable adds a trailing done icon. The two flags are independent, so either icon can
 * appear alone.
 */
@Composable
fun EditableTitleBar(
    modifier: Modifier,
    title: String = "",
    editable: Boolean,
    showClose: Boolean,
    onEditClick: () -> Unit = {},
    onDoneClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showClose) {
            Image(
                painter = painterResource(R.drawable.ic_dismiss),
                contentDescription = "Close",
                modifier = Modifier.align(Alignment.CenterVertically).padding(end = 20.dp).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 20.dp),
                    onClick = { onDismissClick() }
                )
            )
        }
        // An empty title switches to the secondary style; any other text uses the editable-title
        // style. The title's tap gives no visual feedback.
        Text(
            text = title,
            modifier = Modifier.composed {
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = { onEditClick() })
            },
            textAlign = TextAlign.Start,
            style = if (title.isEmpty()) AppTextStyles.toolbarTitleSecondary else AppTextStyles.editableTitle
        )
        // The weighted Spacer takes all leftover width. The title therefore stays next to the
        // close icon and the done icon sits at the far end, so SpaceBetween never has spare room
        // to spread.
        Spacer(modifier = Modifier.width(5.dp).weight(1f))
        if (editable) {
            Image(
                painter = painterResource(R.drawable.ic_done),
                contentDescription = "Done",
                modifier = Modifier.align(Alignment.CenterVertically).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 20.dp),
                    onClick = { onDoneClick() }
                )
            )
        }
    }
}

/**
 * Light-gray 56dp bar for one item: back icon, single-line title, edit and share icons, and an
 * overflow menu. Which edit, copy, move and delete actions appear depends on the four quota
 * states.
 */
@Composable
fun ItemActionBar(
    editState: ParcelableQuotaStatus,
    copyState: ParcelableQuotaStatus,
    moveState: ParcelableQuotaStatus,
    deleteState: ParcelableQuotaStatus,
    title: String,
    onDismissClick: () -> Unit,
    onEditClick: () -> Unit,
    onShareClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onCopyClick: () -> Unit,
    onMoveClick: () -> Unit
) {
    // The menu flag is local and remembered here, unlike ItemActionBarWithStates, where the caller
    // supplies it.
    var showMenu by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.background(Color.LightGray, RectangleShape).fillMaxWidth().padding(horizontal = 16.dp).height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping the back arrow calls onDismissClick.
        Image(
            painter = painterResource(R.drawable.ic_nav_back),
            contentDescription = "Edit",
            modifier = Modifier.align(Alignment.CenterVertically).composed {
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = { onDismissClick() })
            }
        )
        // An empty title falls back to the untitled string resource. ifEmpty is inline, which is
        // why a composable call is allowed inside its lambda.
        val displayTitle = title.ifEmpty { stringResource(R.string.untitled_page_title) }
        // weight plus maxLines = 1 with ellipsis makes a long title truncate rather than push the
        // action icons off the bar.
        Text(
            text = displayTitle,
            modifier = Modifier.weight(1f).padding(start = 20.dp, end = 5.dp).fillMaxWidth(),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyles.itemTitle
        )
        Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            // An action is shown while it is allowed or while it is Premium. Otherwise it
            // disappears from the bar.
            if (editState.isAllowed || editState is ParcelableQuotaStatus.ParcelablePremium) {
                // Only ParcelableAllowed gets the plain edit drawable. Premium, and any other
                // state that passes the visibility check, gets the premium variant.
                Image(
                    painter = painterResource(if (editState is ParcelableQuotaStatus.ParcelableAllowed) R.drawable.ic_item_edit else R.drawable.ic_item_edit_premium),
                    contentDescription = "Edit",
                    modifier = Modifier.align(Alignment.CenterVertically).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 20.dp),
                        onClick = { onEditClick() }
                    )
                )
            }
            // Share has no quota state, so it always appears and always calls onShareClick.
            Image(
                painter = painterResource(R.drawable.ic_share),
                contentDescription = "Share",
                modifier = Modifier.align(Alignment.CenterVertically).padding(start = 24.dp).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 20.dp),
                    onClick = { onShareClick() }
                )
            )
            // Example: with copy Premium, move neither allowed nor Premium, and delete allowed,
            // copyVisible and deleteVisible are true and moveVisible is false. The menu then lists
            // Copy and then Delete.
            val copyVisible = copyState.isAllowed || copyState is ParcelableQuotaStatus.ParcelablePremium
            val moveVisible = moveState.isAllowed || moveState is ParcelableQuotaStatus.ParcelablePremium
            val deleteVisible = deleteState.isAllowed || deleteState is ParcelableQuotaStatus.ParcelablePremium
            // If all three actions are hidden, neither the more icon nor the dropdown is composed.
            if (copyVisible || moveVisible || deleteVisible) {
                // The Box is the anchor for the dropdown, in the same way as in MoreMenu.
                Box {
                    Image(
                        painter = painterResource(R.drawable.ic_more_menu),
                        contentDescription = "More",
                        modifier = Modifier.padding(start = 18.dp).align(Alignment.Center).clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 16.dp),
                            onClick = { showMenu = true }
                        )
                    )
                    // Entries keep the fixed order Copy, Move, Delete. Each one closes the menu
                    // first and then calls its callback.
                    DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                        if (copyVisible) {
                            DropdownMenuItem(onClick = {
                                showMenu = false
                                onCopyClick()
                            }) {
                                Text(text = "Copy")
                            }
                        }
                        if (moveVisible) {
                            DropdownMenuItem(onClick = {
                                showMenu = false
                                onMoveClick()
                            }) {
                                Text(text = "Move")
                            }
                        }
                        if (deleteVisible) {
                            DropdownMenuItem(onClick = {
                                showMenu = false
                                onDeleteClick()
                            }) {
                                Text(text = "Delete")
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Variant of ItemActionBar that the caller styles through modifier. highlighted switches the icons
 * to highlighted drawables or accent tint. showToggle adds a toggle icon. A non-null onExtraClick
 * adds a final More entry. The menu flag is the caller's showMenu, so the caller can open or close
 * it and read it with isMenuOpen.
 */
@Composable
fun ItemActionBarWithStates(
    editState: ParcelableQuotaStatus,
    copyState: ParcelableQuotaStatus,
    moveState: ParcelableQuotaStatus,
    deleteState: ParcelableQuotaStatus,
    modifier: Modifier,
    showToggle: Boolean = false,
    toggled: Boolean = false,
    highlighted: Boolean = false,
    showMenu: MutableState<Boolean>,
    onDismissClick: () -> Unit,
    onEditClick: () -> Unit,
    onShareClick: () -> Unit,
    onToggleClick: () -> Unit = {},
    onDeleteClick: () -> Unit,
    onCopyClick: () -> Unit,
    onMoveClick: () -> Unit,
    onExtraClick: (() -> Unit)?
) {
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back arrow is tinted accent when highlighted and iconTint otherwise. The more icon
        // uses the same tint rule.
        Image(
            painter = painterResource(R.drawable.ic_nav_back),
            contentDescription = "Edit",
            modifier = Modifier.align(Alignment.CenterVertically).composed {
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = { onDismissClick() })
            },
            colorFilter = ColorFilter.tint(if (highlighted) AppColors.accent else AppColors.iconTint)
        )
        // This weighted Spacer pushes all following icons to the row's end, away from the back
        // arrow.
        Spacer(modifier = Modifier.width(5.dp).weight(1f))
        // Visibility uses the same rule as ItemActionBar: the icon shows when the state is allowed
        // or Premium.
        if (editState.isAllowed || editState is ParcelableQuotaStatus.ParcelablePremium) {
            Image(
                painter = painterResource(
                    if (editState is ParcelableQuotaStatus.ParcelablePremium) {
                        // The choice is made on two axes, Premium first and then highlighted. For
                        // example, Premium with highlighted true gives
                        // ic_item_edit_premium_highlighted, and a non-Premium visible state with
                        // highlighted false gives ic_item_edit.
                        if (highlighted) R.drawable.ic_item_edit_premium_highlighted else R.drawable.ic_item_edit_premium
                    } else {
                        if (highlighted) R.drawable.ic_item_edit_highlighted else R.drawable.ic_item_edit
                    }
                ),
                contentDescription = "Edit",
                modifier = Modifier.padding(horizontal = 10.dp).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 20.dp),
                    onClick = { onEditClick() }
                )
            )
        }
        // toggled only selects which of the two drawables to show, and a tap only calls
        // onToggleClick. The icon changes after the caller passes a new toggled value.
        if (showToggle) {
            Image(
                painter = painterResource(if (toggled) R.drawable.ic_item_action_bar_with_states_0293 else R.drawable.ic_item_action_bar_with_states_0292),
                contentDescription = stringResource(R.string.toolbar_more_description),
                modifier = Modifier.padding(horizontal = 10.dp).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 20.dp),
                    onClick = { onToggleClick() }
                )
            )
        }
        // Share always appears, using the highlighted drawable when highlighted is true.
        Image(
            painter = painterResource(if (highlighted) R.drawable.ic_share_highlighted else R.drawable.ic_share),
            contentDescription = "Share",
            modifier = Modifier.padding(horizontal = 10.dp).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = 20.dp),
                onClick = { onShareClick() }
            )
        )
        val copyVisible = copyState.isAllowed || copyState is ParcelableQuotaStatus.ParcelablePremium
        val moveVisible = moveState.isAllowed || moveState is ParcelableQuotaStatus.ParcelablePremium
        val deleteVisible = deleteState.isAllowed || deleteState is ParcelableQuotaStatus.ParcelablePremium
        Box {
            // The more icon appears when at least one menu entry would exist, and a non-null
            // onExtraClick counts as an entry.
            if (copyVisible || moveVisible || deleteVisible || onExtraClick != null) {
                Image(
                    painter = painterResource(R.drawable.ic_more_menu),
                    contentDescription = "Menu",
                    modifier = Modifier.padding(start = 10.dp).composed {
                        // A tap only sets the caller-owned flag to true. This icon has no ripple,
                        // unlike the other action icons in this bar.
                        clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = { showMenu.value = true })
                    },
                    colorFilter = ColorFilter.tint(if (highlighted) AppColors.accent else AppColors.iconTint)
                )
            }
            // The DropdownMenu sits outside the icon's visibility check, so it opens whenever
            // showMenu.value is true, even while the icon is hidden.
            DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                if (copyVisible) {
                    DropdownMenuItem(onClick = {
                        showMenu.value = false
                        onCopyClick()
                    }) {
                        Text(text = "Copy")
                    }
                }
                if (moveVisible) {
                    DropdownMenuItem(onClick = {
                        showMenu.value = false
                        onMoveClick()
                    }) {
                        Text(text = "Move")
                    }
                }
                if (deleteVisible) {
                    DropdownMenuItem(onClick = {
                        showMenu.value = false
                        onDeleteClick()
                    }) {
                        Text(text = "Delete")
                    }
                }
                // The extra entry is always last and labelled More. It closes the menu and then
                // invokes onExtraClick.
                if (onExtraClick != null) {
                    DropdownMenuItem(onClick = {
                        showMenu.value = false
                        onExtraClick()
                    }) {
                        Text(text = "More")
                    }
                }
            }
        }
    }
}

/**
 * Minimal bar: a back-arrow icon with no ripple that calls onDismissClick, and a centered title
 * string with 6dp end padding.
 */
@Composable
fun CloseableTitle(modifier: Modifier, text: String, onDismissClick: () -> Unit) {
    Box(modifier = modifier.fillMaxWidth().height(56.dp)) {
        Image(
            painter = painterResource(R.drawable.ic_nav_back),
            contentDescription = "Close",
            modifier = Modifier.align(Alignment.CenterStart).composed {
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = { onDismissClick() })
            }
        )
        Text(text = text, modifier = Modifier.align(Alignment.Center).padding(end = 6.dp), style = AppTextStyles.toolbarTitle)
    }
}

/**
 * Three-part header: an optional close icon from a ToolbarIcon entry, a centered badge and title
 * taken from data, and a slot for an optional done icon. Both the close and done icons sit 5dp
 * below the top of the 56dp row.
 */
@Composable
fun DataHeaderBar(
    modifier: Modifier,
    data: ActionButtonItemUiModel,
    style: TextStyle = AppTextStyles.toolbarTitle,
    closeIcon: ToolbarIcon,
    showDone: Boolean,
    onCloseClick: () -> Unit,
    onDoneClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // When the entry has no iconRes, the close icon is omitted and the weighted center block
        // starts at the row's start edge.
        closeIcon.iconRes?.let { iconRes ->
            // Tint depends on the icon's position in ToolbarIcon
            val tint = when (closeIcon.ordinal) {
                // The tint follows the entry's ordinal: 3 gets warning, 4 gets accent, and any
                // other entry draws untinted. Reordering the ToolbarIcon entries therefore changes
                // which icon receives which tint.
                3 -> ColorFilter.tint(AppColors.warning)
                4 -> ColorFilter.tint(AppColors.accent)
                else -> null
            }
            Image(
                painter = painterResource(iconRes),
                contentDescription = "Close",
                modifier = Modifier.padding(top = 5.dp).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 20.dp),
                    onClick = { onCloseClick() }
                ),
                colorFilter = tint
            )
        }
        Row(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The modifier order sets the badge size: size(30.dp) fixes the colored rounded box,
            // and the inner 5dp padding leaves 30 − 2×5 = 20dp for the icon.
            // RoundedCornerShape(12) takes the value as a percent of the size. The padding on the
            // right separates the badge from the title.
            Image(
                painter = painterResource(data.actionButtonAttributes.iconRes),
                contentDescription = stringResource(data.titleRes),
                modifier = Modifier.padding(end = 10.dp).size(30.dp).background(data.actionButtonAttributes.color, RoundedCornerShape(12)).padding(5.dp)
            )
            // The same titleRes is used for the visible title and for the badge's content
            // description.
            Text(text = stringResource(data.titleRes), textAlign = TextAlign.Center, style = style)
        }
        // The 30dp Box is composed whether or not done is shown. Reserving its width keeps the
        // centered title from shifting when showDone changes.
        Box(modifier = Modifier.size(30.dp)) {
            if (showDone) {
                Image(
                    painter = painterResource(R.drawable.ic_done),
                    contentDescription = "Done",
                    modifier = Modifier.padding(top = 5.dp).align(Alignment.TopCenter).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 20.dp),
                        onClick = { onDoneClick() }
                    )
                )
            }
        }
    }
}

/**
 * Top bar of a form screen: the image (a back arrow) calls onAvatarClicked, an undo message
 * (string resource) may follow it, and the titles of the given action buttons end the bar.
 */
@Composable
fun ToolbarActions(
    imageResource: Int,
    contentDescriptionResId: Int,
    messageCenterList: List<ActionButtonItemUiModel>,
    onAvatarClicked: (() -> Unit)?,
    undoStateMessageId: Int?,
) {
    // The row starts with the image, then either the undo message or a spacer, then each action
    // title. The 16dp top and 15dp side insets match DismissDoneBar.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // enabled is false when onAvatarClicked is null, so the image ignores taps. The safe call
        // is only reached while a callback exists.
        Image(
            painter = painterResource(imageResource),
            contentDescription = stringResource(contentDescriptionResId),
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = onAvatarClicked != null,
                onClick = { onAvatarClicked?.invoke() },
            )
        )
        // Both branches take weight(1f): the message fills the middle when present, and otherwise
        // a Spacer fills it. Either way the action titles stay at the row's end.
        if (undoStateMessageId != null) {
            Text(
                text = stringResource(undoStateMessageId),
                modifier = Modifier.weight(1f).padding(start = 12.dp),
                style = AppTextStyles.body,
            )
        } else {
            Spacer(Modifier.weight(1f))
        }
        // Each list entry adds its title as text, in list order, with 12dp start padding. An empty
        // list leaves only the image and the message or spacer.
        messageCenterList.forEach { action ->
            Text(
                text = stringResource(action.titleRes),
                modifier = Modifier.padding(start = 12.dp),
                style = AppTextStyles.label,
            )
        }
    }
}

/** Whether the menu that [state] opens is showing. */
fun isMenuOpen(state: MutableState<Boolean>): Boolean = state.value
