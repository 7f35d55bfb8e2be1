package app.content.adapter

import androidx.constraintlayout.widget.ConstraintSet
import app.clip.ClipInfoState
import app.logging.Logger
import app.timing.ViewUtils
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects and handles video information updates for a given video item.
 *
 * This collector listens to [ClipInfoState] updates from the adapter's media repository
 * and updates the corresponding [ContentAdapter.VideoViewHolder] UI accordingly.
 *
 * @param holder     The [ContentAdapter.VideoViewHolder] tied to the current video
 * @param folderItem The [FolderItem] currently displayed in the adapter
 * @param owner      The parent [ContentAdapter] managing this collector
 * @param mediaTarget The target associated with the video
 */
class VideoInfoCollector(
    val holder: ContentAdapter.VideoViewHolder,
    val folderItem: FolderItem,
    val owner: ContentAdapter,
    val mediaTarget: String
) : FlowCollector<ClipInfoState> {

    /**
     * Loading hides every view except the progress bar. Failed and Loaded both hide the progress
     * bar and show the thumbnail.
     */
    override suspend fun emit(value: ClipInfoState) {
        val vh = holder
        val thumbnail = vh.thumbnail
        val overlay = vh.overlay
        val textView = vh.titleView
        val iconView = vh.statusIcon
        val progressBar = vh.progressBar
        val item = folderItem

        when (value) {
            // ─────────────────────────────────────────────
            // 1) Failed state → show fallback UI + status icon
            // ─────────────────────────────────────────────
            is ClipInfoState.Failed -> {
                // The error is logged and the fallback UI is still shown.
                Logger.Default.log("### Error getting clip info: ${value.error}")

                ViewUtils.hide(progressBar)

                val newTitle = item.title
                if (newTitle != null) {
                    ViewUtils.show(textView)
                    textView.text = newTitle
                    ViewUtils.show(overlay)
                }

                ViewUtils.show(thumbnail)
                ViewUtils.show(iconView)

                // Only ordinals 0 and 1 have an icon. Any other ordinal throws
                // NoWhenBranchMatchedException, so a new constant needs its own branch here.
                val mediaState = owner.mediaRepository.observeProgress(mediaTarget)
                val iconResId = when (mediaState.ordinal) {
                    0 -> 2131231717
                    1 -> 2131231714
                    else -> throw NoWhenBranchMatchedException()
                }
                iconView.setImageResource(iconResId)
            }

            // ─────────────────────────────────────────────
            // 2) Loading state → show progress bar, hide others
            // ─────────────────────────────────────────────
            ClipInfoState.Loading -> {
                ViewUtils.hide(textView)
                ViewUtils.hide(overlay)
                ViewUtils.hide(thumbnail)
                ViewUtils.hide(iconView)
                ViewUtils.show(progressBar)
            }

            // ─────────────────────────────────────────────
            // 3) Loaded state → render video info + thumbnail
            // ─────────────────────────────────────────────
            is ClipInfoState.Loaded -> {
                val info = value.info

                ViewUtils.hide(progressBar)
                ViewUtils.hide(iconView)

                val url = info.url

                // Display and load thumbnail
                ViewUtils.show(thumbnail)
                // Glide.with rejects a destroyed activity context. When the context is no longer
                // alive, the load is skipped and the thumbnail stays visible without a new image.
                if (ViewUtils.isContextAlive(thumbnail.context)) {
                    Glide.with(thumbnail.context).load(url).into(thumbnail)
                }

                val newTitle = item.title
                val tmpOverlay = vh.durationOverlay
                val cs = ConstraintSet()
                val layout = vh.layout

                // Cloning the current constraints first means applyTo writes back only the two
                // changed values and keeps the rest of the layout.
                cs.clone(layout)
                // An empty title is handled like a null one: the title view and overlay are
                // hidden.
                if (newTitle.isNullOrEmpty()) {
                    cs.m(tmpOverlay.id, 0.5f)
                    cs.n(tmpOverlay.id, 0.5f)
                    cs.applyTo(layout)

                    ViewUtils.hide(textView)
                    ViewUtils.hide(overlay)
                } else {
                    cs.m(tmpOverlay.id, 1.0f)
                    cs.n(tmpOverlay.id, 0.0f)
                    cs.applyTo(layout)

                    // Logged only when a non-empty title is shown.
                    Logger.Default.log("### Showing title: $newTitle")

                    ViewUtils.show(textView)
                    ViewUtils.show(overlay)
                    textView.text = newTitle
                }
            }
        }
    }
}
