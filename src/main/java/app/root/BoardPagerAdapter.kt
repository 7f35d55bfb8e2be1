package app.root

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The root activity's tab pages. [ids] and [fragments] are kept in step by position, so a page
 * inserted or removed at an index must change both lists and notify the adapter (see
 * UserDataObserverCoroutine's academy page).
 */
class BoardPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val ids: MutableList<Long> = mutableListOf()
    val fragments: MutableList<Fragment> = mutableListOf()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = ids[position]

    override fun containsItem(itemId: Long): Boolean = ids.contains(itemId)
}
