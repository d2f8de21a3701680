package app.network

import app.graphql4.AssetFlowCollector
import app.graphql4.FetchPolicyOptions
import app.graphql4.valuesOrDefault
import kotlinx.coroutines.flow.Flow

/** The guild landing's request to the main API: the fetch policy of its data. */
typealias GuildFederationRequest = FetchPolicyOptions

/** Each result's value; a failed one gives [default]. */
fun <T> Flow<AssetFlowCollector<T>>.withFallback(default: T): Flow<T> = valuesOrDefault(default)
