package app.repository

import app.datacache.ContentfulApi
import app.experiments.BackgroundConfig
import app.graphql4.AssetFlowCollector
import app.talsator.content.FruxContentfulData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Reads the texts from the CMS entry that the background experiment names; a failed read gives null. */
class ExperimentDataSourceImpl(
    private val contentfulApi: ContentfulApi,
    private val experimentFruxV2: BackgroundConfig
) : ExperimentDataSource {
    override suspend fun fetchContent(): Flow<FruxContentfulData?> =
        contentfulApi.fetchByLocaleKey(experimentFruxV2.contentfulId).map { result ->
            (result as? AssetFlowCollector.Success)?.value as? FruxContentfulData
        }
}
