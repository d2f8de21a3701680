/*
 * Turns federation API account queries into flows of plain values, mapping each response as it
 * arrives. The API passed to the constructor is the class's only state.
 */
package app.federation2

import app.graphql4.ExperimentHelper
import app.model.ContentRatingPreference
import app.network2.FederationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

public class FederationAccountRepository(federationApi: FederationApi) : AccountRepository {
   private final val federationApi: FederationApi

   init {
      this.federationApi = federationApi;
   }

   public override suspend fun lookupAccount(email: String, uuid: String): Flow<Boolean?> {
      return this.federationApi.checkAccount(email, uuid).mapLatest { response ->
         // A response with errors counts as a negative result
         if (!response.hasErrors()) {
            ExperimentHelper.dataOrDefault(response, false)
         } else {
            false
         }
      }
   }

   /**
    * Each response becomes its list sorted by id, or an empty list when dataOrDefault gives null;
    * for example, ids 3, 1, 2 come out as 1, 2, 3.
    */
   public override suspend fun loadFeaturedList(): Flow<List<ContentRatingPreference>> {
      return this.federationApi.fetchFeaturedList().mapLatest { response ->
         ExperimentHelper.dataOrDefault(response, null)?.sortedBy { preference -> preference.id } ?: emptyList()
      }
   }

   /**
    * Ignores featureKey and emits a single false without calling the API.
    */
   public override suspend fun isEnabled(featureKey: String): Flow<Boolean?> {
      return flowOf(false);
   }
}
