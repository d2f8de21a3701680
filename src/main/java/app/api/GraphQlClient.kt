package app.api

import kotlinx.coroutines.flow.Flow

/**
 * The pay-it-forward calls for a project: its share link, whether it is on, its name and its
 * screen text.
 */
interface GraphQlClient {
    suspend fun mutate(request: String): Flow<Boolean>

    suspend fun query(request: String): Flow<String?>

    suspend fun subscribe(request: String): Flow<String?>

    suspend fun watch(request: String): Flow<String?>
}
