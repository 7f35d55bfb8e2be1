/*
 * Shows a confirmation dialog above a two-column grid of uploaded image thumbnails.
 * ImageDialogContent hands the loading flag and the yes, no and extended-button callbacks to
 * ConfirmDialog, then walks the image list with one iterator, placing two ImageThumbnail cells per
 * row. Each thumbnail reports its close tap with the file's fileId. A thumbnail whose fileId is
 * still null is treated as uploading: its picture is dimmed and a spinner is drawn over it.
 */
package app.chat.messages

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.callbacks.ConfirmDialog
import app.firstboard.UploadFileData
import coil.compose.AsyncImage as UriImage
import unnamed.ColorTokens

/**
 * Диалог подтверждения со списком изображений, по две картинки в ряд
 */
@Composable
fun ImageDialogContent(
    imagesList: List<UploadFileData>,
    isLoading: Boolean,
    onNoClick: () -> Unit,
    onYesClick: () -> Unit,
    onExtendedButtonClick: () -> Unit,
    onImageCloseClicked: (String?) -> Unit
) {
    Column(
        modifier = Modifier.Companion.fillMaxWidth()
    ) {
        // primary is true for up to nine images and false from ten on; onDismiss receives the
        // extended-button callback.
        ConfirmDialog(
            primary = imagesList.size < 10,
            visible = isLoading,
            onNoClick = onNoClick,
            onYesClick = onYesClick,
            onDismiss = onExtendedButtonClick
        )
        Spacer(modifier = Modifier.Companion.height(30.dp))
        if (imagesList.isNotEmpty()) {
            // Считаем сколько нам строк нужно
            val rowCount =
                imagesList.size / 2 + if (imagesList.size.mod(2) > 0) 1 else 0
            // The row count is the list size divided by two, rounded up: 5 images give 5 / 2 = 2,
            // plus 1 for the remainder, so 3 rows. One iterator is shared by all rows, so each
            // image is taken once, in list order.
            val iterator = imagesList.iterator()
            // Each row takes its first image without a hasNext check; the rounded-up row count
            // guarantees one is left.
            for (i in 0..rowCount - 1) {
                // Both cells use weight 1f with mirrored 10 dp padding, giving equal halves with a
                // 20 dp gap.
                Row(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(bottom = 20.dp)
                ) {
                    // первая картинка
                    ImageThumbnail(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .padding(end = 10.dp)
                            .weight(1f),
                        uploadFile = iterator.next()
                    ) {
                        onImageCloseClicked(it)
                    }
                    // вторая картинка
                    if (iterator.hasNext()) {
                        ImageThumbnail(
                            modifier = Modifier.Companion
                                .fillMaxWidth()
                                .padding(start = 10.dp)
                                .weight(1f),
                            uploadFile = iterator.next()
                        ) {
                            onImageCloseClicked(it)
                        }
                    } else {
                        // With an odd count, the last row gets an equally weighted spacer, so the
                        // lone thumbnail keeps half the width.
                        Spacer(
                            modifier = Modifier.Companion
                                .fillMaxWidth()
                                .padding(start = 10.dp)
                                .weight(1f)
                        )
                    }
                }
            }
        }
    }

}

/**
 * Square cell whose Box children draw in order: image, then close icon on top, then spinner over
 * both.
 */
@Composable
fun ImageThumbnail(
    modifier: Modifier,
    uploadFile: UploadFileData,
    onClose: (String?) -> Unit
) {
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .background(
                ColorTokens.thumbnailBackground,
                RoundedCornerShape(10)
            )
    ) {
        // Without a uri, no picture is drawn; the picture stays half transparent until fileId is
        // set.
        uploadFile.uri?.let { imageUri ->
            UriImage(
                imageUri,
                "Image",
                modifier = Modifier.Companion
                    .fillMaxSize()
                    .clip(RoundedCornerShape(10))
                    .alpha(if (uploadFile.fileId != null) 1f else 0.5f)
            )
        }
        Image(
            painter = painterResource(R.drawable.ic_cancel_filled),
            contentDescription = "Close",
            modifier = Modifier.Companion
                .fillMaxSize(0.3f)
                .padding(top = 10.dp, end = 10.dp)
                .align(Alignment.TopEnd)
                .composed {
                    // Нажатие без эффекта ripple
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // composed lets remember keep one interaction source per icon across
                        // recompositions, and indication null drops the ripple; fileId is null
                        // here for a file still uploading.
                        onClose(uploadFile.fileId)
                    }
                }
        )
        // A centered spinner at a quarter of the cell size is shown while fileId is null.
        if (uploadFile.fileId == null) {
            // Файл ещё загружается
            CircularProgressIndicator(
                modifier = Modifier.Companion
                    .fillMaxSize(0.25f)
                    .align(Alignment.Center),
                color = ColorTokens.loaderColor,
                strokeWidth = 3.dp
            )
        }
    }
}
