/*
 * Declares the GraphQL object type GuildEarlyAccessSetCollection with no interfaces, built once
 * and exposed through the companion.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class GuildEarlyAccessSetCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("GuildEarlyAccessSetCollection")
                .build()
    }
}
