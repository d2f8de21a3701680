package app.network2

import app.graphql4.AssetFlowCollector
import app.model.User
import kotlinx.coroutines.flow.Flow

/**
 * The main GraphQL API. Each call gives its responses as results: the mapped data, or the error
 * that ended the request.
 */
interface FederationApi {
    suspend fun checkFederationStatus(brandId: String, entitlement: String): Flow<AssetFlowCollector<Boolean>>

    /** Whether the signed-in user is a guild member. */
    suspend fun isElveRioMemberSuspend(): Flow<AssetFlowCollector<Boolean>>

    /** The signed-in user's profile. */
    suspend fun getViewerHydrationSuspend(): Flow<AssetFlowCollector<User?>>

    /** The project's pay-it-forward share link. */
    suspend fun queryProject(project: String): Flow<AssetFlowCollector<String?>>

    /** Whether pay-it-forward is on for the project. */
    suspend fun mutateProject(project: String): Flow<AssetFlowCollector<Boolean>>

    /** The project's name. */
    suspend fun subscribeProject(project: String): Flow<AssetFlowCollector<String?>>
}
