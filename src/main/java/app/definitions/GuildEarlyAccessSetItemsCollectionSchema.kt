/*
 * Declares the GraphQL object type GuildEarlyAccessSetItemsCollection with no interfaces, built
 * once and exposed through the companion object.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class GuildEarlyAccessSetItemsCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("GuildEarlyAccessSetItemsCollection")
                .build()
    }
}
