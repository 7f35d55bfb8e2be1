/*
 * Callback that receives a picked emoji as a non-null string.
 */
package app.emoji;

import org.jetbrains.annotations.NotNull;

public interface EmojiPickListener {
    void onEmojiPicked(@NotNull String str);
}
