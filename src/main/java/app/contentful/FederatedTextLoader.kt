/*
 * Reads the first value of the federation text flow and writes it into the text holder; an empty
 * flow or a null unwrapped value leaves the holder unchanged.
 */
package app.contentful

import app.graphql4.getOrDefault
import app.locale2.Saver
import app.locale2.TextHolder
import app.network2.FederationApi
import kotlinx.coroutines.flow.firstOrNull

class FederatedTextLoader(
    private val repository: TextHolder,
    private val federationApi: FederationApi
) : Saver {

    override suspend operator fun invoke() {
        val held = federationApi.fetchTextFlow().firstOrNull()
        if (held != null) {
            val value = getOrDefault(held, null)
            value?.let {
                repository.text.value = it
            }
        }
    }
}
