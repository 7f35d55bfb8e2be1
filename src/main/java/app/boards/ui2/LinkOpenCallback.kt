package app.boards.ui2

import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf

/**
 * The onboarding video's result (its player closes once the video has played or is closed): handed
 * back under "request_key_onboarding_video" to the screen under it, whose listener goes on (the
 * profiling form's VideoResultListener opens the enable-keyboard screen).
 */
class LinkOpenCallback(
    private val fragment: BoardNavigationFragment,
    private val linkUrl: String?,
    private val fromSharedLink: Boolean,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        fragment.fragmentHelper.fragmentManager.setFragmentResult(
            "request_key_onboarding_video",
            bundleOf("share_folder_shortcut_key" to linkUrl, "from_shared_link" to fromSharedLink)
        )
    }
}
