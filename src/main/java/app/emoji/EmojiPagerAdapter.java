package app.emoji;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.L_2;
import androidx.lifecycle.p_2;

import kotlin.Pair;

public final class EmojiPagerAdapter extends Q2.b_2 {
    @Override
    public final int d() {
        // r(i) must produce a fragment for every index from 0 to 7.
        return 8;
    }

    @Override
    public final Fragment r(int i) {
        EmojiPageFragment emojiPageFragment = new EmojiPageFragment();
        // Each fragment gets its position under "emoji_page", so its content depends only on the
        // index.
        emojiPageFragment.setArguments(F1.c_2.a(new Pair[] {new Pair<>("emoji_page", i)}));
        return emojiPageFragment;
    }

    public EmojiPagerAdapter(L_2 fragmentManager, p_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
