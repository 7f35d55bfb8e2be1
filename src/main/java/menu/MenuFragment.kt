package menu

import androidx.fragment.app.Fragment
import co.selnenia.blisskeyboard.R

/** The boards tab's menu screen (BoardNavigationFragment.collapseAll). Nothing in it is bound by code yet. */
class MenuFragment : Fragment(R.layout.nav_plain_screen)
