package app.definitions

import ng.ObjectType

abstract class ViewCounterBlurbSchema {
    companion object {
        /**
         * EntryDefinitionHolder.collection is read eagerly here, so initialization order between
         * the two matters.
         */
        val definition: ObjectType = ObjectType.Builder("ViewCounterBlurb")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}
