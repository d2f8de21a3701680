/*
 * Runs a refresh that first invokes the region and locale collaborators and then collects the slug
 * flow from the Contentful API. Each emitted result becomes a list, which is empty on failure
 * after the error is logged. The inner collector forwards that list to the slug listener. The
 * companion logger is shared by all instances.
 */
package app.contentful2

import app.datacache.ContentfulApi
import app.localcache.PauseSlugListener as ItemsListener
import app.locale2.Loader
import app.locale2.Saver
import app.logs.LoggerFactory
import app.result.getOrDefault
import app.result.onError
import app.util.stackTraceToString
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapLatest

class ContentfulUseCaseImpl(
    private val contentfulApi: ContentfulApi,
    private val pifDisabledSlugsRepository: ItemsListener,
    private val regionWriter: Saver,
    private val localeWriter: Loader
) : ContentfulUseCase {

    /**
     * Refreshes region and locale, then fetches the slugs and hands them to [pifDisabledSlugsRepository].
     * A failed fetch is logged and handed on as an empty list.
     */
    override suspend fun refresh() {
        regionWriter.invoke()
        localeWriter.invoke()
        // refresh stays suspended here until the slug flow completes, so it returns only after the
        // last list has reached the listener.
        contentfulApi.fetchSlugs()
            .mapLatest { result ->
                result.onError { logger.error { it.stackTraceToString() } }
                result.getOrDefault(emptyList())
            }
            .collect(SlugsSaver())
    }

    /**
     * Adapts the listener to a FlowCollector so each emitted list is passed on unchanged.
     */
    private inner class SlugsSaver : FlowCollector<List<String>> {
        private suspend fun saveSlugs(list: List<String>) {
            pifDisabledSlugsRepository.onItemsLoaded(list)
        }

        override suspend fun emit(value: List<String>) = saveSlugs(value)
    }

    companion object {
        private val logger = LoggerFactory.create("ContentfulUseCaseImpl")
    }
}
