package review

import androidx.fragment.app.Fragment
import app.remoteconfig.ConfigRepository
import javax.inject.Inject
import prefs.PrefsRepository

/**
 * The in-app review screen's fragment as the fragment component knows it: the component sets its
 * config and prefs repositories (injectServicesIntoReview). The review itself runs through Play's
 * ReviewManager (app.boards.main.CommandObserver), so this fragment shows nothing of its own.
 */
class ReviewFragment : Fragment() {
    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var prefsRepository: PrefsRepository
}
