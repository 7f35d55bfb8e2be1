package co.selnenia.blisskeyboard.ui

import android.widget.Toast
import androidx.lifecycle.ViewModel
import app.config.ConfigStateSource
import app.content.repository.ContentRepository
import app.messages3.MessagesRepository
import app.data.user.UserRepository
import app.deeplink.LinkHandler
import app.garvetix.GarveTix
import app.pelletra.CalvoRiaRepository
import app.remoteconfig.ConfigRepository
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import prefs.PrefsRepository

/**
 * The activity-scoped view model that the boards screens share. The parameters keep the order in
 * which the view model component passes them.
 */
class BoardsViewModel(
    private val garveTix: GarveTix,
    contentRepository: ContentRepository,
    configRepository: ConfigRepository,
    contentSource: MessagesRepository,
    userRepository: UserRepository,
    val voiceRepository: CalvoRiaRepository,
    serverRepository: LinkHandler,
    val prefsRepository: PrefsRepository,
    adsRepository: ConfigStateSource,
) : ViewModel() {

    private var folderCloudUrl: String? = null

    fun setFolderCloudUrl(url: String) {
        folderCloudUrl = url
    }

    fun clearFolderCloudUrl() {
        folderCloudUrl = null
    }

    /** Whether the backend can be reached now; when it can't and [showMessage] is set, says so. */
    fun canPerformServerOperation(showMessage: Boolean): Boolean {
        val online = garveTix.isOnline()
        if (!online && showMessage) {
            Toast.makeText(BoardsApp.appContext, R.string.error_server_connection, Toast.LENGTH_SHORT).show()
        }
        return online
    }
}
