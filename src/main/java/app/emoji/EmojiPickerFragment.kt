/*
 * A bottom sheet that pages through emoji categories in a ViewPager2 with a synced tab strip, and
 * hands a picked emoji back as a fragment result. onCreateView inflates the layout, and
 * onViewCreated then wires the pager adapter and the tab mediator onto those views. onEmojiPicked
 * packs the emoji into a bundle and posts it under the request key to the parent fragment manager.
 */
package app.emoji

import co.selnenia.blisskeyboard.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.viewpager2.widget.ViewPager2
import app.sheet.BottomSheetFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import logging.Logger

class EmojiPickerFragment : BottomSheetFragment(), EmojiPickListener {

  val CATEGORIES = arrayListOf(
    "People",
    "Nature",
    "Food",
    "Activity",
    "Places",
    "Objects",
    "Symbols",
    "Flags"
  )

  private lateinit var viewPager: ViewPager2
  private lateinit var emojiAdapter: EmojiPagerAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_emoji_picker, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Pages live in the child fragment manager and follow this fragment's lifecycle.
    emojiAdapter = EmojiPagerAdapter(childFragmentManager, lifecycle)

    viewPager = view.requireViewById(R.id.emojiPager)
    viewPager.adapter = emojiAdapter

    val tabLayout = view.requireViewById<TabLayout>(R.id.emojiCategoryTabLayout)

    // attach() needs the pager adapter already set, which is why the adapter is assigned first.
    TabLayoutMediator(
      tabLayout,
      viewPager,
      CategoryTabConfigurator(this)
    ).attach()

    // Moves the tab indicator to the current page right away rather than waiting for a scroll
    // event.
    tabLayout.setScrollPosition(viewPager.currentItem, 0f, true, true)
  }

  override fun onEmojiPicked(emoji: String) {
    Logger.log("### Emoji selected: $emoji")
    val bundle = Bundle()
    bundle.putString("EMOJI_BUNDLE_KEY", emoji)
    // A listener registered for this request key receives the bundle and reads the emoji under
    // EMOJI_BUNDLE_KEY.
    setFragmentResult("ON_ITEM_SELECTED_REQUEST_KEY", bundle)
  }

}
