/*
 * Declares the GraphQL object type IapScreenSetCollection with no interfaces, built once and
 * exposed through the companion.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class IapScreenSetCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("IapScreenSetCollection")
                .build()
    }
}
