/*
 * Two Compose functions render a sheet for managing a note's co-editors. TelriLixList draws
 * overlapping circular avatars from TelriLixUiData, each showing an icon or uppercase text, and
 * sends every tap to one callback. CoEditorsSheet stacks a MoreMenu header, the avatar row with an
 * add button, invite controls and permission switches in a full-screen column, with each section
 * shown or hidden by a Boolean from the caller. The sheet keeps no values of its own apart from
 * remembered interaction sources: each switch shows the flag passed in and reports taps through a
 * callback, so a toggle only appears to move once the caller recomposes with a new flag.
 */
@file:JvmName("CoEditorsComposables")

package app.telrilix.ui

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.AutoSizeText
import components.AppButton as IconTextButton
import app.dropdown.MoreMenu
import app.sharing.TelriLixUiData
import unnamed.ColorTokens
import unnamed.Typography
import java.util.Locale

/**
 * Draws the list in reverse inside one end-aligned Box, so the last editor is drawn first and sits
 * at the right edge, and the first editor is drawn last, on top. Each avatar is pushed left by
 * 36dp per index, so 48dp circles overlap by 12dp. For example, [A, B, C] puts C at end padding 0,
 * B at 36dp and A at 72dp, which gives a total width of 120dp. Any tap calls onCoEditorsViewClick
 * and does not say which avatar was tapped.
 */
@Composable
fun TelriLixList(
    coeditors: List<TelriLixUiData>,
    showLabel: Boolean,
    onCoEditorsViewClick: () -> Unit
) {

    // CenterEnd aligns every child to the same end edge, so only the end padding set below keeps
    // the avatars apart.
    Box(contentAlignment = Alignment.CenterEnd) {
        // Avatars overlap from the end; each one is shifted by its index
        coeditors.reversed().forEachIndexed { index, telriLix ->
            Box(
                Modifier
                    .composed {
                        // The source is remembered inside composed, so each avatar's modifier
                        // keeps its own instance across recompositions; indication = null removes
                        // the ripple.
                        val interactionSource = remember { MutableInteractionSource() }
                        // clickable comes before the end padding in the chain, so the tappable
                        // area includes that padding: for index 2 it is a 120dp strip reaching the
                        // end edge.
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                onCoEditorsViewClick.invoke()
                            }
                        )
                    }
                    .padding(start = 0.dp, end = (index * 36).dp)
                    .size(48.dp)
                    .border(
                        width = 2.dp,
                        color = Color.White,
                        shape = CircleShape
                    )
                    .padding(1.dp)
                    .clip(CircleShape)
                    .background(
                        if (showLabel) {
                            // Per-editor colours are used only when labels are shown; the ARGB
                            // literal is used when backgroundColor or its value is null.
                            Color(
                                telriLix.backgroundColor?.value
                                    ?: 0xFFEFEFEF
                            )
                        } else {
                            // With labels hidden, every avatar gets the same token colour and any
                            // per-editor backgroundColor is ignored.
                            ColorTokens.avatarBackground
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // An icon takes precedence over text, so fontColor, counterText and email are not
                // read for this avatar.
                if (telriLix.icon != null) {
                    Image(
                        painterResource(telriLix.icon),
                        "TelriLix",
                        Modifier.size(width = 24.dp, height = 26.dp)
                    )
                } else {
                    // counterText wins over the email initial, so "+3" shows as "+3" and "ann@x"
                    // with no counterText shows "A". Locale.ROOT keeps the case mapping
                    // independent of the device locale. An empty email with no counterText makes
                    // first() throw NoSuchElementException.
                    val name = telriLix.counterText?.uppercase(Locale.ROOT)
                        ?: telriLix.email.first().toString().uppercase(Locale.ROOT)
                    // Starts from the avatar style at 24sp; AutoSizeText then scales the text
                    // between 10sp and 24sp to fit.
                    val typography = Typography.avatarText.copy(fontSize = 24.sp)

                    // fontColor must be a colour resource id; it is resolved on every composition
                    // of this avatar.
                    val cyColor = colorResource(telriLix.fontColor)
                    // Inside the 46dp area left by the 1dp inset, a single character gets 8dp on
                    // both sides (30dp wide). Longer text keeps 8dp at the start but only 5dp at
                    // the end (33dp wide), so it shrinks less. count() counts chars, not glyphs.
                    AutoSizeText(
                        text = name,
                        modifier = if(name.count()==1) Modifier.padding(horizontal = 8.dp, vertical = 5.dp) else Modifier.padding(start = 8.dp, end=5.dp,top= 5.dp, bottom = 5.dp),
                        maxFontSize = 24.sp,
                        minFontSize = 10.sp,
                        color = cyColor,
                        style = typography
                    )
                }
            }
        }
    }
}

