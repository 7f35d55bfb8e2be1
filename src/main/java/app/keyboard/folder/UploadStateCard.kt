/*
 * Draws an upload preview for a folder item, then an overlay chosen by upload state. While
 * uploading, it shows a placeholder without a title. When ready, it adds nothing. On failure, it
 * shows centered retry and delete icons, each on a black circular backdrop, and a tap calls
 * onRetry or onDelete with the item. The class takes a KeyCardScope, Composer and change flags, so
 * an instance can be passed where such a three-argument content block is expected.
 */
package app.keyboard.folder

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.adapter.FolderItemState
import co.selnenia.blisskeyboard.data.models.content.FileUploadState
import app.plan.ui.ClipInfoState
import app.observer.KeyCardScope

/**
 * Constructor fields are captured once. A new instance is needed for a changed state or item,
 * since invoke reads only these fields.
 */
class UploadStateCard(
    val titleProvider: ClipInfoState<String>,
    val uploadState: FileUploadState,
    val keyItem: FolderItemState,
    val padding: Float,
    val onRetry: (FolderItemState) -> Unit,
    val onDelete: (FolderItemState) -> Unit,
) : Function3<KeyCardScope, Composer, Int, Unit> {


    override fun invoke(
        scope: KeyCardScope,
        composer: Composer,
        changed: Int
    ) {
        // The preview is emitted for every state, before the when, so any overlay is emitted after
        // it.
        UploadKeyPreview(
            titleProvider,
            uploadState,
            keyItem,
            padding
        )
        // Read once, ahead of the when, so both failure backdrops can be remembered against the
        // same context.
        val context = LocalContext.current
        when (uploadState) {
            FileUploadState.Uploading -> {
                UploadPlaceholder(
                    title = null
                )
            }

            FileUploadState.Ready -> {
            }

            FileUploadState.Failed -> {
                Box(Modifier.fillMaxSize()) {
                    Row(
                        Modifier.fillMaxWidth().align(Alignment.Center),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Remembered per context, so drawBehind gets the same callback across
                        // recompositions. BackgroundDrawer and ContextBackdropCallback with kind 0
                        // paint the same circle.
                        val backHandler = remember(context) {
                            BackgroundDrawer(context)

                        }
                        Image(
                            painter = painterResource(R.drawable.ic_tap_retry),
                            contentDescription = "Retry",
                            modifier = Modifier
                                .drawBehind(backHandler)
                                .composed {
                                    // The click calls onRetry with this card's keyItem, captured
                                    // from the constructor rather than from composition.
                                    clickable { onRetry(keyItem) }
                                }
                        )
                        // A fixed 40 dp gap separates the retry and delete icons in the centered
                        // row.
                        Spacer(Modifier.width(40.dp))
                        val deleteHandler = remember(context) {
                            ContextBackdropCallback(context, 0)
                        }
                        Image(
                            painter = painterResource(R.drawable.ic_delete_white),
                            contentDescription = "Retry",
                            modifier = Modifier
                                .drawBehind(deleteHandler)
                                .composed { clickable { onDelete(keyItem) } }
                        )
                    }
                }
            }
        }
    }

}
