package app.emoji

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each tab of the emoji picker after the category of its page. */
class CategoryTabConfigurator(
    private val fragment: EmojiPickerFragment,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.CATEGORIES[position]
    }
}