/**
 * Sections appear top to bottom in a fixed order, and each is gated independently. showEditSelf
 * affects the member header, the second title and the email switch row; showRemoveSelfMessage
 * gates both permission rows. A null canEditCurrentNote hides only the second permission row.
 * Switch callbacks that take no argument drop the requested value, so the caller must work out the
 * new state itself.
 */
@Composable
fun CoEditorsSheet(
    modifier: Modifier = Modifier,
    coEditors: List<TelriLixUiData>,
    showMore: Boolean,
    showEditSelf: Boolean,
    showNoEditors: Boolean,
    showShareable: Boolean,
    showInviteViaEmail: Boolean,
    showAddEditors: Boolean,
    showEmailMenu: Boolean,
    canEdit: Boolean,
    canEditCurrentNote: Boolean?,
    showRemoveSelfMessage: Boolean,
    showNoEditorsMessage: Boolean,
    onMenuItemClick: () -> Unit,
    onTelriLixClick: () -> Unit,
    onAddMembersClick: () -> Unit,
    onMenuItemSelected: () -> Unit,
    onEmailChange: (Boolean) -> Unit,
    onAddClick: () -> Unit,
    onPermissionChange: () -> Unit,
    onSharedChange: () -> Unit,
    onEmailClick: () -> Unit

) {
    // Shared by the invite card and the email row so their corners match.
    val cardShape = RoundedCornerShape(22.dp)
    // All three switches use these colours; colorResource needs a composable context, so they are
    // built during composition.
    val switchColors = SwitchDefaults.colors(
        checkedThumbColor = colorResource(R.color.switch_checked),
        checkedTrackColor = Color(0xFF2196F3),
        uncheckedThumbColor = colorResource(R.color.switch_unchecked),
        uncheckedTrackColor = Color.Black
    )
    // The caller's modifier is applied first, and fillMaxSize is added on top of it.
    Box(modifier = modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // More menu (View Members)
            val moreMenuItems =
                if (showMore) listOf(stringResource(R.string.view_members)) else emptyList<String>()
            // When showMore is false the menu gets an empty list. onItemSelected ignores which
            // item was chosen because at most one item exists; onBack is wired to onMenuItemClick.
            MoreMenu(
                icon = R.drawable.ic_overflow,
                title = R.string.shareable_sheet,
                menuItems = moreMenuItems,
                onBack = onMenuItemClick,
                onItemSelected = { onMenuItemSelected() }
            )

            // Co-editor members
            if (showEditSelf || showNoEditors) {
                // The member header appears if either showEditSelf or showNoEditors is set.
                Row(
                    Modifier.padding(start = 20.dp, top = 30.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(R.string.co_editors),
                        style = Typography.titleText
                    )

                    // The tooltip icon appears only when the sheet is not shareable, and it has an
                    // empty content description.
                    if (!showShareable) {
                        Image(
                            painterResource(R.drawable.tooltip),
                            "",
                            Modifier.padding(start = 5.dp)
                        )
                    }
                }

                // SpaceBetween keeps the avatars at the start and the add button at the end; with
                // no co-editors the button is the only child and sits at the start.
                Row(
                    Modifier
                        .padding(top = 10.dp)
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty list is skipped entirely. showShareable decides whether avatars use
                    // per-editor colours, and onTelriLixClick is passed by position as the click
                    // callback.
                    if (coEditors.isNotEmpty()) {
                        TelriLixList(
                            coeditors = coEditors,
                            showLabel = showShareable,
                            onTelriLixClick
                        )
                    }
                    // clickable is applied before background and after size, so the whole 55dp
                    // square is tappable, with no ripple.
                    Box(
                        Modifier
                            .size(55.dp)
                            .composed {
                                val interactionSource = remember { MutableInteractionSource() }
                                clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = {
                                        onAddMembersClick.invoke()
                                    }
                                )
                            }
                            .background(
                                color = colorResource(R.color.card_background),
                                shape = RoundedCornerShape(20.dp)
                            )
                    ) {
                        // The 2dp start padding nudges the centred icon slightly to the right.
                        Image(
                            painter = painterResource(R.drawable.ic_add_group_edit),
                            contentDescription = "Add members",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(start = 2.dp),
                            colorFilter = ColorFilter.tint(ColorTokens.iconTint)
                        )
                    }
                }
            }

            // This second title is shown only when showEditSelf is set.
            if (showEditSelf) {
                Text(
                    text = stringResource(R.string.shareable_sheet),
                    modifier = Modifier
                        .padding(top = 30.dp)
                        .padding(horizontal = 20.dp),
                    style = Typography.titleText
                )
            }

            // The card appears if any of the three flags is set, but only showEditSelf and
            // showAddEditors add content inside it.
            if (showEditSelf || showInviteViaEmail || showAddEditors) {
                Column(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .padding(horizontal = 20.dp)
                        .background(colorResource(R.color.card_background), cardShape)
                ) {
                    if (showEditSelf) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = 10.dp, end = 15.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // weight(1f) lets the label take whatever space the switch leaves; the
                            // text shrinks from 16sp to 9sp across at most two lines.
                            AutoSizeText(
                                text = stringResource(R.string.email_of_user_to_add),
                                modifier = Modifier.weight(1f),
                                maxFontSize = 16.sp,
                                minFontSize = 9.sp,
                                maxLines = 2,
                                style = Typography.bodyText
                            )
                            // This is the only switch that passes its requested value straight to
                            // the caller through onEmailChange; it stays at showEmailMenu until
                            // the caller changes that flag.
                            Switch(
                                checked = showEmailMenu,
                                onCheckedChange = onEmailChange,
                                modifier = Modifier.padding(start = 1.dp),
                                colors = switchColors
                            )
                        }
                    }

                    // The top padding is 10dp when the email row sits above the button and 20dp
                    // when the button is first in the card. The button colour follows
                    // showEmailMenu, but onAddClick fires in both states.
                    if (showAddEditors) {
                        IconTextButton(
                            text = stringResource(R.string.invite_via_email),
                            modifier = Modifier
                                .padding(horizontal = 20.dp)
                                .padding(top = if (showEditSelf) 10.dp else 20.dp, bottom = 20.dp)
                                .height(46.dp)
                                .fillMaxWidth(),
                            cornerRadius = 19.dp,
                            backgroundColor = if (showEmailMenu) ColorTokens.buttonActive else ColorTokens.buttonInactive,
                            textStyle = Typography.buttonText.copy(fontSize = 16.sp),
                            maxLines = 1,
                            iconRes = R.drawable.ic_share,
                            iconTint = Color.White,
                            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 7.dp),
                            onClick = {
                                onAddClick.invoke()
                            }
                        )
                    }
                }
            }


            // clickable comes after the inner 20dp padding, so only the content area inside that
            // inset responds to taps, not the card's edges.
            if (showInviteViaEmail) {
                Row(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .background(colorResource(R.color.card_background), cardShape)
                        .padding(20.dp)
                        .composed {
                            val interactionSource = remember { MutableInteractionSource() }
                            clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    onEmailClick.invoke()
                                }
                            )
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_add_by_email),
                        contentDescription = "Add members via email",
                        colorFilter = ColorFilter.tint(ColorTokens.iconTint)
                    )
                    Text(
                        text = stringResource(R.string.add),
                        modifier = Modifier.padding(start = 10.dp),
                        style = Typography.bodyText
                    )
                }
            }

            // showNoEditorsMessage only matters here, where it decides whether the tooltip follows
            // the title.
            if (showRemoveSelfMessage) {
                Row(
                    modifier = Modifier
                        .padding(top = 35.dp)
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.co_editors_upgrade),
                        style = Typography.titleText
                    )
                    Spacer(Modifier.width(5.dp))
                    if (showNoEditorsMessage) {
                        Image(
                            painterResource(R.drawable.tooltip),
                            ""
                        )
                    }
                }

                // The text column takes the remaining width, and its 15dp top spacer leaves the
                // top-aligned switch above the first line of text.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    Column(Modifier.weight(1f)) {
                        Spacer(Modifier.height(15.dp))
                        Text(
                            text = stringResource(R.string.may_edit_note),
                            style = Typography.bodyText
                        )
                        Spacer(Modifier.height(5.dp))
                        Text(
                            text = stringResource(R.string.co_editors_invite_title),
                            style = Typography.captionText
                        )
                    }
                    // The new value from the switch is discarded; onPermissionChange must make the
                    // caller flip canEdit for the switch to move.
                    Switch(
                        checked = canEdit,
                        onCheckedChange = {
                            onPermissionChange.invoke()
                        },
                        modifier = Modifier.align(Alignment.Top),
                        colors = switchColors
                    )
                }

                // canEditCurrentNote is a parameter, so after the null check it is smart-cast to
                // Boolean for checked below; null hides this row.
                if (canEditCurrentNote != null) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(Modifier.weight(1f)) {
                            Spacer(Modifier.height(15.dp))
                            Text(
                                text = stringResource(R.string.co_editors_can_view),
                                style = Typography.bodyText
                            )
                            Spacer(Modifier.height(5.dp))
                            Text(
                                text = stringResource(R.string.co_editors_can_edit),
                                style = Typography.captionText
                            )
                        }
                        // Like the switch above, this one ignores the requested value and relies
                        // on the caller updating canEditCurrentNote after onSharedChange.
                        Switch(
                            checked = canEditCurrentNote,
                            onCheckedChange = {
                                onSharedChange.invoke()
                            },
                            modifier = Modifier.align(Alignment.Top),
                            colors = switchColors
                        )
                    }
                }
            }
        }
    }
}
