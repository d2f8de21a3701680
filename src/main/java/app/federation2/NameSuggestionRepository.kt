/*
 * Checks a first or last name with the federation API and exposes the result as a flow of
 * booleans.
 */
package app.federation2

import app.graphql4.ExperimentHelper
import app.model.EditProfileFieldType
import app.network2.FederationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

public class NameSuggestionRepository(federationApi: FederationApi) : NameSuggestionSource {
   private final val federationApi: FederationApi

   init {
      this.federationApi = federationApi;
   }

   public override suspend fun fetchNameSuggestion(type: EditProfileFieldType, name: String): Flow<Boolean> {
      // Any other field type gives a single false at once, without an API call, because the return
      // leaves the whole function.
      val responses = when (type) {
         EditProfileFieldType.FirstName -> this.federationApi.checkFirstName(name)
         EditProfileFieldType.LastName -> this.federationApi.checkLastName(name)
         else -> return flowOf(false)
      }

      return responses.mapLatest { response ->
         ExperimentHelper.dataOrDefault(response, false)
      }
   }
}
