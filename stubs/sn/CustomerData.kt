/* Stand-in for the Mux Data SDK's customer data under the obfuscated names that mux/stats/MuxStatsManager
   imports: the same classes as com/mux/stats/sdk/core/model. */
package sn

typealias d_2 = com.mux.stats.sdk.core.model.CustomData
typealias e_2 = com.mux.stats.sdk.core.model.CustomerData
typealias f_2 = com.mux.stats.sdk.core.model.CustomerPlayerData
typealias g_2 = com.mux.stats.sdk.core.model.CustomerVideoData
typealias h_2 = com.mux.stats.sdk.core.model.CustomerViewData
