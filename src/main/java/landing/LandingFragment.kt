package landing

import androidx.fragment.app.Fragment
import co.selnenia.blisskeyboard.R

/** The boards tab's landing screen (BoardNavigationFragment.closeBoard). Nothing in it is bound by code yet. */
class LandingFragment : Fragment(R.layout.nav_plain_screen)
