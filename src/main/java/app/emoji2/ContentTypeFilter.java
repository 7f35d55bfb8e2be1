package app.emoji2;

import co.selnenia.blisskeyboard.data.models.content.ContentType;

import org.jetbrains.annotations.NotNull;

/**
 * Queries about a content type, each of which takes a non-null ContentType.
 */
public interface ContentTypeFilter {
    boolean isAvailable(@NotNull ContentType contentType);

    boolean isLocked(@NotNull ContentType contentType);

    boolean isPinned(@NotNull ContentType contentType);

    /** Whether the type passes this filter, as the content routers and ContentTypeForwarder ask it. */
    boolean matches(@NotNull ContentType contentType);
}
