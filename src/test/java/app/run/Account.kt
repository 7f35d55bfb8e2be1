package app.run

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.auth.SignUpFragment
import app.binding.AuthFragment
import app.di2.AppComponentImpl
import app.hilt.base.ProfilingFragment
import app.intro.WelcomeFragment
import app.solnoro.SolnoRoFragment
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import co.selnenia.blisskeyboard.data.repository.user.model.User
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ui.account.SettingsFragment

/**
 * Signs [email] up with the user's record in place (as the server keeps it), and loads the user
 * as the start-up initializer does for a signed-in user: the bottom menu waits for that record.
 */
fun signUpWithRecord(component: AppComponentImpl, email: String) {
    signUp(component, email)
    val uid = FirebaseAuth.getInstance().currentUser!!.uid
    offMain { FirebaseFirestore.getInstance().collection("users").document(uid).set(mapOf("email" to email)).await() }
    val users = component.userRepositoryProvider.get()
    users.loadUser()
    idleUntil { users.getUser() != null }
}

/** Merges [record] into the user's record, as the server keeps it, and loads the user again until [loaded] holds. */
fun setUserRecord(c: AppComponentImpl, uid: String, record: Map<String, Any>, loaded: (User) -> Boolean) {
    offMain { FirebaseFirestore.getInstance().collection("users").document(uid).set(record, SetOptions.merge()).await() }
    val users = c.userRepositoryProvider.get()
    users.loadUser()
    idleUntil { users.getUser()?.let(loaded) == true }
}

/** The account tab, as its bottom-menu item is tapped. */
fun openAccount(activity: RootActivity): SettingsFragment {
    tapMenuItem(activity, 3)
    idleUntil { fragments(activity.supportFragmentManager).any { it is SettingsFragment && it.isResumed } }
    return fragments(activity.supportFragmentManager).filterIsInstance<SettingsFragment>().first()
}

/** The account tab's Log out, confirmed: returns the intent the app starts again with, signed out. */
fun logOut(activity: RootActivity): Intent {
    openAccount(activity)
    check(clickText(activity, "Log out"))
    idleUntil { shownDialog()?.let { "CONFIRM" in dialogTexts(it) } == true }
    check(clickInDialog(shownDialog()!!, "CONFIRM"))
    idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}

/** From [activity]'s welcome screen: its start, then "I already have an account", which turns the form into the log-in form. */
fun openLogInForm(activity: RootActivity): AuthFragment {
    fun <T> shown(type: Class<T>) = fragments(activity.supportFragmentManager).filterIsInstance(type).firstOrNull()
    idleUntil { (shown<WelcomeFragment>(activity))?.isResumed == true }
    shown<WelcomeFragment>(activity)!!.binding!!.tvStartIntro.performClick()
    idleUntil { shown<SignUpFragment>(activity)?.binding != null }
    val form = shown<SignUpFragment>(activity)!!.binding!!
    form.tvDontHaveAnAccount.performClick()
    idleUntil { form.tvButton.text == activity.getString(R.string.butler_auth_login_header) }
    return form
}

/** Signs [email] up and out again, then starts the program from the launcher, online: its welcome screen comes up. */
fun startSignedOut(email: String): ActivityController<RootActivity> {
    val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    goOnline(app)
    signUp(app.generatedComponent() as AppComponentImpl, email)
    FirebaseAuth.getInstance().signOut()
    return Robolectric.buildActivity(RootActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()
}

/**
 * From [activity]'s welcome screen: Get started, the sign-up form sent with [name], [email] and a
 * password, then the profiling form a new account answers ([answers], its result page's query), up to its result page.
 */
fun answerProfiling(activity: RootActivity, name: String, email: String, answers: String = "userTypeV1=coach") {
    fillSignUp(activity, name, email)
    idleUntil(20000) { shown<ProfilingFragment>(activity)?.binding != null }
    val web = shown<ProfilingFragment>(activity)!!.binding!!.webView
    web.loadUrl("https://app.example/a/profiling-result?$answers")
    shadowOf(web).webChromeClient.onReceivedTitle(web, "Thanks")
}

/** From the welcome screen: Get started, then the sign-up form sent with [name], [email] and a password. */
fun fillSignUp(activity: RootActivity, name: String, email: String) {
    idleUntil { shown<WelcomeFragment>(activity) != null }
    shown<WelcomeFragment>(activity)!!.binding!!.tvStartIntro.performClick()
    idleUntil { shown<SignUpFragment>(activity)?.binding != null }
    shown<SignUpFragment>(activity)!!.binding!!.apply {
        tiName.editText!!.setText(name)
        tiEmail.editText!!.setText(email)
        tiPassword.editText!!.setText("secret1")
        tvButton.performClick()
    }
}

/** The enable-keyboard screen, while it is the one shown. */
fun keyboardSetUp(activity: RootActivity): SolnoRoFragment? =
    fragments(activity.supportFragmentManager).filterIsInstance<SolnoRoFragment>().firstOrNull { it.isResumed }

/** The enable-keyboard screen a user on a new device is led to, left by its Later and the dialog's Cancel, until home is resumed. */
fun skipKeyboardSetUp(activity: RootActivity) {
    idleUntil(20000) { keyboardSetUp(activity)?.binding != null }
    keyboardSetUp(activity)!!.binding!!.laterButton.performClick()
    idleUntil { shownDialog() != null }
    check(clickInDialog(shownDialog()!!, activity.getString(R.string.alert_cancel)))
    idleUntil(20000) { home(activity)?.isResumed == true }
    // The screen starts RootActivity again, to the front: the one running here.
    shadowOf(activity).clearNextStartedActivities()
}

/** [answerProfiling], then the enable-keyboard screen (no welcome video kept here) skipped, until home is resumed. */
fun signUpFromWelcome(activity: RootActivity, name: String, email: String, answers: String = "userTypeV1=coach") {
    answerProfiling(activity, name, email, answers)
    skipKeyboardSetUp(activity)
}
