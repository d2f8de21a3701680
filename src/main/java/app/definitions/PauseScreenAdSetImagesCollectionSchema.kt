/*
 * Declares the GraphQL object type PauseScreenAdSetImagesCollection with no interfaces, built once
 * and exposed through the companion object.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class PauseScreenAdSetImagesCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("PauseScreenAdSetImagesCollection")
                .build()
    }
}
