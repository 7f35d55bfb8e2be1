/*
 * Renders an audio folder item inside KeyCard. It shows the item's title, or a fallback string
 * when there is none, then the duration in minutes and seconds, then a row with a speaker icon and
 * a stretched waveform image. The caller's modifier, state, alpha and retry callback pass to
 * KeyCard unchanged. A click reports the item's folderItem to onKeyClick, and isPlaying only
 * changes how much of the row the waveform takes.
 */
package app.keyboard.folder

import unnamed.ColorTokens
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import app.content.adapter.FolderItemState
import unnamed.createStyle as textStyle
import java.util.Locale

@Composable
fun AudioKeyCard(
    modifier: Modifier,
    keyItem: FolderItemState,
    alpha: Float = 0f,
    isPlaying: Boolean = true,
    onKeyClick: (FolderItem) -> Unit,
    onFileRetry: () -> Unit = {}
) {
    val state = keyItem.state
    // Keyed on both the callback and keyItem, so the same lambda is reused across recompositions
    // while they are unchanged. A new keyItem yields a new lambda that reports its own folderItem
    // rather than a stale one.
    val onClickFolder = remember(onKeyClick, keyItem) {
        { onKeyClick(keyItem.folderItem) }
    }
    KeyCard(
        modifier = modifier,
        state = state,
        alpha = alpha,
        onClick = onClickFolder,
        onFileRetry = onFileRetry
    ) {
        val titleText = keyItem.folderItem.title ?: stringResource(id = R.string.custom_sound)
        // Duration is read as milliseconds and whole seconds are split into minutes and seconds,
        // so 125000 gives 125 s and "02:05". Minutes are not capped, so 6000000 gives "100:00". A
        // null duration shows "--:--".
        val durationText = keyItem.folderItem.duration?.let {
            String.format(
                Locale.getDefault(), "%02d:%02d", (it / 1000).toInt() / 60, (it / 1000).toInt() % 60
            )
        } ?: "--:--"
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start, modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = titleText,
                modifier = Modifier,
                style = textStyle(16, colorResource(id = 2131100544), FontWeight.Normal)
            )
            Text(
                text = durationText,
                modifier = Modifier,
                style = textStyle(15, ColorTokens.durationText, FontWeight.SemiBold)
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_speaker),
                    contentDescription = "speaker",
                    modifier = Modifier.size(20.dp)
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_wave_bar_keyboard),
                    contentDescription = "waveform",
                    modifier = Modifier
                        .weight(1f)
                        .height(17.dp)
                        .padding(start = 4.dp),
                    contentScale = ContentScale.FillBounds
                )
                // The speaker icon keeps its fixed 20.dp. When not playing, this spacer shares the
                // remaining width with the waveform by equal weight, so the waveform takes half of
                // it; during playback the waveform fills all of it.
                if (!isPlaying) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
