package playerapi

import app.player.VideoPlayerConfig

/**
 * Loads an item into the player with its settings.
 */
interface VideoContentLoader {
    fun load(config: VideoPlayerConfig)
}
