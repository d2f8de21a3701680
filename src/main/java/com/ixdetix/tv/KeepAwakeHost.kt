package com.ixdetix.tv

import kotlinx.coroutines.flow.Flow
import logging.Logger
import logging.LoggerFactory
import repository.VideoPlayerRepository
import app.player.VideoPlayerState

/** An activity that keeps the screen on while [keepAwake] is set: MainActivity, while a video plays. */
interface KeepAwakeHost {
    fun keepAwake(awake: Boolean)

    companion object {
        val logger: Logger = LoggerFactory.getLogger("KeepAwakeHost")
    }
}

/** The player's state, which the activity follows to keep the screen on. */
internal fun VideoPlayerRepository.state(): Flow<VideoPlayerState> = getVideoPlayerStateFlow()

internal fun Logger.log(message: () -> Any?) = info(message)
