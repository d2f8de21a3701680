/*
 * Declares four suspending GraphQL calls, each taking one request string and answering with a
 * flow, plus one delegating default.
 */
package app.api;

import kotlinx.coroutines.flow.Flow

public interface GraphQlClient {
    suspend fun mutate(request: String): Flow<Boolean>

    suspend fun query(request: String): Flow<String?>

    suspend fun subscribe(request: String): Flow<String?>

    suspend fun watch(request: String): Flow<String?>

    /** The project's name, as [subscribe] gives it. */
    suspend fun projectTitle(request: String): Flow<String?> = subscribe(request)
}
