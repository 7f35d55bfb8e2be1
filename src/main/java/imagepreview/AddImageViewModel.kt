/*
 * Holds the media and gallery repositories for the image form and a LiveData of ImageState values
 * that the fragment observes, passing the other dependencies to its base class.
 */
package imagepreview

import analytics2.PrefsWrapper
import androidx.lifecycle.MutableLiveData
import app.calvoria.CalvoRiaBaseViewModel
import app.pelletra.CalvoRiaRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import gallery.GallerySave
import app.media.MediaRepository
import javax.inject.Inject

class AddImageViewModel @Inject constructor(

    val mediaRepository: MediaRepository,

    val gallerySave: GallerySave,

    analyticsPrefsHelper: PrefsWrapper,

    calvoRiaRepository: CalvoRiaRepository,

    userRepository: UserRepository,

    actionResolver: ContentSource

) :  CalvoRiaBaseViewModel(calvoRiaRepository, userRepository, analyticsPrefsHelper,
    actionResolver) {

    /**
     * Written by the media-loading callbacks in the fragment and observed there.
     */
    val events = MutableLiveData<ImageState>()
}
