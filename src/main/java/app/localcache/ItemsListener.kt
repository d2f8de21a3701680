package app.localcache

interface ItemsListener {
    /**
     * The slugs loaded, in order.
     */
    fun onItemsLoaded(list: List<String>)
}
