/*
 * Keeps the current video content in a one-slot replay flow. New collectors receive it
 * immediately, and each emit replaces it.
 */
package app.videoplayer2

import app.player.VideoContent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class VideoContentStore {

    private val mutableContent = MutableSharedFlow<VideoContent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val contentFlow: SharedFlow<VideoContent> = mutableContent

    /**
     * This is null until content is first emitted and again after a clear.
     */
    val content: VideoContent?
        get() = contentFlow.replayCache.firstOrNull()

    fun emitContent(content: VideoContent) {
        mutableContent.tryEmit(content)
    }

    /**
     * The onComplete callback runs only when content was actually cleared. Calling this on an
     * empty store does nothing.
     */
    fun clearIfPresent(onComplete: () -> Unit) {
        if (mutableContent.replayCache.isNotEmpty()) {
            // Only the cached value is dropped. Nothing is emitted, so existing collectors are not
            // notified.
            mutableContent.resetReplayCache()
            onComplete()
        }
    }
}
