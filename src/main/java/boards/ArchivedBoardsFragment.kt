package boards

import androidx.fragment.app.Fragment
import co.selnenia.blisskeyboard.R

/** The archived boards screen (BoardNavigationFragment.expandAll). Nothing in it is bound by code yet. */
class ArchivedBoardsFragment : Fragment(R.layout.nav_plain_screen)
