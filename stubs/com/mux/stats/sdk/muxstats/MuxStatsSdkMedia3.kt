/* Stand-in for the Mux Data SDK's media3 monitor (the Mux monitoring service is not served): it watches the
   player and keeps the view's data and the player size; it sends nothing. */
package com.mux.stats.sdk.muxstats

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.mux.stats.sdk.core.model.CustomerData
import com.mux.stats.sdk.core.model.CustomerVideoData

/** How the monitor reads the player: a media3 ExoPlayer. */
class ExoPlayerBinding

class MuxStatsSdkMedia3(
    context: Context,
    val envKey: String,
    var customerData: CustomerData,
    val player: ExoPlayer,
    val playerBinding: ExoPlayerBinding,
) {
    var playerWidth = 0; private set
    var playerHeight = 0; private set

    fun setPlayerSize(width: Int, height: Int) {
        playerWidth = width
        playerHeight = height
    }

    fun updateCustomerData(customerData: CustomerData) {
        this.customerData = customerData
    }

    /** A new video in the same player: its data replaces the previous video's. */
    fun videoChange(videoData: CustomerVideoData) {
        customerData.customerVideoData = videoData
    }

    // The obfuscated names that mux/stats/MuxStatsManager calls.
    fun e(width: Int, height: Int) = setPlayerSize(width, height)
    fun f(customerData: CustomerData) = updateCustomerData(customerData)
    fun g(videoData: CustomerVideoData) = videoChange(videoData)
}
