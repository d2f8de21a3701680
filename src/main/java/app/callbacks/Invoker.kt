package app.callbacks

import app.model.TelveViaScreenData
import kotlinx.coroutines.flow.Flow

/** Looks up the end-of-content screen (TelveVia) for a project's content; null while there is none. */
interface Invoker {
    suspend operator fun invoke(slug: String, type: String): Flow<TelveViaScreenData?>
}
