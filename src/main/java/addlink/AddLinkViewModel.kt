package addlink

import analytics2.PrefsWrapper
import app.calvoria.CalvoRiaBaseViewModel
import app.pelletra.CalvoRiaRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Adds the link title state and its fetch; every dependency passes straight to the base view
 * model.
 */
class AddLinkViewModel(
    calvoRiaRepository: CalvoRiaRepository,
    userRepository: UserRepository,
    analyticsPrefsHelper: PrefsWrapper,
    actionResolver: ContentSource
) :
    CalvoRiaBaseViewModel(
        calvoRiaRepository,
        userRepository,
        analyticsPrefsHelper,
        actionResolver
    ) {

    /**
     * The fetched page title (FetchLinkTitle posts it here) and the link's image.
     */
    @JvmField
    var state: MutableLiveData<LinkTitleState> = MutableLiveData()

    /**
     * Reads the title of the page at [url] off the main thread and posts it to [state].
     */
    fun getLinkTitle(url: String) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = FetchLinkTitle(url, this, null) as suspend CoroutineScope.() -> Unit)
    }
}
