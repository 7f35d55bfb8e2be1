package app.profile

import java.io.File
import java.io.FileFilter

/**
 * File.listFiles filter that accepts only previously edited profile images
 * so we can clean them up before saving a new one.
 */
class EditedImageFileFilter : FileFilter {

    override fun accept(pathname: File): Boolean {
        // The prefix matches the names saveBitmapToCache builds, so every earlier edited image
        // matches.
        return pathname.name.startsWith("edited_profile_image_")
    }
}
