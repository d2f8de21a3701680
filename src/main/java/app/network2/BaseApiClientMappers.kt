/*
 * Turns each response of the main API's GraphQL queries and mutations into an AssetFlowCollector
 * result and hands it to a downstream collector. The first four classes implement g_2 and pass
 * results on through b; the collectors below implement FlowCollector and pass them on through
 * emit. All of them choose between an ErrorResult and a Success by the same ordered tests on e,
 * a() and ignoreErrors, so one response always yields exactly one result. Three of them have side
 * effects before emitting: two write watch positions into stores from BaseApiClient, and every a()
 * branch logs d through the handler's logger.
 */
package app.network2

import app.graphql3.AllLivestreamsForProjectQuery
import app.graphql3.AllProjectsQuery
import app.graphql3.AllowedProjectSlugsQuery
import app.graphql3.ContentRatingPreferencesQuery
import app.graphql3.LogTorchViewMutation
import app.graphql3.RecommendationsQuery
import app.graphql3.UpdateUserProfileMutation
import app.graphql3.UpdateElveRioMutation
import app.graphql4.ApolloClientHandler
import app.content.mapper.toPlaybackPosition
import app.content.mapper.toPlayableCompact
import app.content.mapper.toShow
import app.graphql4.AssetFlowCollector
import app.model.PlayableCompact
import app.model.Show
import app.model.TorchVoteState
import ng.e_2
import wt.g_2
import app.content.mapper.toResumePosition
import app.content.mapper.toSeasonFromDto
import app.content.mapper.toVideoAsset
import app.model.WatchPosition
import kotlinx.coroutines.flow.FlowCollector

/**
 * The response mappers that BaseApiClient's first form held as nested classes (its compiled
 * lambdas): nothing constructs them. BaseApiClient maps each response itself.
 */
internal object BaseApiClientMappers {

    /**
     * Maps a project's livestreams to PlayableCompact items: livestreams that are null or lack a
     * metadata fragment are dropped, and a missing project or list gives an empty list rather than
     * an error.
     */
    internal class ListResultMapper internal constructor(
        private val downstream: g_2<AssetFlowCollector<List<PlayableCompact>, Throwable>>,
        private val ignoreErrors: Boolean,
        private val apolloClientHandler: ApolloClientHandler
    ): g_2<e_2<AllLivestreamsForProjectQuery.Data>> {
        /**
         * The tests run in order: with ignoreErrors false, a non-null e is an ErrorResult at once;
         * otherwise a true a() logs d and maps the data even if e is set; otherwise a non-null e
         * is still an ErrorResult. So ignoreErrors lets data through only in the a() branch.
         */
        override suspend fun b(value: e_2<AllLivestreamsForProjectQuery.Data>) {
            val exception = value.e
            val result: AssetFlowCollector<List<PlayableCompact>, Throwable> = when {
                !ignoreErrors && exception != null -> AssetFlowCollector.ErrorResult(exception)
                value.a() -> {
                    // The message is built inside the lambda handed to the logger, so d is only
                    // turned into text if the logger calls it.
                    apolloClientHandler.logger().e { "${value.d}" }
                    AssetFlowCollector.Success(value.c?.project?.livestreams?.mapNotNull { livestream ->
                        livestream?.livestreamMetadataFragment?.toPlayableCompact()
                    } ?: emptyList())
                }
                // Reached only with ignoreErrors true and a() false, so the error is kept in that
                // case.
                exception != null -> AssetFlowCollector.ErrorResult(exception)
                else -> AssetFlowCollector.Success(value.c?.project?.livestreams?.mapNotNull { livestream ->
                    livestream?.livestreamMetadataFragment?.toPlayableCompact()
                } ?: emptyList())
            }

            // Called once for each response, after the result is chosen.
            downstream.b(result)
        }
    }

    /**
     * Yields a TorchVoteState, not a Boolean: watchComplete becomes its watchLater, and the result
     * is Success(null) when any step from c to watchComplete is null.
     */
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
                    // For example, watchComplete true gives Success(TorchVoteState(watchLater =
                    // true)).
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

    /**
     * Besides mapping projects to Show items, it puts each project's continue-watching position
     * into apiClient.fetchBuilder before emitting, so the store is filled by the time the
     * downstream sees the list.
     */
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

