/* Stand-in for the Mux Data SDK's media3 monitor under the obfuscated name that mux/stats/MuxStatsManager
   imports: com/mux/stats/sdk/muxstats/MuxStatsSdkMedia3. */
package app.player.listener

typealias x_2 = com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3
