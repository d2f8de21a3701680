/*
 * Declares the GraphQL object type PauseScreenAdTheaterSetAdSetsCollection with no interfaces,
 * built once and exposed through the companion object.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class PauseScreenAdTheaterSetAdSetsCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("PauseScreenAdTheaterSetAdSetsCollection")
                .build()
    }
}
