/*
 * Fetches questions once from the Contentful API and stores them in the shared flow holder's
 * value, passing an empty list as the default.
 */
package app.contentful

import app.datacache.ContentfulApi
import app.graphql4.getOrDefault
import app.locale2.FlowHolder
import app.locale2.Loader
import kotlinx.coroutines.flow.first

class ContentfulQuestionsLoader(
    private val repository: FlowHolder,
    private val contentfulApi: ContentfulApi
) : Loader {

    override suspend operator fun invoke() {
        val holder = getOrDefault(contentfulApi.fetchQuestions().first(), listOf())
        repository.flow.value = holder
    }
}
