package app.panels

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Starts the media lookup for [path], reporting into the producer,
 * and keeps the producer open until it is closed.
 */
class ImageUriLoader(
    private val viewModel: KeyGridViewModel,
    private val path: String
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(producer: ProducerScope<Any?>) {
        val mediaRepository = viewModel.mediaRepository
        // The download reports through the handler and the callbacks into the same producer.
        mediaRepository.downloadMedia(
            path,
            ImageUriResultHandler(producer),
            ChannelSendCallback(producer, 1),
            ChannelCloseCallback(producer, 1)
        )
        // This suspends until the channel is closed or cancelled, then runs ImageUriCloseHandler.
        // Returning earlier would end the producer while callbacks could still send.
        producer.awaitClose(ImageUriCloseHandler())
    }
}
