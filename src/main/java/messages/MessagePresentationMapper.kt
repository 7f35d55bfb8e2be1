/*
 * Turns a message data model into its presentation model for display. Missing text, ids and board
 * fields become empty strings, a missing viewCount becomes 0 and missing flags become false.
 * Attachments come from Repository.mapFolderItems, and the reaction summary comes from the
 * builder, seeded with the user's first reaction. The time becomes a compact relative label, and
 * the menu items follow the two action flags. Every model starts collapsed and not scheduled as
 * read, whatever the source data holds.
 */
package messages

import app.data.Repository
import app.bottomsheet.BottomSheetMenuItem
import app.media.bundle.DateTimeFormatter2
import app.message.coroutines.ReactionEmojis
import app.messages2.ExpandState
import app.messages2.MessagePresentationModel
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.messages.MessageDataModel
import com.google.firebase.Timestamp
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import unnamed.ColorTokens
import unnamed.AppTextStyles

class MessagePresentationMapper(
    val folderItemMapper: Repository,
    val reactionModelBuilder: ReactionPresentationModelBuilder,
    dateTimeFormatter: DateTimeFormatter2
) {
    /**
     * Only the title and text are trimmed. The other strings pass through unchanged apart from the
     * null-to-empty default.
     */
    fun toPresentationModel(
        messageDataModel: MessageDataModel,
        isFromUpdateBoard: Boolean,
        isBoardActive: Boolean,
        showPrimaryAction: Boolean,
        showSecondaryAction: Boolean,
        showViewCount: Boolean
    ): MessagePresentationModel {
        return MessagePresentationModel(
            messageId = messageDataModel.id.orEmpty(),
            messageTitle = messageDataModel.properties?.title?.trim().orEmpty(),
            messageText = messageDataModel.properties?.text?.trim().orEmpty(),
            isFromUpdateBoard = isFromUpdateBoard,
            attachments = folderItemMapper.mapFolderItems(
                messageDataModel.content,
                messageDataModel.urls
            ),
            senderId = messageDataModel.sender?.id.orEmpty(),
            senderName = messageDataModel.sender?.properties?.name.orEmpty(),
            formattedTime = messageDataModel.time?.let { formatTimeAgo(it, Locale.getDefault()) }.orEmpty(),
            type = messageDataModel.type.orEmpty(),
            isScheduledAsRead = false,
            isRead = messageDataModel.isRead == true,
            boardId = messageDataModel.node.orEmpty(),
            boardOwnerId = messageDataModel.boardOwnerId.orEmpty(),
            boardEmoji = messageDataModel.boardEmoji.orEmpty(),
            boardTitle = messageDataModel.boardTitle.orEmpty(),
            isBoardActive = isBoardActive,
            showViewCount = showViewCount,
            viewCount = messageDataModel.viewCount ?: 0,
            hasWriteAccess = messageDataModel.hasWriteAccess == true,
            messageReaction = reactionModelBuilder.buildSummary(
                reaction = messageDataModel
                    .userReactions
                    ?.takeIf { it.isNotEmpty() }
                    ?.get(0)
                    ?.let(ReactionEmojis::findReaction),
                reactions = messageDataModel.reactions ?: emptyMap()
            ),
            messageExpandMode = ExpandState.COLLAPSED,
            menuItems = buildMenuItems(showPrimaryAction, showSecondaryAction)
        )
    }

    companion object {
        /**
         * The settings item (id 0) always comes before the delete item (id 1). When both flags are
         * false, the result is an empty mutable list.
         */
        @JvmStatic
        fun buildMenuItems(
            showPrimaryAction: Boolean,
            showSecondaryAction: Boolean
        ): MutableList<BottomSheetMenuItem> {
            return buildList {
                if (showPrimaryAction) {
                    add(
                        BottomSheetMenuItem(
                            id = 0,
                            textResId = R.string.post_options_button_advanced_setttings,
                            iconResId = R.drawable.ic_settings,
                            textStyle = AppTextStyles.regular,
                            iconTint = null
                        )
                    )
                }

                // The delete item is the only one with an icon tint; the settings item passes
                // null.
                if (showSecondaryAction) {
                    add(
                        BottomSheetMenuItem(
                            id = 1,
                            textResId = R.string.post_options_delete_message,
                            iconResId = R.drawable.ic_trash,
                            textStyle = AppTextStyles.destructive,
                            iconTint = ColorTokens.destructive
                        )
                    )
                }
            }.toMutableList()
        }

        // Compact relative time: minutes, hours, days and weeks, then a calendar date
        private fun formatTimeAgo(timestamp: Timestamp, locale: Locale): String {
            // The timestamp is moved into the device's default zone before comparison, so day and
            // year boundaries follow local time.
            val time = timestamp.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
            val now = LocalDateTime.now()
            val duration = Duration.between(time, now)
            // This counts only complete days, so 47 hours gives 1 and not 2.
            val days = ChronoUnit.DAYS.between(time, now)
            val weeks = days / 7
            // Branches are tried in order, and each unit is truncated. For example, 59 minutes 59
            // seconds gives "59m", 90 minutes gives "1h", 3 days gives "3d", 20 days gives "2w",
            // and 45 days in the same year gives a month and day. A future timestamp gives a
            // negative duration, which lands in the minutes branch.
            return when {
                duration.toMinutes() < 60L -> "${duration.toMinutes()}m"
                duration.toHours() < 24L -> "${duration.toHours()}h"
                // When this branch is reached, at least 24 hours have passed, so days is at least
                // 1.
                days < 7L -> "${days}d"
                days < 30L -> "${weeks}w"
                time.year == now.year -> time.format(DateTimeFormatter.ofPattern("MMM d", locale))
                else -> time.format(DateTimeFormatter.ofPattern("MMM d, yyyy", locale))
            }
        }
    }
}
