package app.network2

import app.content.mapper.toPlaybackPosition
import app.content.mapper.toPlayableCompact
import app.content.mapper.toShow
import app.graphql3.AllLivestreamsForProjectQuery
import app.graphql3.AllProjectsQuery
import app.graphql3.LogTorchViewMutation
import app.graphql3.UpdateUserProfileMutation
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.model.PlayableCompact
import app.model.Show
import app.model.TorchVoteState
import ng.e_2
import wt.g_2

class BaseApiClient {
    /**
     * Turns each query result into exactly one AssetFlowCollector and passes it downstream before
     * returning. The other mappers below follow the same pattern.
     */
    internal class ListResultMapper internal constructor(
        private val downstream: g_2<AssetFlowCollector<List<PlayableCompact>, Throwable>>,
        private val ignoreErrors: Boolean,
        private val apolloClientHandler: ApolloClientHandler
    ): g_2<e_2<AllLivestreamsForProjectQuery.Data>> {
        override suspend fun b(value: e_2<AllLivestreamsForProjectQuery.Data>) {
            val exception = value.e
            // Branch order sets precedence. With ignoreErrors false, any exception wins. With it
            // true, a true value.a() still gives Success when an exception is set, and the
            // exception is reported only when value.a() is false.
            val result: AssetFlowCollector<List<PlayableCompact>, Throwable> = when {
                !ignoreErrors && exception != null -> AssetFlowCollector.ErrorResult(exception)
                value.a() -> {
                    apolloClientHandler.logger().e { "${value.d}" }
                    // Null livestreams and those without metadata are dropped. A missing project
                    // or list gives an empty list, not an error.
                    AssetFlowCollector.Success(value.c?.project?.livestreams?.mapNotNull { livestream ->
                        livestream?.livestreamMetadataFragment?.toPlayableCompact()
                    } ?: emptyList())
                }
                exception != null -> AssetFlowCollector.ErrorResult(exception)
                else -> AssetFlowCollector.Success(value.c?.project?.livestreams?.mapNotNull { livestream ->
                    livestream?.livestreamMetadataFragment?.toPlayableCompact()
                } ?: emptyList())
            }

            downstream.b(result)
        }
    }

    internal class BooleanResultMapper internal constructor(
        private val downstream: g_2<AssetFlowCollector<TorchVoteState?, Throwable>>,
        private val ignoreErrors: Boolean,
        private val apolloClientHandler: ApolloClientHandler,
    ): g_2<e_2<LogTorchViewMutation.Data>> {
        override suspend fun b(value: e_2<LogTorchViewMutation.Data>) {
            val exception = value.e
            val result = when {
                !ignoreErrors && exception != null -> AssetFlowCollector.ErrorResult(exception)
                value.a() -> {
                    apolloClientHandler.logger().e { "${value.d}" }
                    // A missing watchComplete gives Success(null) rather than an error.
                    AssetFlowCollector.Success(value.c?.logViewWithWatchComplete?.watchComplete?.let { watchComplete ->
                        TorchVoteState(watchLater = watchComplete)
                    })
                }
                exception != null -> AssetFlowCollector.ErrorResult(exception)
                else -> AssetFlowCollector.Success(value.c?.logViewWithWatchComplete?.watchComplete?.let { watchComplete ->
                    TorchVoteState(watchLater = watchComplete)
                })
            }

            downstream.b(result)
        }
    }

    internal class MapResultMapper internal constructor(
        private val downstream: g_2<AssetFlowCollector<List<Show>, Throwable>>,
        private val ignoreErrors: Boolean,
        private val apolloClientHandler: ApolloClientHandler,
        private val apiClient: BaseApiClient
    ): g_2<e_2<AllProjectsQuery.Data>> {
        override suspend fun b(value: e_2<AllProjectsQuery.Data>) {
            val exception = value.e
            val result = when {
                !ignoreErrors && exception != null -> AssetFlowCollector.ErrorResult(exception)
                value.a() -> {
                    apolloClientHandler.logger().e { "${value.d}" }

                    // Store the playback positions of the returned projects, keyed by guid
                    apiClient.fetchBuilder.putAll( value.c?.projects?.map { project ->
                        project?.continueWatching
                    }?.associate {
                        (it?.continueWatchingMetaFragment?.guid ?: "") to it?.watchPosition?.toPlaybackPosition()
                    } ?: mapOf() )

                    // The putAll above runs before this Success is sent, so fetchBuilder already
                    // holds the positions when downstream receives the list.
                    AssetFlowCollector.Success(value.c?.projects?.mapNotNull { project ->
                        project?.toShow()
                    } ?: emptyList())
                }
                exception != null -> AssetFlowCollector.ErrorResult(exception)
                else -> {
                    // associate keeps the last value for a repeated key. Projects with no
                    // continueWatching or no guid all share one fallback key, so only one entry
                    // survives for them. Their position may be stored as null.
                    apiClient.fetchBuilder.putAll( value.c?.projects?.map { project ->
                        project?.continueWatching
                    }?.associate {
                        (it?.continueWatchingMetaFragment?.guid ?: "") to it?.watchPosition?.toPlaybackPosition()
                    } ?: mapOf() )

                    AssetFlowCollector.Success(value.c?.projects?.mapNotNull { project ->
                        project?.toShow()
                    } ?: emptyList())
                }
            }

            downstream.b(result)
        }
    }

    internal class FlagResultMapper internal constructor(
        private val downstream: g_2<AssetFlowCollector<Boolean, Throwable>>,
        private val ignoreErrors: Boolean,
        private val apolloClientHandler: ApolloClientHandler
    ): g_2<e_2<UpdateUserProfileMutation.Data>> {
        override suspend fun b(value: e_2<UpdateUserProfileMutation.Data>) {
            val exception = value.e
            val result = when {
                !ignoreErrors && exception != null -> AssetFlowCollector.ErrorResult(exception)
                value.a() -> {
                    apolloClientHandler.logger().e { "${value.d}" }
                    // A response without an id gives Success(false), not an error.
                    AssetFlowCollector.Success(value.c?.updateUserProfile?.id != null)
                }
                exception != null -> AssetFlowCollector.ErrorResult(exception)
                else -> AssetFlowCollector.Success(value.c?.updateUserProfile?.id != null)
            }

            downstream.b(result)
        }
    }

}
