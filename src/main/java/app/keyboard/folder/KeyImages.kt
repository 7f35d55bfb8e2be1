package app.keyboard.folder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A key's thumbnail: the image at [imageUrl], cropped to fill [modifier]'s bounds. */
@Composable
fun ThumbnailImage(imageUrl: String?, contentDescription: String?, modifier: Modifier = Modifier) {
    AsyncImage(model = imageUrl, contentDescription = contentDescription, modifier = modifier, contentScale = ContentScale.Crop)
}

/** A small icon fetched from [url], showing [placeholder] while it loads and when it fails. */
@Composable
fun Icon(url: String, contentDescription: String?, modifier: Modifier = Modifier, placeholder: Painter? = null) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = ContentScale.Fit,
    )
}
