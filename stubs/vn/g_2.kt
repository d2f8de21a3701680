/* Stand-in for the Mux Data SDK's media3 player binding under the obfuscated name that
   mux/stats/MuxStatsManager calls. */
package vn

typealias g_2 = com.mux.stats.sdk.muxstats.ExoPlayerBinding
