package mux.stats

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import app.account.SessionController
import app.player.VideoContent
import config.AppConfig
import logging.LoggerFactory
import segment.SegmentConfig
import com.mux.stats.sdk.core.model.CustomData as d_2
import com.mux.stats.sdk.core.model.CustomerData as e_2
import com.mux.stats.sdk.core.model.CustomerPlayerData as f_2
import com.mux.stats.sdk.core.model.CustomerVideoData as g_2
import com.mux.stats.sdk.core.model.CustomerViewData as h_2
import com.mux.stats.sdk.muxstats.ExoPlayerBinding
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3 as x_2

/**
 * Manages Mux Stats SDK lifecycle and configuration.
 *
 * Provides builder-style configuration for environment key, video metadata,
 * viewer information, and customer properties.
 */
class MuxStatsManager(
    private val context: Context,
    private val applicationConfig: AppConfig,
    private val segmentConfig: SegmentConfig,
    private val accountUseCase: SessionController,
) : MuxStatsListener {
    private var muxStats: x_2? = null
    private var envKey: String? = null
    private val statsTracker = f_2()
    private val metadataBuilder = h_2()
    private val viewerStats = d_2()

    /**
     * Attaches content to analytics tracking.
     *
     * Creates the Mux stats instance on first use; afterwards refreshes the
     * viewer data and hands the new content to the existing instance.
     */
    override fun attachContent(
        player: ExoPlayer,
        content: VideoContent,
    ) {
        val contentData = content.toMuxData()
        LOG.debug { contentData.buildMuxContentInfo() }
        // Only the first attach builds the instance. Later attaches reuse it, so the session id
        // and current user uuid are read again here before new content is handed over.
        if (muxStats != null) {
            setViewerData(segmentConfig.sessionId, accountUseCase.getSessionFlow().value?.uuid)
            muxStats?.apply {
                // Beacon data is rebuilt from the same tracker, metadata and viewer objects on
                // every attach, so values set since the last attach go in.
                updateCustomerData(buildBeaconData(contentData))
                videoChange(contentData)
            }
        } else {
            initMuxStats(player, contentData)
        }
    }

    private fun buildBeaconData(content: g_2) =
        e_2(
            statsTracker,
            content,
            metadataBuilder,
            viewerStats,
        )

    private fun createMuxStats(
        context: Context,
        player: ExoPlayer,
        content: g_2,
    ): x_2 {
        // Throws IllegalStateException when the key is null or blank. muxStats is then left null,
        // so the next attach tries initMuxStats again.
        if (envKey.isNullOrBlank()) error("Mux env key is missing")
        val muxName = applicationConfig.ENV_MUX_KEY
        val data = buildBeaconData(content)
        return x_2(
            context,
            muxName,
            data,
            player,
            playerBinding = ExoPlayerBinding(),
        ).apply {
            // The display size is reported as the player size
            val displayMetrics = context.resources.displayMetrics
            setPlayerSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
    }

    private fun initMuxStats(
        player: ExoPlayer,
        mxMedia: g_2,
    ) {
        // These setters must run before createMuxStats, which checks envKey and builds its beacon
        // data from the objects they fill.
        setEnvKey(applicationConfig.ENV_MUX_KEY)
            .setVideoTitle(mxMedia.videoTitle)
            .setViewerData(segmentConfig.sessionId, accountUseCase.getSessionFlow().value?.uuid)
            .setCustomerId(applicationConfig.APPLICATION_ID)
            .setVideoId(applicationConfig.VERSION_NAME)

        muxStats = createMuxStats(context, player, mxMedia)
    }

    /**
     * Sets the Mux environment key.
     */
    fun setEnvKey(key: String?): MuxStatsManager {
        // envKey is kept only for the blank check in createMuxStats.
        envKey = key
        statsTracker.setEnvironmentKey(key)
        return this
    }

    /**
     * Sets the customer ID for Mux analytics.
     */
    fun setCustomerId(customerId: String?): MuxStatsManager {
        statsTracker.setSubPropertyId(customerId)
        return this
    }

    /**
     * Sets a custom video ID for tracking.
     */
    fun setVideoId(videoId: String?): MuxStatsManager {
        statsTracker.setPlayerVersion(videoId)
        return this
    }

    /**
     * Sets the video title.
     */
    fun setVideoTitle(title: String?): MuxStatsManager {
        metadataBuilder.setViewTitle(title)
        return this
    }

    /**
     * Sets viewer session data for analytics.
     */
    fun setViewerData(
        sessionId: String?,
        userId: String?,
    ): MuxStatsManager {
        statsTracker.setViewSessionId(sessionId)
        // userId is null when no user is signed in.
        viewerStats.setCustomData1(userId)
        return this
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("MuxStatsManager")
    }
}
