/*
 * Runs the app's Contentful screen queries through Apollo GraphQL and turns each response stream
 * into a stream of Result values, where Result is the import alias of AssetFlowCollector. Most
 * public fetch methods read locale, region, guild roles, allowed slugs or content types from
 * config, build a query with cacheEnabled as its last variable, apply defaultFetchPolicy, wrap the
 * Apollo flow in MappedFlow and hand it to a private Flow class. That Flow's collect attaches a
 * nested FlowCollector which, for every response, logs GraphQL errors through the handler's
 * logger, picks ErrorResult or Success by one shared rule, maps the data with a mapper function
 * and emits one result downstream. The one-line overrides at the end forward to these fetch
 * methods under other names.
 */
package app.datacache

import app.contentful2.ContentfulDataProviders
import app.talsator.content.FruxContentfulData as EntityReport
import app.graphql.AllGuildQuestionsQuery
import app.graphql.DiscoverScreenSetQuery
import app.graphql.TelveViaScreenDataQuery
import app.graphql.FruxDataQuery
import app.graphql.GuildEarlyAccessSetQuery
import app.graphql.GuildLandingScreenQuery
import app.graphql.IapScreenDataQuery
import app.graphql.PauseScreenAdsQuery
import app.graphql.PifDisabledSlugsQuery
import app.graphql.PifScreenBlurbQuery
import app.graphql.SupportedLocalesQuery
import app.graphql.TheaterScreenSetQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.MappedFlow
import app.graphql4.AssetFlowCollector as Result
import app.graphql4.withPair
import app.graphql4.withQuadruple
import app.graphql4.withQuintuple
import app.graphql4.withTriple
import app.graphql4.withValue
import app.mapper2.mapBrowseItems
import app.mapper2.mapDetailInfo
import app.mapper2.mapLibraryItems
import app.mapper2.mapSection
import app.mapper2.toBook
import app.mapper2.toDetail
import app.mapper2.toPage
import app.mapper2.toReport
import app.mapper2.toText
import app.model.IapScreen as BibleVerse
import app.model.GuildEarlyAccessDatum as DetailInfo
import app.model.GuildQuestion
import app.model.PauseScreenAdImage as ImageReport
import app.model.GuildLandingScreenData as ProductBundle
import app.model.ProjectBundle
import app.model.TelveViaScreenData as ScreenDetail
import app.model.Rail as ScriptureIndex
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy as e
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Subclasses supply config and pass the server URL and cache factory on to ApolloClientHandler.
 * Both cacheEnabled and defaultFetchPolicy are fixed vals, so every query this instance runs
 * carries the same cache flag and fetch policy.
 */
