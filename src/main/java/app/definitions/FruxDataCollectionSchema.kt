/*
 * Declares the GraphQL object type FruxDataCollection with no interfaces, built once in the
 * companion.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class FruxDataCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("FruxDataCollection")
                .build()
    }
}
