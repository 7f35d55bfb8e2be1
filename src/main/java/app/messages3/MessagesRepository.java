/*
 * Contract for a message store keyed by board. It exposes its state as an E_2 of MessagesState and
 * has start, stop and clear calls. The send, delete, reaction and fetch operations take a specific
 * continuation type as the last parameter and return Object, following the Kotlin convention that
 * such calls return either their result or a suspension marker.
 */
package app.messages3;

import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;

import app.boards.BoardData2;
import app.message.coroutines.DeleteMessageCoroutine;
import app.message.coroutines.MarkMessagesReadCoroutine;
import app.message.coroutines.ScheduleAddReactionAction;
import app.message.coroutines.ScheduleDeleteReactionAction;
import app.postmessage.PostOrUpdateMessageContinuation;

import co.selnenia.blisskeyboard.data.models.messages.MessagesState;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MessagesRepository {

    /**
     * Returned typed as E_2 of MessagesState.
     */
    @NotNull
    E_2<MessagesState> getState();

    /**
     * Takes an F_2 parameterized with the same MessagesState type that getState returns.
     */
    void observe(@NotNull F_2<MessagesState> observer);

    void start();

    void stop();

    void clear();

    /**
     * Kotlin suspend-style call: the last parameter carries the caller's continuation, and the
     * return value is either the result or a suspension marker.
     */
    Object sendMessage(
            @NotNull String boardId,
            @NotNull String messageText,
            @NotNull String senderId,
            @NotNull String senderName,
            @NotNull ScheduleAddReactionAction $completion
    );

    /**
     * Identifies the message by board, message id and user id. All three are required to be
     * non-null.
     */
    Object deleteMessage(
            @NotNull String boardId,
            @NotNull String messageId,
            @NotNull String userId,
            @NotNull DeleteMessageCoroutine $completion
    );

    Object sendReaction(
            String messageId,
            String parentId,
            @NotNull String boardId,
            @NotNull String contentType,
            @NotNull String userId,
            @NotNull ArrayList userEmail,
            @NotNull PostOrUpdateMessageContinuation $completion
    );

    /**
     * Same nullability as sendReaction for messageId and parentId. The categories list is a raw
     * ArrayList.
     */
    Object removeReaction(
            String messageId,
            String parentId,
            @NotNull String boardId,
            @NotNull String userId,
            @NotNull String reactionFilename,
            @NotNull ArrayList reactionCategories,
            @NotNull PostOrUpdateMessageContinuation $completion
    );

    /**
     * Takes a recipient id and a raw List named nextPageMessages.
     */
    Object fetchMessages(
            @NotNull String recipientId,
            @NotNull List nextPageMessages,
            @NotNull MarkMessagesReadCoroutine $completion
    );

    /**
     * Same parameter shape as sendMessage, but the continuation type differs, so the two cannot be
     * swapped at call sites.
     */
    Object sendAttachment(
            @NotNull String boardId,
            @NotNull String messageText,
            @NotNull String senderId,
            @NotNull String senderName,
            @NotNull ScheduleDeleteReactionAction $completion
    );

    /**
     * A plain, non-suspend call that takes a BoardData2 and a boolean.
     */
    void markRead(
            @NotNull BoardData2 recipientState,
            boolean result
    );
}
