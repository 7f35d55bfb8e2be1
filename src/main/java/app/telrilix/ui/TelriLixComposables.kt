/*
 * Builds the co-editor management screen in Compose. TelriLixPanel filters the incoming list by
 * the search text, then stacks a top bar, an optional upgrade banner, a search field and a
 * divider, and hands the filtered list to TelriLixList. TelriLixList lazily lays out one
 * TelriLixItem per entry, and each item shows an avatar, the email and its own action menu. The
 * single onDismiss flag both shows UpgradeBanner and locks every row, so rows are dimmed exactly
 * when the banner is visible. A menu pick leaves through telriLixActionClicked with the chosen
 * MemberAction and that row's email.
 */
@file:JvmName("TelriLixComposables")

package app.telrilix.ui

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sharing.TelriLixUiData
import app.text.AppText
import androidx.compose.foundation.text.KeyboardOptions
import app.theme.AvatarInitialsTextStyle
import app.theme.BannerBackground
import app.theme.BannerTextStyle
import unnamed.BodyTextStyle
import app.theme.ButtonTextStyles
import unnamed.HintTextStyle
import app.topbar.CoEditorsTopBar
import java.util.ArrayList

/**
 * Holds no state of its own: searchText comes in from the caller and edits go back out through
 * handleSearchTextChanged, so the caller must feed the new text back in for the field and the list
 * to change.
 */
@Composable
fun TelriLixPanel(
    modifier: Modifier,
    focusRequester: Int,
    onDismiss: Boolean,
    onEnableDone: (() -> Unit)?,
    coEditors: List<TelriLixUiData>,
    telriLixActionClicked: (MemberAction, String) -> Unit,
    showSnackbarMessage: (() -> Unit)?,
    searchText: String,
    handleSearchTextChanged: ((String) -> Unit)?,
    upgradeClicked: () -> Unit
) {
    // Only co-editors whose name contains the search text are listed while searching
    val filteredCoEditors = if (searchText.length == 0) {
        // An empty search returns the caller's list instance unchanged, with no copy made.
        coEditors
    } else {
        ArrayList<TelriLixUiData>().apply {
            for (element in coEditors) {
                if (element.email.contains(searchText, false)) {
                    add(element)
                }
            }
        }
    }
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Black)) {
        Column(modifier = Modifier.fillMaxSize()) {
            CoEditorsTopBar(null, focusRequester, showSnackbarMessage, onEnableDone)
            // The same flag is passed to TelriLixList below as isLocked, so the banner and the
            // locked rows always appear together.
            if (onDismiss) {
                UpgradeBanner(upgradeClicked)
            }
            Row(modifier = Modifier
                .padding(top = 25.dp)
                .padding(horizontal = 20.dp)) {
                // The field value is rebuilt from searchText on every recomposition with the
                // cursor placed after the last character, so "ann" gives TextRange(3). Only the
                // text is forwarded on change, and if handleSearchTextChanged is null the edit is
                // dropped.
                ListFieldContent(
                    Modifier.fillMaxWidth(),
                    TextFieldValue(searchText, TextRange(searchText.length)),
                    KeyboardOptions.Default,
                    stringResource(2131951685),
                    30,
                    false,
                    false,
                    BodyTextStyle,
                    HintTextStyle,
                    7,
                    null,
                    false,
                    0,
                    { value: TextFieldValue -> handleSearchTextChanged?.invoke(value.text) },
                    {},
                    {}
                )
            }
            Divider(modifier = Modifier
                .padding(top = 11.dp)
                .fillMaxWidth()
                .height(1.5.dp)
                .background(Color(4292467161L)))
            // Receives the filtered list, not coEditors, so the rows and their actions follow the
            // current search.
            TelriLixList(filteredCoEditors, onDismiss, telriLixActionClicked)
        }
    }
}

@Composable
fun TelriLixList(
    data: List<TelriLixUiData>,
    isLocked: Boolean,
    onMenuItemClick: (MemberAction, String) -> Unit
) {
    // No item key is given, so the menu state each row remembers follows the row's position rather
    // than its entry when the filtered list changes.
    LazyColumn {
        items(data) { item ->
            TelriLixItem(item, isLocked, onMenuItemClick)
        }
    }
}

