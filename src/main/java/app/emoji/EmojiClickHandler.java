/*
 * On click, looks up the emoji string at its fixed position in the owner's items and hands it to
 * the owner's clickListener.
 */
package app.emoji;

import android.view.View;

public final class EmojiClickHandler implements View.OnClickListener {
    public final EmojiCategoryAdapter owner;
    public final int position;

    public EmojiClickHandler(EmojiCategoryAdapter emojiCategoryAdapter, int i) {
        this.owner = emojiCategoryAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after binding is still used; with none
        // set, the click does nothing.
        EmojiClickListener emojiClickListener = this.owner.clickListener;
        if (emojiClickListener != null) {
            emojiClickListener.onEmojiClicked(this.owner.items.get(this.position));
        }
    }
}
