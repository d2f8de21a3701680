package app.repository

import app.talsator.content.FruxContentfulData
import kotlinx.coroutines.flow.Flow

/** The first-run and sign-in screens' texts; null while none are found. */
interface ExperimentDataSource {
    suspend fun fetchContent(): Flow<FruxContentfulData?>
    suspend fun getFruxData(): Flow<FruxContentfulData?> = fetchContent()
}
