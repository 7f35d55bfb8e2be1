package app.profile

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.crop.CropShape
import app.media.MediaRepository
import app.profile.state.ProfileUiState
import app.video.BoardUrlBuilder
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the profile editor.
 */
class ProfileViewModel(
    val mediaRepository: MediaRepository,
    shareUtils: BoardUrlBuilder,
    private val context: Context
) : ViewModel() {

    /** Currently loaded folder item. */
    var folderItem: FolderItem? = null

    /**
     * Starts with a circle shape; the first updateUiState call replaces it with resolveShape().
     */
    private val _uiState = MutableStateFlow(ProfileUiState(null, null, "", "", "", null, false, CropShape.Circle))
    /**
     * Observable UI state for the profile editor.
     */
    val state = _uiState.asStateFlow()

    // Field-change flags set when the user edits the corresponding text field.
    var nameChanged: Boolean = false
    var titleChanged: Boolean = false
    var companyChanged: Boolean = false

    /**
     * Flag set to `true` when the user picks or crops a new image.
     */
    var imageChanged: Boolean = false

    /**
     * Determines the cropping shape from the loaded profile's variation:
     * "2" is a circle, "4" and "6" are landscape (9:16 mask), "5" is portrait (3:4 mask),
     * everything else (including no variation) is the square mask.
     */
    fun resolveShape(): CropShape =
        when (folderItem?.profile?.variation) {
            "2" -> CropShape.Circle
            "4",
            "6" ->
                CropShape.Rectangle916
            "5" -> CropShape.Rectangle34
            else -> CropShape.Square
        }

    /** Returns `true` when required fields are filled. */
    fun isFormValid(name: String? = null, image: String? = null): Boolean {
        // Arguments that are not given fall back to the current UI state.
        val resolvedName = name ?: _uiState.value.name
        // A null image counts as blank, so the form stays invalid until an image is set.
        val resolvedImage = image ?: _uiState.value.image ?: ""
        // Whitespace-only values count as missing, e.g. a name of "  " fails.
        return resolvedName.isNotBlank() && resolvedImage.isNotBlank()
    }

    /** Saves a cropped bitmap to the app cache directory and returns its file URI. */
    @Throws(IOException::class)
    fun saveBitmapToCache(bitmap: Bitmap): Uri {
        // The nanoTime suffix gives each save a new file name and so a different URI.
        val timestamp = System.nanoTime()
        val file = File(context.cacheDir, "edited_profile_image_$timestamp.png")

        // Clean up older edited images
        context.cacheDir.listFiles(EditedImageFileFilter()).forEach { it.delete() }

        // The cleanup runs before this write, so it never deletes the new file; PNG ignores the
        // quality value.
        file.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
        // Returns a file URI that points into the cache directory.
        return Uri.fromFile(file)
    }

    /**
     * Applies an updater function to [_uiState] and refreshes the crop shape.
     */
    fun updateUiState(
        updater: (ProfileUiState) -> ProfileUiState
    ) {
        // If the ViewModel is already cleared, viewModelScope is cancelled and this update never
        // runs.
        viewModelScope.launch {
            // Any shape an updater sets is overwritten here by resolveShape().
            _uiState.update { state -> updater(state).copy(shape = resolveShape()) }
        }
    }
}
