package images

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** Shows the image at [uri] (a local file or content Uri) cropped to fill [modifier]'s bounds. */
@Composable
fun UriImage(uri: Uri, contentDescription: String?, modifier: Modifier = Modifier) {
    AsyncImage(model = uri, contentDescription = contentDescription, modifier = modifier, contentScale = ContentScale.Crop)
}
