package app.pages

import app.menu.BoardItemKind
import co.selnenia.blisskeyboard.data.models.content.ContentType
import kotlin.jvm.internal.Ref
import timber.log.Timber

/** Keeps the (name, width, height) that the upload reports in the boxes shared with ImageSavedHandler. */
internal class SizeCallback(
    private val width: Ref.IntRef,
    private val height: Ref.IntRef,
) : (String, Int, Int) -> Unit {
    override fun invoke(name: String, width: Int, height: Int) {
        this.width.element = width
        this.height.element = height
    }
}

/** Adds the uploaded image to the page as item [id], with the size held in the shared boxes. */
internal class ImageSavedHandler(
    private val viewModel: PagesViewModel,
    private val id: String,
    private val height: Ref.IntRef,
    private val width: Ref.IntRef,
) : (String) -> Unit {
    override fun invoke(path: String) {
        viewModel.createItem(
            BoardItemKind.IMAGE,
            contentId = id,
            image = path,
            contentType = ContentType.IMAGE,
            imageWidth = width.element,
            imageHeight = height.element,
        )
    }
}

/** An image upload's error callback: the failure is logged and no item is added. */
internal class ImageSaveErrorLogger : (String) -> Unit {
    override fun invoke(message: String) {
        Timber.e(message)
    }
}
