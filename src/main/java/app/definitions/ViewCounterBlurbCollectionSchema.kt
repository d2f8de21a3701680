/*
 * Declares the GraphQL object type ViewCounterBlurbCollection with no interfaces, built once and
 * exposed through the companion.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class ViewCounterBlurbCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("ViewCounterBlurbCollection")
                .build()
    }
}
