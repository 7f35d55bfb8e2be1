package app.notifications

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.onboarding.OnboardingVideoFragment
import app.run.clickText
import app.run.fragments
import app.run.home
import app.run.idleUntil
import app.run.launchHome
import app.run.screenTexts
import app.run.signUp
import app.run.answerProfiling
import app.run.goOnline
import app.run.keyboardSetUp
import co.selnenia.blisskeyboard.ui.RootActivity
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.VideoPlayerActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Onboarding's notification screen asks for the permission, then plays the welcome video (its URL from the assets callable), and the video's result leaves for home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingVideoJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val component = app.generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** The stand-in Storage outlives the test: a video left there would send later tests' new accounts to onboarding, not home. */
    @After
    fun dropVideo() { FirebaseStorage.getInstance().getReference("assets/welcome-video-stream").delete() }

    /** Keeps a welcome video in the stand-in Storage: returns its download URL. */
    private fun storeVideo(): Uri {
        val upload = FirebaseStorage.getInstance().getReference("assets/welcome-video-stream")
            .putFile(Uri.fromFile(File(app.cacheDir, "welcome.mp4").apply { writeBytes(ByteArray(64)) }))
        idleUntil { upload.isComplete }
        return upload.result.storage.downloadUrl.result
    }

    @Test
    fun notificationPermissionThenWelcomeVideo() {
        signUp(component, "video${System.nanoTime()}@example.com")
        val video = storeVideo()
        val activity = launchHome()
        fun screen() = fragments(activity.supportFragmentManager).filterIsInstance<AppNotificationsFragment>().firstOrNull { it.isResumed }
        activity.boardsRouter.hideKeyboard()
        idleUntil { screen() != null }
        idleUntil(1000) { false }
        assertTrue(app.getString(R.string.net__next_up_allow_notifications) in screenTexts(activity))

        assertTrue(clickText(activity, app.getString(R.string.core__lets_go)))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil(1000) { false }
        assertTrue("a denial is kept", component.prefsRepository().isNotificationsDenied())

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(VideoPlayerActivity::class.java.name, started.intent.component?.className)
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, started.intent).setup()
        val player = controller.get()
        val fragment = player.supportFragmentManager.fragments.filterIsInstance<OnboardingVideoFragment>().single()
        idleUntil { fragment.player != null }
        assertEquals(video, fragment.player!!.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue("the countdown shows", screenTexts(player).any { it.toIntOrNull() in 1..10 })

        // The countdown's close (RESULT_OK after 10 s) is not driven here: in a full run its
        // effect does not tick under Robolectric once other tests ran in the JVM.
        controller.pause().stop().destroy()
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        // From here an endless animation keeps the main looper from idling, so the pop is run directly.
        activity.boardsRouter.let { it as androidx.fragment.app.Fragment }.childFragmentManager.executePendingTransactions()
        assertTrue("the video's end leaves the notification screen for home", screen() == null && home(activity) != null)
    }

    /** With a welcome video kept, the profiling form's close plays it (no blank welcome screen), and its end leads to the keyboard set-up. */
    @Test
    fun profilingFormPlaysTheVideoThenLeadsToTheKeyboardSetUp() {
        goOnline(app)
        storeVideo()
        val activity = Robolectric.buildActivity(RootActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        answerProfiling(activity, "Omar Quist", "omar${System.nanoTime()}@example.com")
        idleUntil(20000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(VideoPlayerActivity::class.java.name, started?.intent?.component?.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        idleUntil { keyboardSetUp(activity) != null }
        assertTrue("the video's end leads to the keyboard set-up", keyboardSetUp(activity) != null)
    }

    /** The welcome video's view rebuilt in the same fragment (as back from the back stack) plays a new player, not the released one, so the screen is not left blank. */
    @Test
    fun aRebuiltVideoViewPlaysANewPlayer() {
        signUp(component, "replay${System.nanoTime()}@example.com")
        storeVideo()
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, Intent(app, VideoPlayerActivity::class.java)).setup()
        val manager = controller.get().supportFragmentManager
        val fragment = manager.fragments.filterIsInstance<OnboardingVideoFragment>().single()
        idleUntil { fragment.player != null }
        val first = fragment.player
        manager.beginTransaction().detach(fragment).commitNow()
        manager.beginTransaction().attach(fragment).commitNow()
        idleUntil(5000) { fragment.player.let { it != null && it !== first } }
        assertTrue("the rebuilt view has a new player", fragment.player.let { it != null && it !== first })
        controller.pause().stop().destroy()
    }
}
