/*
 * Declares the GraphQL object type PauseScreenAdTheaterSetCollection with no interfaces, built
 * once and exposed through the companion object.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class PauseScreenAdTheaterSetCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("PauseScreenAdTheaterSetCollection")
                .build()
    }
}
