/*
 * Declares the GraphQL object type BasicVideoRailVideosCollection, with no interfaces, as a single
 * shared companion value.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class BasicVideoRailVideosCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("BasicVideoRailVideosCollection")
                .build()
    }
}
