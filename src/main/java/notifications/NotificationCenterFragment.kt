package notifications

import androidx.fragment.app.Fragment
import co.selnenia.blisskeyboard.R

/** The notification center: one of the board-tab screens that keep the navigation bar (BoardNavigationFragment). Nothing in it is bound by code yet. */
class NotificationCenterFragment : Fragment(R.layout.nav_plain_screen)
