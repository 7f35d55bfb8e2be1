/*
 * Receives the emoji string that EmojiClickHandler looks up for a clicked item.
 */
package app.emoji;

import org.jetbrains.annotations.NotNull;

public interface EmojiClickListener {
    void onEmojiClicked(@NotNull String emoji);
}
