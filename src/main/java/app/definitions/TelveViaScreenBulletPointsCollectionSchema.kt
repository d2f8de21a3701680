/*
 * Declares the GraphQL object type TelveViaScreenBulletPointsCollection with no interfaces, built
 * once and exposed through the companion object.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class TelveViaScreenBulletPointsCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("TelveViaScreenBulletPointsCollection")
                .build()
    }
}
