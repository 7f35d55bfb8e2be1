/*
 * Reacts to any fragment result, whatever its key or bundle contents, by calling onValueChanged on
 * the player activity with null.
 */
package app.ui.uploadvideo

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.VideoPlayerActivity

public class VideoPlayerResultListener(private val activity: VideoPlayerActivity) :
    FragmentResultListener {
    public override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.onValueChanged(null)
    }
}
