package app.deeplink

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.deeplink.model.PendingDeepLink
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.NavAction

/**
 * The navigation the app was opened for, held until a screen acts on it (handle(null) clears it),
 * and the shared-board link waiting for the home screen's boards.
 */
class DeepLinkRepository : LinkHandler {

    private val action = MutableStateFlow<NavAction?>(null)

    private val pending = MutableLiveData<PendingDeepLink>()

    /** A link names something to open when it carries one of the share link's parameters. */
    override fun canHandle(link: Uri): Boolean =
        !link.isOpaque && LINK_PARAMETERS.any { !link.getQueryParameter(it).isNullOrEmpty() }

    override fun source(): MutableStateFlow<NavAction?> = action

    override fun handle(args: NavAction?) {
        action.value = args
    }

    override fun pendingLink(): MutableLiveData<PendingDeepLink> = pending

    /** Set at once on the main thread, posted to it from any other. */
    override fun setPendingLink(link: PendingDeepLink?) {
        if (Looper.myLooper() == Looper.getMainLooper()) pending.value = link else pending.postValue(link)
    }

    private companion object {
        val LINK_PARAMETERS = listOf("board", "owner", "folder", "userShortcut", "folderShortcut", "campaign")
    }
}
