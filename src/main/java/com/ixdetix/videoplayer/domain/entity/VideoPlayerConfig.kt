/*
 * Serializable, read-only settings for playing one video, where every field except videoContent
 * has a default value.
 */
package com.ixdetix.videoplayer.domain.entity

import kotlinx.serialization.Serializable
import java.util.concurrent.TimeUnit

/**
 * The rewind and fast-forward defaults are built with TimeUnit, so each is 30 seconds, that is
 * 30,000 milliseconds, and volume defaults to 1f.
 */
@Serializable
data class VideoPlayerConfig(
  val videoContent: VideoContent,
  val sendAnalytics: Boolean = true,
  val playWhenReady: Boolean = true,
  val repeatMode: RepeatMode = RepeatMode.OFF,
  val scalingMode: ScalingMode = ScalingMode.Fit,
  val volume: Float = 1f,
  val mimeType: MimeType = MimeType.HLS,
  val defaultRewindMillis: Long = TimeUnit.SECONDS.toMillis(30),
  val defaultFastForwardMillis: Long = TimeUnit.SECONDS.toMillis(30),
  val shouldResume: Boolean = false,
  val hasNextEpisode: Boolean = false,
)
