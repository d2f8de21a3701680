package dynamicoptions

import datastore.DataStoreKey

/** The rows of an options menu such as the test menu's. */
object DynamicOptions {
    sealed class DynamicOption {
        abstract val title: String
        abstract val isSelected: Boolean

        /** Picks one of [clickItems] (stored value to label) and saves it under [state]. */
        data class Selector(
            val state: DataStoreKey,
            override val title: String,
            override val isSelected: Boolean,
            val clickItems: Map<String, String>,
        ) : DynamicOption()

        /** Runs [onClick]. */
        data class Action(
            override val title: String,
            override val isSelected: Boolean,
            val onClick: () -> Unit,
        ) : DynamicOption()
    }
}
