/*
 * Shows a full-screen image cropper: it loads a bitmap from a URL, draws a top bar with close,
 * title and done buttons, and once the bitmap is ready shows a pannable, scalable preview under a
 * crop mask. CropPreview keeps its own scale and offset state, hands it to CropBoxLayout, and
 * reports each change through callbacks. CropImageScreen copies those values into its own state.
 * The done button reads them to call cropBitmap with the loaded bitmap.
 */
package app.crop

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.AppTextStyles

/**
 * Clips to its bounds so the moved or zoomed image never draws outside the preview area.
 */
@Composable
fun CropPreview(
    modifier: Modifier,
    size: Size,
    painter: ImageBitmap,
    onOffsetChange: (Offset) -> Unit,
    onScaleChange: (Float) -> Unit,
    shape: CropShape,
) {
    // Scale starts at 1 and offset at zero. These values are remembered here and passed down,
    // while the callbacks let the caller keep its own copy.
    val scaleState = remember { mutableFloatStateOf(1f) }
    val offsetState = remember { mutableStateOf(Offset(0f, 0f)) }
    BoxWithConstraints(modifier.fillMaxWidth(1f).clipToBounds()) {
        CropBoxLayout(
            painter = painter,
            size = size,
            onScaleChange = onScaleChange,
            onOffsetChange = onOffsetChange,
            scaleState = scaleState,
            offsetState = offsetState,
            shape = shape,
        )
    }
}

@Composable
fun CropImageScreen(
    imageUrl: String,
    onDoneClick: (Bitmap) -> Unit,
    onCloseClick: () -> Unit,
    maskType: CropShape,
) {
    // Stays null until loading finishes. The done button and the preview both check it before
    // using the bitmap.
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    // Sends the system back gesture to the same handler as the close icon.
    BackHandler { onCloseClick() }
    Box(Modifier.fillMaxSize(1f).background(Color.Black, RectangleShape)) {
        BoxWithConstraints(Modifier.fillMaxSize(1f)) {
            val context = LocalContext.current
            // The screen's own copies of scale and offset, written only by CropPreview's callbacks
            // and read when done is pressed.
            val scaleState = remember { mutableFloatStateOf(1f) }
            val offsetState = remember { mutableStateOf(Offset(0f, 0f)) }
            val topBarHeight = 20.dp
            val padding = 15.dp
            // The ratio is unused for Circle, because the circle's crop height is the full
            // available height.
            val cropRatio = when (maskType) {
                CropShape.Circle -> 0.5f
                CropShape.Square -> 0.32f
                CropShape.Rectangle34 -> 0.21f
                CropShape.Rectangle916 -> 0.65f
            }
            val maxW = with(LocalDensity.current) { maxWidth.toPx() }
            // Available height in pixels, less the top bar. For example, 640dp minus 20dp is
            // 620dp, which is 1240px at density 2.
            val maxH = with(LocalDensity.current) { (maxHeight - topBarHeight).toPx() }
            // Crop area height in pixels: the full available height for circles, a share of the width otherwise
            val cropHeight = if (maskType == CropShape.Circle) {
                maxH
            } else {
                // For example, a 360dp width with Square (0.32) gives 115.2dp, which is 230.4px at
                // density 2.
                with(LocalDensity.current) { (maxWidth * cropRatio).toPx() }
            }
            // Because remember has no keys, this size keeps the values from the first composition.
            val cropSize = remember { Size(maxH, cropHeight) }
            // Launch coroutine to load bitmap
            LaunchedEffect(imageUrl) {
                // Runs again whenever imageUrl changes, cancelling the earlier run, and passes the
                // pixel bounds to loadBitmap.
                bitmapState.value = context.loadBitmap(imageUrl, maxW, maxH)
            }
            Column(
                Modifier.fillMaxWidth(1f).background(Color.Black, RectangleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    Modifier.padding(padding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The close icon. This click and the back gesture both end in onCloseClick.
                    Image(
                        painter = painterResource(2131230870),
                        contentDescription = stringResource(2131951672),
                        modifier = Modifier.composed {
                            // Gives an explicit interaction source with a null indication, so the
                            // tap shows no visual feedback.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) { onCloseClick() }
                        },
                    )
                    // The weight makes the title take the space between the two icons.
                    Text(
                        text = stringResource(2131952800),
                        modifier = Modifier.padding(start = 8.dp).weight(1f),
                        color = Color.Gray,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.title,
                    )
                    Image(
                        painter = painterResource(2131230871),
                        contentDescription = stringResource(2131951684),
                        modifier = Modifier.composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                // Does nothing while the bitmap is still loading. Otherwise it
                                // crops with the scale and offset as they are at the moment of the
                                // tap.
                                bitmapState.value?.let { source ->
                                    onDoneClick(
                                        cropBitmap(source, maxH, cropHeight, offsetState.value, scaleState.floatValue)
                                    )
                                }
                            }
                        },
                    )
                }
                val bitmap = bitmapState.value
                // The preview appears only after loading succeeds, so until then only the top bar
                // shows.
                if (bitmap != null) {
                    Box(Modifier.fillMaxSize(1f).background(Color.Black, RectangleShape)) {
                        // The arguments are positional: modifier, size, image, offset callback,
                        // scale callback, shape. Swapping the two callbacks would send offsets
                        // into the scale state and scales into the offset state.
                        CropPreview(
                            Modifier.fillMaxSize(1f),
                            cropSize,
                            bitmap.asImageBitmap(),
                            { offsetState.value = it },
                            { scaleState.value = it },
                            maskType,
                        )
                    }
                }
            }
        }
    }
}
