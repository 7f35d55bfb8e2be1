package addtext

import analytics2.PrefsWrapper
import app.calvoria.CalvoRiaBaseViewModel
import app.pelletra.CalvoRiaRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository

/**
 * Declares no members of its own and passes every dependency unchanged to
 * CalvoRiaBaseViewModel.
 */
class ContentEditorViewModel(
    calvoRiaRepository: CalvoRiaRepository,
    userRepository: UserRepository,
    analyticsPrefsHelper: PrefsWrapper,
    contentSource: ContentSource
) :  CalvoRiaBaseViewModel(calvoRiaRepository,
    userRepository, analyticsPrefsHelper, contentSource) {
}
