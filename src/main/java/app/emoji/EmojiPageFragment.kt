package app.emoji

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * One page of the emoji picker: the emojis of the category at index "emoji_page" (the order of
 * EmojiPickerFragment.CATEGORIES). A tapped emoji goes to the parent picker.
 */
class EmojiPageFragment : Fragment(), EmojiClickListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val page = arguments?.getInt("emoji_page") ?: 0
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = GridLayoutManager(requireContext(), COLUMNS)
        recyclerView.adapter = EmojiCategoryAdapter(requireActivity(), loadEmojis(page), this)
        return recyclerView
    }

    override fun onEmojiClicked(emoji: String) {
        (parentFragment as? EmojiPickListener)?.onEmojiPicked(emoji)
    }

    /**
     * Reads the category lists bundled with androidx.emoji2.emojipicker: one emoji a line, its
     * skin-tone variants after it on the line; only the base emoji is shown.
     */
    private fun loadEmojis(page: Int): List<String> {
        val resources = requireContext().resources
        return CATEGORY_FILES[page].flatMap { id ->
            resources.openRawResource(id).bufferedReader().useLines { lines ->
                lines.map { it.substringBefore(',').trim() }.filter { it.isNotEmpty() }.toList()
            }
        }
    }

    companion object {
        private const val COLUMNS = 8

        private val CATEGORY_FILES = listOf(
            listOf(
                androidx.emoji2.emojipicker.R.raw.emoji_category_emotions,
                androidx.emoji2.emojipicker.R.raw.emoji_category_people,
            ),
            listOf(androidx.emoji2.emojipicker.R.raw.emoji_category_animals_nature),
            listOf(androidx.emoji2.emojipicker.R.raw.emoji_category_food_drink),
            listOf(androidx.emoji2.emojipicker.R.raw.emoji_category_activity),
            listOf(androidx.emoji2.emojipicker.R.raw.emoji_category_travel_places),
            listOf(androidx.emoji2.emojipicker.R.raw.emoji_category_objects),
            listOf(androidx.emoji2.emojipicker.R.raw.emoji_category_symbols),
            listOf(androidx.emoji2.emojipicker.R.raw.emoji_category_flags),
        )
    }
}
