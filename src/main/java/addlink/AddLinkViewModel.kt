package addlink

import analytics2.PrefsWrapper
import app.calvoria.CalvoRiaBaseViewModel
import app.pelletra.CalvoRiaRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import androidx.lifecycle.MutableLiveData

/**
 * Adds only the link title state; every dependency passes straight to the base view model.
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
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var state: MutableLiveData<LinkTitleState>

}
