package actions

import android.content.Intent
import android.net.Uri
import app.boards.main.MainFragment

/**
 * A home banner's second button, by [id]: 2 opens the store's subscriptions page, where an ending
 * subscription is managed.
 */
class FragmentAction(private val fragment: MainFragment, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            2 -> fragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
            )
        }
    }
}