abstract class BaseQueryRepository(
    serverUrl: String,
    cacheFactory: NormalizedCacheFactory,
    val cacheEnabled: Boolean,
    val defaultFetchPolicy: FetchPolicy
) : ApolloClientHandler(serverUrl, cacheFactory), ContentfulApi {
    private val simpleName = this::class.simpleName ?: ""

    /**
     * Holds the locale, region, guild roles, allowed project slugs and allowed content types that
     * the fetch methods feed into queries. Each fetch evaluates these properties on every call
     * rather than capturing them at construction.
     */
    abstract val config: ContentfulDataProviders

    /**
     * Runs AllGuildQuestionsQuery with the lambda's locale and returns a GuildQuestionsFlow, whose
     * emissions are the guild questions keyed by id.
     */
    override suspend fun fetchLocales() = withValue(config.locale) { locale ->
        val response = MappedFlow(
            buildClient()
                .query(AllGuildQuestionsQuery(locale, cacheEnabled))
                .e(defaultFetchPolicy).toFlow()
        )
        // fallbackOnError is true here, as at every construction site in this class. A response
        // carrying both an exception and GraphQL errors therefore still yields a Success built
        // from whatever data arrived.
        GuildQuestionsFlow(response, true, this)
    }

    /**
     * The lambda destructures five values. fourth is read only for isGuildMember, while primary,
     * third, fifth and sixth go into the query in that order after id and theaterSlug.
     */
    override suspend fun fetchByTwoKeys(id: String, theaterSlug: String) =
        withQuintuple(config.locale, config.region, config.guildRoles, config.allowedProjectSlugs, config.allowedContentTypes)
        { (primary, third, fourth, fifth, sixth) ->
            val response = MappedFlow(
                buildClient()
                    .query(DiscoverScreenSetQuery(id, theaterSlug, primary, third, fifth, sixth, fourth.isGuildMember, cacheEnabled))
                    .e(defaultFetchPolicy).toFlow()
            )
            // Every response is reduced by mapBrowseItems to a list of rails.
            DiscoverSetFlow(response, true, this)
        }

    /**
     * Reads four config values instead of five; config.allowedProjectSlugs is not passed to this
     * query. theaterSlug goes both into the query and into the flow.
     */
    override suspend fun fetchByThreeKeys(id: String, theaterSlug: String, episodeGuid: String) =
        withQuadruple(config.locale, config.region, config.guildRoles, config.allowedContentTypes)
        { (primary, third, fourth, fifth) ->
            val response = MappedFlow(
                buildClient()
                    .query(TelveViaScreenDataQuery(id, theaterSlug, episodeGuid, primary, third, fifth, fourth.isGuildMember, cacheEnabled))
                    .e(defaultFetchPolicy).toFlow()
            )
            // theaterSlug is handed to the flow as well because toDetail takes it as a second
            // argument when building the screen detail.
            TelveViaFlow(response, true, this, theaterSlug)
        }

    /**
     * Sends key and the configured locale; the flow emits only the first record of the response,
     * mapped by toReport.
     */
    override suspend fun fetchByLocaleKey(key: String) = withValue(config.locale) { locale ->
        val response = MappedFlow(
            buildClient()
                .query(FruxDataQuery(key, locale, cacheEnabled))
                .e(defaultFetchPolicy).toFlow()
        )
        FruxDataFlow(response, true, this)
    }

    /**
     * localeKey is sent as its own query variable next to the configured locale; one does not
     * replace the other.
     */
    override suspend fun fetchByKeyAndLocale(key: String, localeKey: String) = withValue(config.locale) { locale ->
        val response = MappedFlow(
            buildClient()
                .query(GuildEarlyAccessSetQuery(key, localeKey, locale, cacheEnabled))
                .e(defaultFetchPolicy).toFlow()
        )
        EarlyAccessFlow(response, true, this)
    }

    /**
     * Only isKycVerified is read from the guild-roles value here, whereas the other role-aware
     * fetches read isGuildMember.
     */
    override suspend fun fetchByKey(key: String) = withPair(config.locale, config.guildRoles) { (primary, third) ->
        val response = MappedFlow(
            buildClient()
                .query(GuildLandingScreenQuery(key, third.isKycVerified, primary, cacheEnabled))
                .e(defaultFetchPolicy).toFlow()
        )
        LandingScreenFlow(response, true, this)
    }

    /**
     * Optional.presentIfNotNull turns a null theaterSlug into Optional.Absent, so the variable is
     * left out of the request rather than sent as null. fetchPairWithLocale handles its nullable
     * slug differently.
     */
    override suspend fun fetchByKeyPair(queryId: String, theaterSlug: String?) =
        withPair(config.locale, config.region) { (primary, third) ->
            val response = MappedFlow(
                buildClient()
                    .query(IapScreenDataQuery(queryId, Optional.presentIfNotNull(theaterSlug), primary, third, cacheEnabled))
                    .e(defaultFetchPolicy).toFlow()
            )
            IapScreenFlow(response, true, this)
        }

    /**
     * Sends the slug and configured locale; the flow emits the text of the first blurb or null.
     */
    override suspend fun fetchByName(theaterSlug: String) = withValue(config.locale) { locale ->
        val response = MappedFlow(
            buildClient()
                .query(PifScreenBlurbQuery(theaterSlug, locale, cacheEnabled))
                .e(defaultFetchPolicy).toFlow()
        )
        BlurbFlow(response, true, this)
    }

    /**
     * Sends paramSlug with locale, region and the isGuildMember flag; the flow flattens every ad
     * image of the first theater set.
     */
    override suspend fun fetchByIdentifier(paramSlug: String) =
        withTriple(config.locale, config.region, config.guildRoles) { (primary, third, fourth) ->
            val response = MappedFlow(
                buildClient()
                    .query(PauseScreenAdsQuery(paramSlug, primary, third, fourth.isGuildMember, cacheEnabled))
                    .e(defaultFetchPolicy).toFlow()
            )
            PauseAdsFlow(response, true, this)
        }

    /**
     * Reads no config and builds its Flow inline instead of through a named class. The query call
     * is set up when this method runs, but responses are only pulled when the returned flow is
     * collected.
     */
    override suspend fun observeAll(): Flow<Result<List<String>>> {
        val upstream = MappedFlow(
            buildClient()
                .query(PifDisabledSlugsQuery(cacheEnabled))
                .e(defaultFetchPolicy).toFlow()
        )
        return object : Flow<Result<List<String>>> {
            override suspend fun collect(collector: FlowCollector<Result<List<String>>>) {
                // The qualified this@BaseQueryRepository is needed because a bare this inside the
                // anonymous object would be the Flow itself, not the ApolloClientHandler whose
                // logger NamesCollector uses.
                upstream.collect(NamesCollector(collector, true, this@BaseQueryRepository))
            }
        }
    }

    /**
     * Same inline pattern as observeAll, over SupportedLocalesQuery.
     */
    override suspend fun observeList(): Flow<Result<List<String>>> {
        val upstream = MappedFlow(
            buildClient()
                .query(SupportedLocalesQuery(cacheEnabled))
                .e(defaultFetchPolicy).toFlow()
        )
        return object : Flow<Result<List<String>>> {
            override suspend fun collect(collector: FlowCollector<Result<List<String>>>) {
                // Again the outer repository is passed explicitly, since this here names the
                // anonymous Flow.
                upstream.collect(NamesListCollector(collector, true, this@BaseQueryRepository))
            }
        }
    }

    /**
     * A null theaterSlug is turned into an empty string because TheaterScreenSetQuery takes the
     * slug as a plain argument. Null and empty slugs therefore send the same request, unlike
     * fetchByKeyPair, which omits the variable.
     */
    override suspend fun fetchPairWithLocale(id: String, theaterSlug: String?) =
        withQuintuple(config.locale, config.region, config.guildRoles, config.allowedProjectSlugs, config.allowedContentTypes)
        { (primary, third, fourth, fifth, sixth) ->
            val response = MappedFlow(
                buildClient()
                    .query(TheaterScreenSetQuery(id, theaterSlug.orEmpty(), primary, third, fifth, sixth, fourth.isGuildMember, cacheEnabled))
                    .e(defaultFetchPolicy).toFlow()
            )
            // Emits a non-null ProjectBundle on success, unlike the nullable results of the other
            // single-value flows.
            TheaterSetFlow(response, true, this)
        }

    /**
     * Each collect of this flow collects upstream once through a fresh LocaleFlowCollector, so
     * every upstream response produces one Result downstream. The private Flow classes below
     * repeat this shape with a different collector and mapper.
     */
    private class GuildQuestionsFlow(
        private val upstream: Flow<ApolloResponse<AllGuildQuestionsQuery.Data>>,
        private val fallbackOnError: Boolean,
        private val handler: ApolloClientHandler
    ) : Flow<Result<Map<String, GuildQuestion>>> {
        override suspend fun collect(collector: FlowCollector<Result<Map<String, GuildQuestion>>>) {
            upstream.collect(LocaleFlowCollector(collector, fallbackOnError, handler))
        }

        /** Maps the guild questions into a map keyed by their id. */
        private class LocaleFlowCollector(
            private val downstream: FlowCollector<Result<Map<String, GuildQuestion>>>,
            private val fallbackOnError: Boolean,
            private val handler: ApolloClientHandler
        ) : FlowCollector<ApolloResponse<AllGuildQuestionsQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<AllGuildQuestionsQuery.Data>) {
                // value.exception is set when the request itself failed, while GraphQL errors
                // arrive separately through hasErrors and errors; the checks below combine the
                // two.
                val error = value.exception
                // With fallbackOnError, responses carrying GraphQL errors are logged and still mapped.
                if (value.hasErrors() && (error == null || fallbackOnError))
                    handler.logger.error { "${value.errors}" }
                // Worked cases with fallbackOnError true: exception alone gives ErrorResult;
                // exception plus GraphQL errors gives Success from value.data; GraphQL errors
                // without exception give Success; a clean response gives Success. With it false,
                // any exception gives ErrorResult.
                val result = if (error != null && (!fallbackOnError || !value.hasErrors()))
                    Result.ErrorResult(error)
                else {
                    // A missing data object, collection or items list collapses to an empty list,
                    // so such a response becomes Success of an empty map, not an error.
                    val success = value.data?.guildQuestionCollection?.items.orEmpty()
                        .mapNotNull { item -> item?.let { toBook(it) } }
                    // associateBy keeps the last item for each key. Items A with id 1, B without
                    // id and C without id give two entries, 1 to A and the fallback key to C, so B
                    // is lost.
                    Result.Success(success.associateBy { item -> item.id ?: "" })
                }
                downstream.emit(result)
            }
        }
    }

    private class DiscoverSetFlow(
        private val upstream: Flow<ApolloResponse<DiscoverScreenSetQuery.Data>>,
        private val fallbackOnError: Boolean,
        private val handler: ApolloClientHandler
    ) : Flow<Result<List<ScriptureIndex>>> {
        /**
         * Attaches a fresh KeyListCollector per collect; the fields are passed through unchanged.
         */
        override suspend fun collect(collector: FlowCollector<Result<List<ScriptureIndex>>>) {
            upstream.collect(KeyListCollector(collector, fallbackOnError, handler))
        }

        /** Maps the discover screen set into its list of items. */
        private class KeyListCollector(
            private val downstream: FlowCollector<Result<List<ScriptureIndex>>>,
            private val fallbackOnError: Boolean,
            private val handler: ApolloClientHandler
        ) : FlowCollector<ApolloResponse<DiscoverScreenSetQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<DiscoverScreenSetQuery.Data>) {
                val error = value.exception
                if (value.hasErrors() && (error == null || fallbackOnError))
                    handler.logger.error { "${value.errors}" }
                // Same decision rule as LocaleFlowCollector. When data is null, mapBrowseItems is
                // skipped and orEmpty yields Success of an empty list.
                val result = if (error != null && (!fallbackOnError || !value.hasErrors()))
                    Result.ErrorResult(error)
                else
                    Result.Success(
                        value.data?.let { mapBrowseItems(it) }.orEmpty()
                    )
                downstream.emit(result)
            }
        }
    }

    private class TelveViaFlow(
        private val upstream: Flow<ApolloResponse<TelveViaScreenDataQuery.Data>>,
        private val fallbackOnError: Boolean,
        private val handler: ApolloClientHandler,
        private val theaterSlug: String
    ) : Flow<Result<ScreenDetail?>> {
        override suspend fun collect(collector: FlowCollector<Result<ScreenDetail?>>) {
            // theaterSlug travels from fetchByThreeKeys through this flow into the collector
            // unchanged.
            upstream.collect(PageCollector(collector, fallbackOnError, handler, theaterSlug))
        }

        /** Maps the first screen of the first end-of-asset screen set. */
        private class PageCollector(
            private val downstream: FlowCollector<Result<ScreenDetail?>>,
            private val fallbackOnError: Boolean,
            private val handler: ApolloClientHandler,
            private val theaterSlug: String
        ) : FlowCollector<ApolloResponse<TelveViaScreenDataQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<TelveViaScreenDataQuery.Data>) {
                val error = value.exception
                if (value.hasErrors() && (error == null || fallbackOnError))
                    handler.logger.error { "${value.errors}" }
                val result = if (error != null && (!fallbackOnError || !value.hasErrors()))
                    Result.ErrorResult(error)
                else {
                    // Only the first screen set is used; any further sets in the response are
                    // ignored.
                    val items = value.data
                        ?.telveViaScreenSetCollection
                        ?.items.orEmpty()
                    val rows = items.firstOrNull()?.screensCollection?.items.orEmpty()

                    // The first screen of that set is taken as-is. If the set, its screens or that
                    // first screen is missing, the result is Success(null), which means no screen
                    // rather than a failure.
                    val firstRow = rows.firstOrNull()
                    val success = firstRow?.let { item -> toDetail(item, theaterSlug) }
                    Result.Success(success)
                }
                downstream.emit(result)
            }
        }
    }

    private class FruxDataFlow(
        private val upstream: Flow<ApolloResponse<FruxDataQuery.Data>>,
        private val fallbackOnError: Boolean,
        private val handler: ApolloClientHandler
    ) : Flow<Result<EntityReport?>> {
        override suspend fun collect(collector: FlowCollector<Result<EntityReport?>>) {
            upstream.collect(EntityCollector(collector, fallbackOnError, handler))
        }

        /** Extracts the first Frux record and stores its mapped value or failure. */
        private class EntityCollector(
            private val downstream: FlowCollector<Result<EntityReport?>>,
            private val fallbackOnError: Boolean,
            private val handler: ApolloClientHandler
        ) : FlowCollector<ApolloResponse<FruxDataQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<FruxDataQuery.Data>) {
                val error = value.exception
                if (value.hasErrors() && (error == null || fallbackOnError))
                    handler.logger.error { "${value.errors}" }
                // An empty or missing items list gives Success(null). When records exist, only the
                // first is mapped by toReport and the rest are ignored.
                val result = if (error != null && (!fallbackOnError || !value.hasErrors()))
                    Result.ErrorResult(error)
                else
                    Result.Success(
                        (value.data?.fruxDataCollection?.items?.firstOrNull())?.let { toReport(it) }
                    )
                downstream.emit(result)
            }
        }
    }

    private class EarlyAccessFlow(
        private val upstream: Flow<ApolloResponse<GuildEarlyAccessSetQuery.Data>>,
        private val fallbackOnError: Boolean,
        private val handler: ApolloClientHandler
    ) : Flow<Result<DetailInfo?>> {
        override suspend fun collect(collector: FlowCollector<Result<DetailInfo?>>) {
            upstream.collect(ItemCollector(collector, fallbackOnError, handler))
        }

        /** Extracts the first early-access item and stores its mapped value or failure. */
        private class ItemCollector(
            private val downstream: FlowCollector<Result<DetailInfo?>>,
            private val fallbackOnError: Boolean,
            private val handler: ApolloClientHandler
        ) : FlowCollector<ApolloResponse<GuildEarlyAccessSetQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<GuildEarlyAccessSetQuery.Data>) {
                val error = value.exception
                if (value.hasErrors() && (error == null || fallbackOnError))
                    handler.logger.error { "${value.errors}" }
                // Goes two levels deep, first early-access set and then its first item. Sets [[x,
                // y], [z]] yield mapDetailInfo(x); a first set with no items yields Success(null)
                // even if a later set has some.
                val result = if (error != null && (!fallbackOnError || !value.hasErrors()))
                    Result.ErrorResult(error)
                else
                    Result.Success(
                        value.data?.guildEarlyAccessSetCollection?.items?.firstOrNull()
                            ?.itemsCollection?.items?.firstOrNull()
                            ?.let { mapDetailInfo(it) }
                    )
                downstream.emit(result)
            }
        }
    }

    private class LandingScreenFlow(
        private val upstream: Flow<ApolloResponse<GuildLandingScreenQuery.Data>>,
        private val fallbackOnError: Boolean,
        private val handler: ApolloClientHandler
    ) : Flow<Result<ProductBundle?>> {
        override suspend fun collect(collector: FlowCollector<Result<ProductBundle?>>) {
            upstream.collect(FieldCollector(collector, fallbackOnError, handler))
        }

        /** Extracts the first landing screen row and stores its mapped value or failure. */
        private class FieldCollector(
            private val downstream: FlowCollector<Result<ProductBundle?>>,
            private val fallbackOnError: Boolean,
            private val handler: ApolloClientHandler
        ) : FlowCollector<ApolloResponse<GuildLandingScreenQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<GuildLandingScreenQuery.Data>) {
                val error = value.exception
                if (value.hasErrors() && (error == null || fallbackOnError))
                    handler.logger.error { "${value.errors}" }
                // Only the first landing-screen row reaches mapSection; no rows gives
                // Success(null).
                val result = if (error != null && (!fallbackOnError || !value.hasErrors()))
                    Result.ErrorResult(error)
                else
                    Result.Success(
                        value.data?.guildLandingScreenCollection?.items?.firstOrNull()
                            ?.let { mapSection(it) }
                    )
                downstream.emit(result)
            }
        }
    }

    private class IapScreenFlow(
        private val upstream: Flow<ApolloResponse<IapScreenDataQuery.Data>>,
        private val fallbackOnError: Boolean,
        private val handler: ApolloClientHandler
    ) : Flow<Result<BibleVerse?>> {
        override suspend fun collect(collector: FlowCollector<Result<BibleVerse?>>) {
            upstream.collect(OptionalCollector(collector, fallbackOnError, handler))
        }

        /** Extracts the first screen of the first IAP screen set and stores its mapped value or failure. */
        private class OptionalCollector(
            private val downstream: FlowCollector<Result<BibleVerse?>>,
            private val fallbackOnError: Boolean,
            private val handler: ApolloClientHandler
        ) : FlowCollector<ApolloResponse<IapScreenDataQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<IapScreenDataQuery.Data>) {
                val error = value.exception
                if (value.hasErrors() && (error == null || fallbackOnError))
                    handler.logger.error { "${value.errors}" }
                // Takes the first screen of the first IAP set and maps it with toPage. Any missing
                // link in that chain gives Success(null).
                val result = if (error != null && (!fallbackOnError || !value.hasErrors()))
                    Result.ErrorResult(error)
                else
                    Result.Success(
                        value.data?.iapScreenSetCollection?.items?.firstOrNull()
                            ?.screensCollection?.items?.firstOrNull()
                            ?.let { item -> toPage(item) }
                    )
                downstream.emit(result)
            }
        }
    }

    private class BlurbFlow(
        private val upstream: Flow<ApolloResponse<PifScreenBlurbQuery.Data>>,
        private val fallbackOnError: Boolean,
        private val handler: ApolloClientHandler
    ) : Flow<Result<String?>> {
        override suspend fun collect(collector: FlowCollector<Result<String?>>) {
            upstream.collect(StringCollector(collector, fallbackOnError, handler))
        }

        /** Extracts the first blurb text and stores it or the request failure as the result value. */
        private class StringCollector(
            private val downstream: FlowCollector<Result<String?>>,
            private val fallbackOnError: Boolean,
            private val handler: ApolloClientHandler
        ) : FlowCollector<ApolloResponse<PifScreenBlurbQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<PifScreenBlurbQuery.Data>) {
                val error = value.exception
                if (value.hasErrors() && (error == null || fallbackOnError))
                    handler.logger.error { "${value.errors}" }
                // The value is null both when no blurb row exists and when the first row's text is
                // null; the two cases are not told apart.
                val result = if (error != null && (!fallbackOnError || !value.hasErrors()))
                    Result.ErrorResult(error)
                else
                    Result.Success(
                        value.data?.pifScreenBlurbCollection?.items?.firstOrNull()?.text
                    )
                downstream.emit(result)
            }
        }
    }

    private class PauseAdsFlow(
        private val upstream: Flow<ApolloResponse<PauseScreenAdsQuery.Data>>,
        private val fallbackOnError: Boolean,
        private val handler: ApolloClientHandler
    ) : Flow<Result<List<ImageReport>>> {
        override suspend fun collect(collector: FlowCollector<Result<List<ImageReport>>>) {
            upstream.collect(ListCollector(collector, fallbackOnError, handler))
        }

        /** Collects the images of all ad sets of the first theater set. */
        private class ListCollector(
            private val downstream: FlowCollector<Result<List<ImageReport>>>,
            private val fallbackOnError: Boolean,
            private val handler: ApolloClientHandler
        ) : FlowCollector<ApolloResponse<PauseScreenAdsQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<PauseScreenAdsQuery.Data>) {
                val error = value.exception
                if (value.hasErrors() && (error == null || fallbackOnError))
                    handler.logger.error { "${value.errors}" }
                // Only the first theater set is read, but every ad set inside it contributes its
                // images in order.
                val result = if (error != null && (!fallbackOnError || !value.hasErrors()))
                    Result.ErrorResult(error)
                else {
                    val setItems = value.data?.pauseScreenAdTheaterSetCollection
                        ?.items
                    val setItem = setItems?.firstOrNull()

                    val adSets = setItem?.adSetsCollection?.items.orEmpty()
                    // flatMap concatenates the image lists, treating a null ad set or a missing
                    // image list as empty. Ad sets [[img1, null], null, [img2]] give [img1, null,
                    // img2].
                    val imageItems = adSets.flatMap { item ->
                        item?.imagesCollection?.items.orEmpty()
                    }

                    // mapNotNull then drops the null image, so the example emits Success of
                    // toText(img1) and toText(img2).
                    val success = imageItems.mapNotNull { item ->
                        item?.let { toText(it) }
                    }
                    Result.Success(success)
                }
                downstream.emit(result)
            }
        }
    }

    /** Maps each disabled slug row and stores its slug or failure as the result value. */
    private class NamesCollector(
        private val downstream: FlowCollector<Result<List<String>>>,
        private val fallbackOnError: Boolean,
        private val handler: ApolloClientHandler
    ) : FlowCollector<ApolloResponse<PifDisabledSlugsQuery.Data>> {
        override suspend fun emit(value: ApolloResponse<PifDisabledSlugsQuery.Data>) {
            val error = value.exception
            if (value.hasErrors() && (error == null || fallbackOnError))
                handler.logger.error { "${value.errors}" }
            val result = if (error != null && (!fallbackOnError || !value.hasErrors()))
                Result.ErrorResult(error)
            else {
                val rows = value.data
                    ?.pifDisabledSlugsCollection
                    ?.items.orEmpty()
                // Rows that are null or have a null slug are dropped. Order and duplicates are
                // kept, so a slug listed twice appears twice.
                val success = rows.mapNotNull { item ->
                    item?.slug
                }
                Result.Success(success)
            }
            downstream.emit(result)
        }
    }

    /** Maps each supported locale row and stores its locale or failure as the result value. */
    private class NamesListCollector(
        private val downstream: FlowCollector<Result<List<String>>>,
        private val fallbackOnError: Boolean,
        private val handler: ApolloClientHandler
    ) : FlowCollector<ApolloResponse<SupportedLocalesQuery.Data>> {
        override suspend fun emit(value: ApolloResponse<SupportedLocalesQuery.Data>) {
            val error = value.exception
            if (value.hasErrors() && (error == null || fallbackOnError))
                handler.logger.error { "${value.errors}" }
            val result = if (error != null && (!fallbackOnError || !value.hasErrors()))
                Result.ErrorResult(error)
            else {
                // As in NamesCollector, a null data object or collection gives Success of an empty
                // list rather than an error.
                val rows = value.data?.supportedLocalesCollection?.items.orEmpty()
                Result.Success(
                    rows.mapNotNull { item -> item?.locale }
                )
            }
            downstream.emit(result)
        }
    }

    private class TheaterSetFlow(
        private val upstream: Flow<ApolloResponse<TheaterScreenSetQuery.Data>>,
        private val fallbackOnError: Boolean,
        private val handler: ApolloClientHandler
    ) : Flow<Result<ProjectBundle>> {
        override suspend fun collect(collector: FlowCollector<Result<ProjectBundle>>) {
            // Attaches a fresh ResultCollector per collect; the fields are passed through
            // unchanged.
            upstream.collect(ResultCollector(collector, fallbackOnError, handler))
        }

        /** Extracts the theater rails and the optional view counter blurb from the theater screen set response. */
        private class ResultCollector(
            private val downstream: FlowCollector<Result<ProjectBundle>>,
            private val fallbackOnError: Boolean,
            private val handler: ApolloClientHandler
        ) : FlowCollector<ApolloResponse<TheaterScreenSetQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<TheaterScreenSetQuery.Data>) {
                val error = value.exception
                if (value.hasErrors() && (error == null || fallbackOnError))
                    handler.logger.error { "${value.errors}" }

                // data is read before the branch so that both bundle fields on the success path
                // derive from the same response.
                val data = value.data
                // Same decision rule as the other collectors. A success with null data still
                // builds a bundle, with empty theaterRails and a null viewCounterBlurb.
                val result = if (error != null && (!fallbackOnError || !value.hasErrors()))
                    Result.ErrorResult(error)
                else
                    Result.Success(
                        ProjectBundle(
                            theaterRails = data?.let { mapLibraryItems(it) }.orEmpty(),
                            viewCounterBlurb = data
                                ?.viewCounterBlurbCollection?.items
                                ?.firstOrNull()?.text
                        )
                    )
                downstream.emit(result)
            }
        }
    }

    // The names that the app's use cases call, each over one of the screen queries above.

    override suspend fun loadHome() = fetchLocales()

    /**
     * Forwards to the discover screen query.
     */
    override suspend fun fetchProjectExperiments(id: String, theaterSlug: String) = fetchByTwoKeys(id, theaterSlug)

    /**
     * Forwards to the end-of-asset screen query, which needs the episode guid as a third key.
     */
    override suspend fun fetchEntries(id: String, theaterSlug: String, episodeGuid: String) = fetchByThreeKeys(id, theaterSlug, episodeGuid)

    /**
     * Forwards to the early-access query, passing both keys unchanged.
     */
    override suspend fun fetchEarlyAccessGuild(key: String, localeKey: String) = fetchByKeyAndLocale(key, localeKey)

    /**
     * Forwards to the guild landing-screen query, which depends on the KYC flag.
     */
    override suspend fun fetchGuildContent(key: String) = fetchByKey(key)

    /**
     * The nullable slug is passed through, so a null still reaches fetchByKeyPair and is omitted
     * from the request.
     */
    override suspend fun fetchEntry(queryId: String, theaterSlug: String?) = fetchByKeyPair(queryId, theaterSlug)

    /**
     * Forwards to the blurb query keyed by the theater slug.
     */
    override suspend fun watchProject(theaterSlug: String) = fetchByName(theaterSlug)

    /**
     * Forwards to the pause-screen ads query.
     */
    override suspend fun fetchContent(paramSlug: String) = fetchByIdentifier(paramSlug)

    /**
     * Returns the disabled-slug stream from observeAll.
     */
    override suspend fun fetchSlugs() = observeAll()

    /**
     * Returns the supported-locale stream from observeList.
     */
    override suspend fun fetchQuestions() = observeList()

    /**
     * The nullable slug reaches fetchPairWithLocale, where null is sent as an empty string.
     */
    override suspend fun loadStories(id: String, theaterSlug: String?) = fetchPairWithLocale(id, theaterSlug)
}
