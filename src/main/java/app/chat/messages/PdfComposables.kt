/*
 * Renders uploaded PDF files as a confirmation dialog followed by a two-column grid of square
 * cards. PdfList walks the list with one iterator and hands each UploadFileData to PdfItemCard,
 * wrapping its close callback in a remembered forwarder. Each card decides what to draw from the
 * item's thumbnail path, remote link and title, and reports a close tap with the thumbnail path.
 */
@file:JvmName("PdfComposables")

package app.chat.messages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks.ConfirmDialog
import app.firstboard.UploadFileData
import coil.compose.AsyncImage as FileImage
import unnamed.ColorTokens
import unnamed.Typography

/**
 * Box children paint in declaration order, so the close button, title strip and spinner sit above
 * the thumbnail. aspectRatio(1f) makes the card as tall as it is wide.
 */
@Composable
fun PdfItemCard(
    modifier: Modifier,
    pdf: UploadFileData,
    onClose: (String) -> Unit,
) {
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .background(ColorTokens.cardBackground, RoundedCornerShape(10))
    ) {
        // Nothing is drawn here while the thumbnail path is null. Once the path exists, the image
        // stays at half opacity until remoteFileLink is set.
        pdf.pdfThumbnail?.let { path ->
            FileImage(
                path,
                "Image",
                Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(10))
                    .alpha(if (pdf.remoteFileLink != null) 1f else 0.5f)
            )
        }
        // Close button, clickable without a ripple indication
        Image(
            painter = painterResource(2131231403),
            contentDescription = "Close",
            modifier = Modifier
                .fillMaxSize(.3f)
                .padding(top = 10.dp, end = 10.dp)
                .align(Alignment.TopEnd)
                .composed {
                    // composed lets remember keep one interaction source per card. The click
                    // passes the thumbnail path, or an empty string while it is still null.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClose(pdf.pdfThumbnail.orEmpty()) }
                    )
                }
        )
        // The strip covers the bottom 35% of the card and rounds only its bottom corners, so its
        // top edge stays straight over the image.
        if (pdf.pdfTitle != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(.35f)
                    .background(
                        ColorTokens.cardBackground,
                        RoundedCornerShape(
                            topStartPercent = 0,
                            topEndPercent = 0,
                            bottomEndPercent = 25,
                            bottomStartPercent = 25
                        )
                    )
                    .align(Alignment.BottomCenter)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                ) {
                    Image(
                        painter = painterResource(2131231500),
                        contentDescription = "pdf",
                        modifier = Modifier
                    )
                    // Titles longer than two lines are cut with an ellipsis, so the strip keeps a
                    // fixed height.
                    Text(
                        text = pdf.pdfTitle ?: "",
                        modifier = Modifier.padding(start = 8.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Typography.label
                    )
                }
            }
        }
        // Shown while the file has no local path yet
        if (pdf.pdfThumbnail == null) {
            // Uses the same null check that skips the thumbnail, so a card shows either the image
            // or this centered spinner at 25% size, never both.
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize(.25f)
                    .align(Alignment.Center),
                color = ColorTokens.accent,
                strokeWidth = 3.dp
            )
        }
    }
}

/**
 * z becomes the dialog's visibility, and the other dialog callbacks pass through unchanged.
 * onPdfCloseClicked receives the string from whichever card's close button is tapped.
 */
@Composable
fun PdfList(
    pdfsList: List<UploadFileData>,
    z: Boolean,
    onNoClick: () -> Unit,
    onYesClick: () -> Unit,
    onExtendedButtonClick: () -> Unit,
    onPdfCloseClicked: (String) -> Unit,
) {

    // The dialog's primary flag flips at ten items: 9 files give true, 10 or more give false.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // ─────────────────────────────
        // Static header / actions
        // ─────────────────────────────
        ConfirmDialog(
            primary = pdfsList.size < 10,
            visible = z,
            onNoClick = onNoClick,
            onYesClick = onYesClick,
            onDismiss = onExtendedButtonClick
        )

        Spacer(modifier = Modifier.height(20.dp))

        // ─────────────────────────────
        // Grid of two cards per row
        // ─────────────────────────────
        if (pdfsList.isNotEmpty()) {

            // Ceiling division by two: 5 files give (5+1)/2 = 3 rows, and 4 files give 2.
            val rowCount = (pdfsList.size + 1) / 2
            // Every row shares this one iterator, so items are taken in list order, each exactly
            // once. rowCount leaves at least one item at the start of every row, so the first card
            // can call next() without checking.
            val iterator = pdfsList.iterator()

            repeat(rowCount) {

                // Both slots have weight 1f, so they split the width evenly, and their 10dp inner
                // paddings form a 20dp gap.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {

                    // First card
                    PdfItemCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 10.dp)
                            .weight(1f, fill = true),
                        pdf = iterator.next(),
                        onClose = remember(onPdfCloseClicked) { PdfCloseForwarderA(onPdfCloseClicked) }
                    )

                    // Second card, or an empty slot of the same width
                    if (iterator.hasNext()) {
                        // remember keyed on onPdfCloseClicked rebuilds the forwarder only when the
                        // caller supplies a different callback.
                        PdfItemCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 10.dp)
                                .weight(1f, fill = true),
                            pdf = iterator.next(),
                            onClose = remember(onPdfCloseClicked) { PdfCloseForwarderB(onPdfCloseClicked) }
                        )
                    } else {
                        // With an odd count the last row holds one card, and this equal-weight
                        // spacer keeps that card at half width. For example, 3 files give a card
                        // plus a spacer in row two.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 10.dp)
                                .weight(1f, fill = true)
                        )
                    }
                }
            }
        }
    }
}
