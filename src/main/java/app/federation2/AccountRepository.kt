package app.federation2

import app.model.ContentRatingPreference
import kotlinx.coroutines.flow.Flow

/** The account's checks and the content ratings that a viewer profile can choose from. */
interface AccountRepository {
    suspend fun lookupAccount(email: String, uuid: String): Flow<Boolean?>

    suspend fun loadFeaturedList(): Flow<List<ContentRatingPreference>>

    suspend fun isEnabled(featureKey: String): Flow<Boolean?>
}
