/*
 * Applies title-lookup results to the link editor's views: an image URL loads a preview into
 * ivContent, and a title fills and focuses the title field. The fragment wraps it in an observer
 * on its state LiveData with the view lifecycle owner, so it runs on the main thread while binding
 * is set.
 */
package addlink

import androidx.core.content.res.ResourcesCompat

import co.selnenia.blisskeyboard.R

import com.bumptech.glide.Glide

import app.timing.hide
import app.timing.showKeyboard
import app.timing.show as showView
import androidx.core.widget.ImageViewCompat

/**
 * Renders each LinkTitleState onto the fragment's views; being a function type lets it be wrapped as
 * an observer.
 */
internal class AddLinkStateHandler(
    private val fragment: AddLinkFragment
) : (LinkTitleState) -> Unit {

    override fun invoke(state: LinkTitleState) {
        when (state) {
            is LinkTitleState.UrlState -> {
                fragment.binding!!.ivContent.showView()
                // Removes any tint so the loaded picture keeps its own colours.
                ImageViewCompat.setImageTintList(fragment.binding!!.ivContent, null)

                // The default image shows as a placeholder while Glide loads the URL.
                Glide.with(fragment.binding!!.ivContent.context)
                    .load(state.value)
                    .placeholder(
                        ResourcesCompat.getDrawable(
                            fragment.resources,
                            R.drawable.ic_default_image,
                            null
                        )
                    )
                    .into(fragment.binding!!.ivContent)
            }

            is LinkTitleState.TitleState -> {
                fragment.binding!!.pbTitle.hide()

                // A null title becomes an empty string, and originalTitle gets the same value, so
                // the fetched title counts as unchanged until the user edits it.
                fragment.folderItem?.title = state.value ?: ""
                fragment.originalTitle = fragment.folderItem?.title

                fragment.binding!!.etTitle.showView()
                fragment.binding!!.etTitle.setText(fragment.folderItem?.title)
                fragment.binding!!.etTitle.hint = fragment.getString(R.string.title)

                // Puts the cursor at the end so typing continues after the fetched title.
                fragment.binding!!.etTitle.setSelection(fragment.binding!!.etTitle.text.length)

                showKeyboard(fragment.activity, fragment.binding!!.etTitle)
            }
        }
    }
}
