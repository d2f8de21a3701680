package app.definitions

import ng.ObjectType

abstract class DiscoverScreenSetCollectionSchema {
    companion object {
        /**
         * The builder is given only the type name and then built immediately.
         */
        val definition: ObjectType = ObjectType.Builder("DiscoverScreenSetCollection")
                .build()
    }
}
