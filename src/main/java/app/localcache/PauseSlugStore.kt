/*
 * Holds the latest loaded slugs in load order; each load replaces the previous set and drops
 * duplicates.
 */
package app.localcache

class PauseSlugStore : ItemsListener<List<String>> {
    val slugs = LinkedHashSet<String>()

    override fun onItemsLoaded(slugs: List<String>) {
        clearSlugs()
        this.slugs.addAll(slugs)
    }

    fun clearSlugs() {
        slugs.clear()
    }
}