                    // Projects that are null or that toShow maps to null are left out of the list.
                    AssetFlowCollector.Success(value.c?.projects?.mapNotNull { project ->
                        project?.toShow()
                    } ?: emptyList())
                }
                exception != null -> AssetFlowCollector.ErrorResult(exception)
                else -> {
                    // The write is repeated here so positions are stored on both success paths.
                    // Projects with no continue-watching entry or no guid all fall on the same
                    // key, and associate keeps only the last value for a repeated key.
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

            // Runs after any store write, for errors as well as successes.
            downstream.b(result)
        }
    }

    /**
     * Reports whether the profile update returned an id: true only when updateUserProfile and its
     * id are both present.
     */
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
                    // A response without updateUserProfile, or with a null id, is still a Success,
                    // carrying false.
                    AssetFlowCollector.Success(value.c?.updateUserProfile?.id != null)
                }
                exception != null -> AssetFlowCollector.ErrorResult(exception)
                else -> AssetFlowCollector.Success(value.c?.updateUserProfile?.id != null)
            }

            downstream.b(result)
        }
    }



    /**
     * Wraps a string that is already built as the Function0 that the logger's e takes, so unlike
     * the lambdas above, the text is made before the call.
     */
    private class StatusLogMessage(private val s: String) : Function0<String> {
        override fun invoke(): String = s
    }

    /**
     * Nests the same tests differently: the outer test sends a set e straight to an ErrorResult
     * unless ignoreErrors is true, and the inner one repeats the a()-first order, giving the same
     * results as the mappers above.
     */
    private class ObjectListCollector(
        private val downstream: FlowCollector<AssetFlowCollector>,
        private val ignoreErrors: Boolean,
        private val handler: ApolloClientHandler,
    ) : FlowCollector<e_2<ContentRatingPreferencesQuery.Data>> {

        override suspend fun emit(value: e_2<ContentRatingPreferencesQuery.Data>) {
            val apolloError = value.e
            val out: AssetFlowCollector = when {
                ignoreErrors || apolloError == null -> when {
                    value.a() -> {
                        ApolloClientHandler.getLogger(handler).e(
                            StatusLogMessage(value.d.toString()),
                        )
                        // The preferences are mapped in the a() branch and in the final branch
                        // alike; only the log differs.
                        AssetFlowCollector.Success(preferences(value.c))
                    }
                    apolloError != null -> AssetFlowCollector.ErrorResult(apolloError)
                    else -> AssetFlowCollector.Success(preferences(value.c))
                }
                else -> AssetFlowCollector.ErrorResult(apolloError)
            }
            downstream.emit(out)
        }

        /**
         * Each entry of the preferences, null included, is passed to toVideoAsset without
         * filtering; null data or a missing list gives an empty list.
         */
        private fun preferences(data: ContentRatingPreferencesQuery.Data?): Collection<Any?> {
            val pref = data?.elveRioChoices?.contentRatingPreferences
            return pref?.map { toVideoAsset(it) } ?: emptyList()
        }
    }

    /**
     * Despite its name, it emits a Boolean: the same id test as FlagResultMapper, in the
     * FlowCollector form.
     */
    private class NullableStringCollector(
        private val downstream: FlowCollector<AssetFlowCollector>,
        private val ignoreErrors: Boolean,
        private val handler: ApolloClientHandler,
    ) : FlowCollector<e_2<UpdateUserProfileMutation.Data>> {

        override suspend fun emit(value: e_2<UpdateUserProfileMutation.Data>) {
            val apolloError = value.e
            val out: AssetFlowCollector = when {
                ignoreErrors || apolloError == null -> when {
                    value.a() -> {
                        ApolloClientHandler.getLogger(handler).e(
                            StatusLogMessage(value.d.toString()),
                        )
                        AssetFlowCollector.Success(hasId(value.c))
                    }
                    apolloError != null -> AssetFlowCollector.ErrorResult(apolloError)
                    else -> AssetFlowCollector.Success(hasId(value.c))
                }
                else ->
                    AssetFlowCollector.ErrorResult(apolloError)
            }
            downstream.emit(out)
        }

        /**
         * False when the data, the update or its id is null.
         */
        private fun hasId(data: UpdateUserProfileMutation.Data?): Boolean =
            data?.updateUserProfile?.id != null
    }

    /**
     * Emits the slugs of the projects that the query returns.
     */
    private class StringListCollector(
        private val downstream: FlowCollector<AssetFlowCollector>,
        private val ignoreErrors: Boolean,
        private val handler: ApolloClientHandler,
    ) : FlowCollector<e_2<AllowedProjectSlugsQuery.Data>> {

        override suspend fun emit(value: e_2<AllowedProjectSlugsQuery.Data>) {
            val apolloError = value.e
            val out: AssetFlowCollector = when {
                ignoreErrors || apolloError == null -> when {
                    value.a() -> {
                        ApolloClientHandler.getLogger(handler).e(
                            StatusLogMessage(value.d.toString()),
                        )
                        AssetFlowCollector.Success(slugs(value.c))
                    }
                    apolloError != null -> AssetFlowCollector.ErrorResult(apolloError)
                    else -> AssetFlowCollector.Success(slugs(value.c))
                }
                else ->
                    AssetFlowCollector.ErrorResult(apolloError)
            }
            downstream.emit(out)
        }

        /**
         * Null projects and null slugs are dropped: projects [a, null, one with no slug] give
         * ["a"].
         */
        private fun slugs(data: AllowedProjectSlugsQuery.Data?): List<String> =
            data?.projects?.mapNotNull { it?.slug } ?: emptyList()
    }

    /**
     * Emits whether the viewer profile update reported success.
     */
    private class BooleanResultCollector(
        private val downstream: FlowCollector<AssetFlowCollector>,
        private val ignoreErrors: Boolean,
        private val handler: ApolloClientHandler,
    ) : FlowCollector<e_2<UpdateElveRioMutation.Data>> {

        override suspend fun emit(value: e_2<UpdateElveRioMutation.Data>) {
            val apolloError = value.e
            val out: AssetFlowCollector = when {
                ignoreErrors || apolloError == null -> when {
                    value.a() -> {
                        ApolloClientHandler.getLogger(handler).e(
                            StatusLogMessage(value.d.toString()),
                        )
                        AssetFlowCollector.Success(hasSuccess(value.c))
                    }
                    apolloError != null -> AssetFlowCollector.ErrorResult(apolloError)
                    else -> AssetFlowCollector.Success(hasSuccess(value.c))
                }
                else ->
                    AssetFlowCollector.ErrorResult(apolloError)
            }
            downstream.emit(out)
        }

        /**
         * Compared with true, so a null success, or a null at any step before it, gives false.
         */
        private fun hasSuccess(data: UpdateElveRioMutation.Data?): Boolean =
            data?.viewerProfiles?.update?.success == true
    }

    /**
     * Emits the recommended projects after writing every episode's watch position into stores made
     * by the client.
     */
    private class ResponseMapCollector(
        private val downstream: FlowCollector<AssetFlowCollector>,
        private val ignoreErrors: Boolean,
        private val handler: ApolloClientHandler,
        private val client: BaseApiClient,
    ) : FlowCollector<e_2<RecommendationsQuery.Data>> {

        /**
         * The tests match the other collectors; mapData runs in both success branches, so its
         * store writes happen only on success.
         */
        override suspend fun emit(value: e_2<RecommendationsQuery.Data>) {
            val apolloError = value.e
            val out: AssetFlowCollector = when {
                ignoreErrors || apolloError == null -> when {
                    value.a() -> {
                        ApolloClientHandler.getLogger(handler).e(
                            StatusLogMessage(value.d.toString()),
                        )
                        mapData(value.c)
                    }
                    apolloError != null -> AssetFlowCollector.ErrorResult(apolloError)
                    else -> mapData(value.c)
                }
                else -> AssetFlowCollector.ErrorResult(apolloError)
            }
            downstream.emit(out)
        }

        // Stores each season's watch positions keyed by episode guid, then maps the projects.
        private fun mapData(data: RecommendationsQuery.Data?): AssetFlowCollector {
            // First pass: positions only. Null projects are skipped, and null seasons still reach
            // putAll with an empty map.
            data?.projects?.forEach { projectOrNode ->
                val project: RecommendationsQuery.Project_or_ProjectNode? = projectOrNode
                if (project == null) return@forEach
                // createFetchBuilder is called once for each season, and that season's positions
                // go into what it returns.
                project.seasons?.forEach { season ->
                    val store = client.createFetchBuilder()
                    // Episodes without a guid share one key, so only the last of them is kept; a
                    // position of null is stored as null.
                    val map: Map<String, WatchPosition?> =
                        season?.episodes?.associate { ep ->
                            (ep?.guid ?: "") to ep?.watchPosition?.let { toResumePosition(it) }
                        } ?: emptyMap()
                    store.putAll(map)
                }
            }
            // Second pass over the same list builds the result, after all the store writes.
            val projectList = data?.projects
            val seasonsList: List<app.model.Project> =
                if (projectList == null) {
                    emptyList()
                } else {
                    // Null projects are left out; each other project is passed to toSeasonFromDto.
                    projectList.mapNotNull { p ->
                        val project = p ?: return@mapNotNull null
                        toSeasonFromDto(project)
                    }
                }
            // Always a Success: the choice of an error is made in emit, before mapData is called.
            return AssetFlowCollector.Success(seasonsList)
        }
    }
}
