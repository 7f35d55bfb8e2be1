package unnamed

import androidx.compose.ui.graphics.Color

// The keyboard's video thumbnail keys: the spinner shown while the thumbnail is missing, and the
// scrim behind a key's title (its start is drawn transparent, its end opaque).
val progressIndicatorColor = Color(0xFF3D55CC)
val scrimStartColor = Color(0xFF000000)
val scrimEndColor = Color(0xFF000000)
