/*
 * Supplies eight pages to a ViewPager2, each a new EmojiPageFragment whose arguments carry its
 * index under the key emoji_page.
 */
package app.emoji;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Pair;
import androidx.core.os.BundleKt;

public final class EmojiPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // createFragment(i) must produce a fragment for every index from 0 to 7.
        return 8;
    }

    @Override
    public final Fragment createFragment(int i) {
        EmojiPageFragment emojiPageFragment = new EmojiPageFragment();
        // Passing the index through arguments rather than a field keeps it when fragments are
        // recreated through their no-argument constructor.
        emojiPageFragment.setArguments(BundleKt.bundleOf(new Pair[] {new Pair<>("emoji_page", i)}));
        return emojiPageFragment;
    }

    public EmojiPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
