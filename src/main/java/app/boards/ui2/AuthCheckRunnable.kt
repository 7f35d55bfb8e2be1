/*
 * Decides where the board navigation fragment goes when run. It opens welcome when nobody is
 * signed in, and onboarding when notifications are off and a prompt is due on Android 13 or later.
 * Otherwise it takes one of several link-handling paths. Any toast message is shown afterwards,
 * whichever branch ran.
 */
package app.boards.ui2

import android.os.Build
import android.widget.Toast
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import androidx.core.app.NotificationManagerCompat

class AuthCheckRunnable(
    val fragment: BoardNavigationFragment,
    val openDirectly: Boolean,
    val linkUrl: String?,
    val fromSharedLink: Boolean,
    val toastMessage: String?,
) : Runnable {

    override fun run() {
        // validationFailure is true when notifications are enabled, so the onboarding branch needs
        // it false.
        val validationFailure = NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()

        if (Firebase.auth.currentUser == null) {
            fragment.openWelcome(null, null, false)

        } else if (!validationFailure && fragment.prefsRepository.shouldShowPrompt() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.openOnboarding(true)

        } else {
            // The first matching case wins, so openDirectly takes priority over the prompt and
            // shared-link checks.
            when {
                openDirectly -> fragment.openBoardDetail(LinkOpenCallback(fragment, linkUrl, fromSharedLink), false)
                fragment.prefsRepository.shouldShowPrompt() -> fragment.removeItem(linkUrl)
                (fromSharedLink && BoardNavigationFragment.isKeyboardEnabled()) -> fragment.showToast(linkUrl)
                (fromSharedLink && !BoardNavigationFragment.isKeyboardEnabled()) -> fragment.removeItem(linkUrl)
                else -> BoardView.DefaultImpls.openMainWithDefaults(fragment, linkUrl, 2)
            }
        }

        toastMessage?.let {
            Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_LONG).show()
        }
    }
}
