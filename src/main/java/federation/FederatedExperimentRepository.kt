/*
 * Serves experiment data: fetchFederatedScenes maps each federation-API emission to scenes through
 * toScenes with an empty list, and isExperimentEnabled reports the scenes experiment source's
 * flag.
 */
package federation

import app.graphql4.toScenes
import app.network2.FederationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class FederatedExperimentRepository(
    private val federationApi: FederationApi,
    private val experimentScenes: app.experiments.ScenesExperimentSource
) : ExperimentRepository {
    override suspend fun fetchFederatedScenes(url: String): Flow<ScenesModel?> {
        // mapLatest cancels a mapping that is still running when a newer emission arrives.
        return federationApi.fetchScenes(url).mapLatest { fedScene ->
            fedScene.toScenes(emptyList())
        }
    }

    override fun isExperimentEnabled(): Boolean {
        return experimentScenes.isEnabled
    }
}
