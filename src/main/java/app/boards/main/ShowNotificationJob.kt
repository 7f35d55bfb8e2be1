/*
 * Waits until the expiry timestamp, then shows the limited-offer notification.
 */
package app.boards.main

import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.utils.LimitedOfferNotificationReceiver
import com.google.firebase.Timestamp
import kotlinx.coroutines.delay

class ShowNotificationJob(
    private val expiry: Timestamp,
    private val viewModel: MainViewModel,
) {
    suspend fun run(): Unit {
        val exp = expiry
        val now = Timestamp.now().seconds
        // Whole seconds are converted to milliseconds and nanos are dropped: an expiry 90 s ahead
        // gives delay(90000), and a past expiry gives a negative value, so delay returns at once.
        delay((exp.seconds - now) * 1000)
        val companion = LimitedOfferNotificationReceiver.Companion
        companion.showNotification(appContext = BoardsApp.appContext, prefsRepository = viewModel.prefsRepository)
    }
}