@Composable
fun TelriLixItem(
    data: TelriLixUiData,
    isLocked: Boolean,
    onMenuItemClick: (MemberAction, String) -> Unit
) {
    // Locked items are dimmed and their menu cannot be opened
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (isLocked) 0.5f else 1.0f)
            .padding(horizontal = 15.dp)
            .padding(bottom = 15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each row keeps its own open or closed menu flag. It starts closed and is reset by a menu
        // pick or a dismiss.
        val expanded = remember { mutableStateOf(false) }
        val avatarRes = data.icon
        // The 45dp circle uses the entry's backgroundColor when it is set, and otherwise the fixed
        // fallback color.
        Box(
            modifier = Modifier
                .size(45.dp)
                .clip(CircleShape)
                .background(Color(data.backgroundColor?.value ?: 4293914607L))
                .padding(horizontal = 9.dp),
            contentAlignment = Alignment.Center
        ) {
            // A non-null icon takes precedence, so the text initials are shown only when no icon
            // resource is set.
            if (avatarRes != null) {
                Image(
                    painter = painterResource(avatarRes),
                    contentDescription = "TelriLix",
                    modifier = Modifier.size(width = 24.dp, height = 26.dp)
                )
            } else {
                AppText(
                    text = data.counterText?.uppercase() ?: data.email.first().uppercase(),
                    fontSize = 24.sp,
                    color = colorResource(data.fontColor),
                    style = AvatarInitialsTextStyle.copy(fontSize = 24.sp)
                )
            }
        }
        Text(
            text = data.email,
            modifier = Modifier
                .padding(start = 15.dp)
                .weight(1.0f),
            style = BodyTextStyle
        )
        Box {
            // A locked row gets a plain Modifier, so the icon shows no ripple and never sets
            // expanded, which keeps the menu closed.
            val moreModifier = if (!isLocked) {
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 16.dp)
                ) { expanded.value = true }
            } else {
                Modifier
            }
            Image(
                painter = painterResource(2131231543),
                contentDescription = "More",
                modifier = moreModifier
            )
            // Tapping outside the menu calls onDismissRequest, which only closes it and reports no
            // action.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false }
            ) {
                // Lists one entry per editorsActions element, in list order. A pick closes the
                // menu before passing the action and this row's email to the callback, and an
                // empty list opens an empty menu.
                data.editorsActions.forEachIndexed { _, menuItem ->
                    DropdownMenuItem(onClick = {
                        expanded.value = false
                        onMenuItemClick(menuItem, data.email)
                    }) {
                        Text(text = stringResource(menuItem.labelResId))
                    }
                }
            }
        }
    }
}

@Composable
fun UpgradeBanner(upgradeClicked: () -> Unit) {
    // The message gets weight 1, so it takes all the width the button leaves and wraps there
    // instead of pushing the button off screen.
    Row(
        modifier = Modifier
            .background(BannerBackground)
            .padding(horizontal = 20.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            text = stringResource(2131951966),
            modifier = Modifier.weight(1.0f),
            fontSize = 14.sp,
            style = BannerTextStyle
        )
        UpgradeButton(upgradeClicked)
    }
}

@Composable
fun UpgradeButton(upgradeClicked: () -> Unit) {
    // The clickable is applied after the 10dp vertical padding, so it covers the icon and label
    // area inside that padding while the clip and background cover the full button.
    Row(
        modifier = Modifier
            .padding(start = 15.dp)
            .clip(RoundedCornerShape(16))
            .background(colorResource(2131100499))
            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 10.dp)
            .composed {
                // With indication set to null, a tap calls upgradeClicked without any ripple or
                // pressed visual.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { upgradeClicked() }
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231367),
            contentDescription = "Upgrade",
            modifier = Modifier
                .padding(start = 11.dp, end = 5.dp)
                .size(18.dp),
            tint = Color.White
        )
        Text(
            text = stringResource(2131951738),
            modifier = Modifier.padding(end = 12.dp),
            style = ButtonTextStyles.label
        )
    }
}
