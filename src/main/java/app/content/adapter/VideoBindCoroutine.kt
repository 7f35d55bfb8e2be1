package app.content.adapter

import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Binds the clip info state (loading, loaded, failed) to the provided [ContentAdapter.VideoViewHolder].
 *
 * Internally observes media state updates and forwards them to [VideoInfoCollector].
 *
 * @param owner       The parent [ContentAdapter] instance managing this item
 * @param mediaTarget The target of the video being displayed
 * @param holder      The [ContentAdapter.VideoViewHolder] associated with the item
 * @param folderItem  The [FolderItem] containing metadata or title
 */
suspend fun bindVideoCoroutine(
    owner: ContentAdapter,
    mediaTarget: String,
    holder: ContentAdapter.VideoViewHolder,
    folderItem: FolderItem
) {
    // Suspends until the flow completes or the caller is cancelled. Every emitted state is drawn
    // into this holder, so it keeps receiving states for mediaTarget until cancelled.
    owner.mediaRepository
        .observeMediaState(mediaTarget)
        .collect(VideoInfoCollector(holder, folderItem, owner, mediaTarget))
}
