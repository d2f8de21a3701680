/*
 * Builds the list of dids shown as tiles, pairing each with what the Cloudinary client returns for
 * it, and answers query checks. Every API response is mapped through mapLatest, which reads the
 * session at that moment.
 */
package app.federation2

import app.account.SessionController
import app.cloudinary.CloudinaryClient
import app.cloudinary.CloudinaryImage
import app.graphql4.ExperimentHelper
import app.network2.FederationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

public class FederationTileRepository(federationApi: FederationApi,
   accountUseCase: SessionController,
   cloudinary: CloudinaryClient
) : TileRepository {
   private final val federationApi: FederationApi
   private final val accountUseCase: SessionController
   private final val cloudinary: CloudinaryClient

   init {
      this.federationApi = federationApi;
      this.accountUseCase = accountUseCase;
      this.cloudinary = cloudinary;
   }

   public override suspend fun loadTiles(): Flow<List<Pair<String, CloudinaryImage>>> {
      return this.federationApi.fetchDids().mapLatest { response ->
         // The signed-in user's own did comes first, followed by the fetched ones
         val did = buildList {
            // The session is read again for each response, so a sign-in or sign-out between
            // responses changes whether an own did leads the list.
            val user = this@FederationTileRepository.accountUseCase.sessionFlow.value
            if (user != null) {
               val vendorProfile = user.vendorProfile
               if (vendorProfile != null) {
                  val userDid = vendorProfile.did
                  if (userDid != null) {
                     add(userDid)
                  }
               }
            }
         }

         // distinct keeps first occurrences, so the user's did stays in front even when it is
         // fetched too: own did a with fetched b, a gives a, b.
         val uniqueDids = (did + ExperimentHelper.dataOrDefault(response, emptyList<String>())).distinct()

         uniqueDids.map { tileDid -> tileDid to this@FederationTileRepository.cloudinary.getImage(tileDid) }
      }
   }

   public override suspend fun loadTilesForQuery(query: String): Flow<Boolean> {
      return this.federationApi.checkQuery(query).mapLatest { response ->
         ExperimentHelper.dataOrDefault(response, false)
      }
   }
}
