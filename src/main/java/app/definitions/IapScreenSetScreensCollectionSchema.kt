package app.definitions

import ng.ObjectType

abstract class IapScreenSetScreensCollectionSchema {
    companion object {
        /**
         * One ObjectType, created on first companion access and never rebuilt.
         */
        val definition: ObjectType = ObjectType.Builder("IapScreenSetScreensCollection")
                .build()
    }
}
