package app.crop

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * The crop window, in pixels of the shown image at scale 1: a circle's box is a square as high as
 * the crop area (at most the image width); other shapes take the image width and the crop height.
 */
private fun cropWindow(imageWidth: Float, cropHeight: Float, circle: Boolean): Size =
    if (circle) {
        val side = min(imageWidth, cropHeight)
        Size(side, side)
    } else {
        Size(imageWidth, cropHeight)
    }

/**
 * Shows the image centred, moved and zoomed by the user's gestures, under a dark mask with the crop
 * window of [shape] cut out. The window is [size].height high; gestures update [scaleState] and
 * [offsetState] and are reported through the callbacks.
 */
@Composable
fun CropBoxLayout(
    painter: ImageBitmap,
    size: Size,
    onScaleChange: (Float) -> Unit,
    onOffsetChange: (Offset) -> Unit,
    scaleState: MutableFloatState,
    offsetState: MutableState<Offset>,
    shape: CropShape,
) {
    val density = LocalDensity.current
    Box(
        Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTransformGestures { _, pan, zoom, _ ->
                    // The image is never shown smaller than the crop it was fitted to.
                    scaleState.floatValue = (scaleState.floatValue * zoom).coerceIn(1f, 5f)
                    offsetState.value = offsetState.value + pan
                    onScaleChange(scaleState.floatValue)
                    onOffsetChange(offsetState.value)
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        Image(
            bitmap = painter,
            contentDescription = null,
            modifier = Modifier
                .size(with(density) { painter.width.toDp() }, with(density) { painter.height.toDp() })
                .graphicsLayer {
                    scaleX = scaleState.floatValue
                    scaleY = scaleState.floatValue
                    translationX = offsetState.value.x
                    translationY = offsetState.value.y
                },
        )
        Canvas(Modifier.fillMaxSize()) {
            val window = cropWindow(painter.width.toFloat(), size.height, shape == CropShape.Circle)
            val rect = Rect(
                Offset(center.x - window.width / 2f, center.y - window.height / 2f),
                window,
            )
            val mask = Path().apply {
                fillType = PathFillType.EvenOdd
                addRect(Rect(Offset.Zero, this@Canvas.size))
                if (shape == CropShape.Circle) addOval(rect) else addRect(rect)
            }
            drawPath(mask, Color.Black.copy(alpha = 0.6f))
        }
    }
}

/**
 * Loads the image at [url] (a content or file uri or a web address) to fit within [maxW] x [maxH]
 * pixels; null when it cannot be read.
 */
suspend fun Context.loadBitmap(url: String, maxW: Float, maxH: Float): Bitmap? =
    withContext(Dispatchers.IO) {
        try {
            Glide.with(this@loadBitmap)
                .asBitmap()
                .load(url)
                .fitCenter()
                .submit(maxW.toInt().coerceAtLeast(1), maxH.toInt().coerceAtLeast(1))
                .get()
        } catch (e: Exception) {
            null
        }
    }

/**
 * Cuts the part of [source] under the crop window of CropBoxLayout: the image shown at its own
 * pixel size, centred, zoomed by [scale] and moved by [offset]. A crop area as high as [maxH] is
 * the circle's square; otherwise the window is the image width by [cropHeight].
 */
fun cropBitmap(source: Bitmap, maxH: Float, cropHeight: Float, offset: Offset, scale: Float): Bitmap {
    val window = cropWindow(source.width.toFloat(), cropHeight, cropHeight >= maxH)
    // The window's centre in the image's own pixels.
    val centerX = source.width / 2f - offset.x / scale
    val centerY = source.height / 2f - offset.y / scale
    val halfW = window.width / scale / 2f
    val halfH = window.height / scale / 2f
    val left = (centerX - halfW).toInt().coerceIn(0, source.width - 1)
    val top = (centerY - halfH).toInt().coerceIn(0, source.height - 1)
    val right = (centerX + halfW).toInt().coerceIn(left + 1, source.width)
    val bottom = (centerY + halfH).toInt().coerceIn(top + 1, source.height)
    return Bitmap.createBitmap(source, left, top, right - left, bottom - top)
}
