/*
 * Renders a links card in Compose that shows either a confirm dialog or, when that is hidden, a
 * link input followed by one row per stored link. LinksCard chooses the mode from visible and
 * routes callbacks downward. LinkInput reports typed text through onLinkAdded, or an empty field
 * through onNoLinkInClipboard. Each LinkItem reports its linkId through onLinkDelete. Only the
 * input text and error live in remembered state inside LinkInput; the caller owns linksList and
 * must recompose with a new list to show adds or deletes.
 */
@file:JvmName("LinksCardKt")

package app.chat.messages

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import android.net.Uri
import app.firstboard.LinkData
import app.video.LinkDetector
import app.ui.buttons.TextRowButton
import app.callbacks.ConfirmDialog
import coil.compose.AsyncImage

/**
 * Draws a fixed 70dp-high card holding a favicon and a single-line URL, plus a faint close icon in
 * the top-end corner that passes linkData.linkId to onLinkDelete.
 */
@Composable
 fun LinkItem(
    linkData: LinkData,
    onLinkDelete: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .height(70.dp)
            .background(linkCardBackground, RoundedCornerShape(13.dp)),
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "Close",
            modifier = Modifier
                .padding(top = 10.dp, end = 10.dp)
                .align(Alignment.TopEnd)
                .alpha(0.2f)
                // Clickable without a ripple indication
                .composed {
                    // The interaction source is remembered inside composed, so each item keeps its
                    // own instance across recompositions; indication = null suppresses the ripple.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onLinkDelete(linkData.linkId) }
                },
        )
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The favicon is requested from Google's favicon service at 128 px, keyed by the
            // linkUrl's parsed host.
            var icon = "https://www.google.com/s2/favicons?sz=128&domain_url=${Uri.encode(LinkDetector.extractHost(linkData.linkUrl) ?: "")}"
            // If extractHost returns null, the domain_url parameter is empty but the request is
            // still made. size(40.dp) followed by padding(start = 16.dp) leaves a 24dp-wide,
            // 40dp-high area for the image.
            AsyncImage(
                model = icon,
                contentDescription = "icon",
                modifier = Modifier.size(40.dp).padding(start = 16.dp),
            )
            // The 40dp end padding keeps the URL clear of the close icon in the top-end corner;
            // long URLs are cut to one line with an ellipsis.
            Text(
                text = linkData.linkUrl,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 40.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = linkUrlTextStyle,
            )
        }
    }
}

@Composable
 fun LinkInput(
    modifier: Modifier,
    onLinkAdded: (String, Boolean) -> Unit,
    onNoLinkInClipboard: () -> Unit,
) {
    // value holds the field text. A non-null error switches the border to inputErrorBorder and
    // shows the message under the row, and every edit resets error to null.
    var value by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    val focusRequester = remember { FocusRequester() }

    Row(
        modifier.border(
            BorderStroke(2.dp, if (error == null) inputBorder else inputErrorBorder),
            RoundedCornerShape(14.dp),
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicTextField(
            value = value,
            onValueChange = {
                value = it
                error = null
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .focusRequester(focusRequester),
            textStyle = appTextStyle(20, inputTextColor, FontWeight.SemiBold),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
            singleLine = true,
            cursorBrush = SolidColor(colorResource(R.color.link_input_cursor)),
            decorationBox = { innerTextField ->
                // Hint shown while the field is empty
                if (value.isEmpty()) {
                    Text(
                        text = stringResource(R.string.link_input_hint),
                        style = appTextStyle(20, placeholderColor, FontWeight.SemiBold),
                    )
                }
                innerTextField()
            },
        )
        // The button label and action both depend on the field. When it is empty, it shows the
        // paste label and calls onNoLinkInClipboard; otherwise it shows the add label and sends
        // the current text with false. The text is not cleared here, so it stays in the field
        // after the call.
        val text = if (value.isEmpty()) stringResource(R.string.paste_link) else stringResource(R.string.add_link)
        TextRowButton(
            modifier = Modifier.fillMaxHeight().padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
            text = text,
            onClick = {
                if (value.isEmpty()) {
                    onNoLinkInClipboard()
                } else {
                    onLinkAdded(value, false)
                }
            },
        )
    }

    // The error text is emitted after the Row directly into the caller's layout scope, so where it
    // appears depends on the parent layout.
    error?.let {
        Text(
            text = it,
            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
            style = errorTextStyle,
        )
    }
    // Keyed on Unit, this effect runs once when LinkInput enters composition, after the field's
    // focusRequester modifier is attached, so the field takes focus straight away.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

@Composable
fun LinksCard(
    visible: Boolean,
    linksList: List<LinkData>,
    onNoClick: () -> Unit,
    onYesClick: () -> Unit,
    onLinkAdded: (String, Boolean) -> Unit,
    onLinkDeleteClicked: (String) -> Unit,
    onNoLinkInClipboard: () -> Unit,

) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // While visible is true, only the ConfirmDialog is shown; the input and the list stay
        // hidden until visible becomes false.
        if (visible) {
            ConfirmDialog(
                visible = true,
                onNoClick = onNoClick,
                onYesClick = onYesClick, primary = true,
            )
        } else {
            LinkInput(
                modifier = Modifier.fillMaxWidth().height(50.dp),
                onLinkAdded = { link, checked -> onLinkAdded(link, checked) },
                onNoLinkInClipboard = onNoLinkInClipboard
            )
            // reversed() returns a new list, so rows are drawn from the last element to the first
            // without changing linksList; for example, [a, b, c] renders as c, b, a.
            for (links in linksList.reversed()) {
                LinkItem(
                    linkData = links,
                    onLinkDelete = { onLinkDeleteClicked(it) },
                )
            }
        }
    }
}
