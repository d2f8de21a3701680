/*
 * Holds key-value pairs within a total weight budget and evicts the least recently used ones
 * first. The map finds a key's node in a doubly linked list, and that list alone records recency:
 * head is newest, tail is oldest, and prev points toward the tail. Each put weighs the entry into
 * size, then evicts from the tail until size fits maxSize.
 */
package app.cache

class LruCache<K, V>(private val maxSize: Int,
                      private val weigher: (key: K, value: V) -> Int) {

    /**
     * Total weight of live entries; it stays consistent only if the weigher gives the same weight
     * for a pair on every call, since unlinking weighs the pair again.
     */
    private var size = 0

    private var head: Node<K, V>? = null
    private var tail: Node<K, V>? = null

    private val map = LinkedHashMap<K, Node<K, V>>(0, 0.75f)

    private class Node<K, V>(
        var key: K?,
        var value: V?,
        var prev: Node<K, V>?,
        var next: Node<K, V>?)

    private fun insert(key: K, value: V): Node<K, V> {
        // The old head becomes prev; with no old head the new node is also the tail.
        val new = Node(key, value, head, null)
        head = new
        if (new.prev == null) {
            tail = head
        } else {
            new.prev?.next = head
        }
        size += weigher(key, value)
        return new
    }

    fun clear() {
        map.clear()
        head = null
        tail = null
        size = 0
    }

    fun get(key: K): V? {
        val node = map[key]
        if (node != null) {
            moveToHead(node)
        }
        return node?.value
    }

    private fun moveToHead(node: Node<K, V>) {
        // A node with no next is already the head.
        if (node.next == null)
            return

        node.next?.prev = node.prev
        if (node.prev == null) {
            tail = node.next
        } else {
            node.prev?.next = node.next
        }

        with(node) {
            prev = head
            next = null
        }
        head?.next = node
        head = node
    }

    fun remove(key: K): V? = removeEntry(key)

    fun removeEntry(key: K): V? {
        val result = map.remove(key)
        val value = result?.value
        if (result != null) {
            unlink(result)
        }
        return value
    }

    fun put(key: K, value: V) {
        var node = map[key]
        if (node == null) {
            node = insert(key, value)
            map[key] = node
        } else {
            // Old weight goes out and new weight comes in, so replacing weight 3 with 5 adds 2 to
            // size.
            size -= weigher(key, node.value as V)
            node.value = value
            size += weigher(key, value)
            moveToHead(node)
        }
        trimToSize()
    }

    private fun trimToSize() {
        var node = tail
        // With maxSize 10, weights 4 and 4 followed by a put of 5 give 13, so the oldest 4 is
        // evicted, leaving 9.
        while (node != null && size > maxSize) {
            map.remove(node.key)
            unlink(node)
            node = tail
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun unlink(node: Node<K, V>) {
        if (node.next == null)
            head = node.prev
        else
            node.next?.prev = node.prev

        if (node.prev == null) {
            tail = node.next
        } else {
            node.prev?.next = node.next
        }
        size -= weigher(node.key!!, node.value as V)
        with (node) {
            key = null
            value = null
            prev = null
            next = null
        }
    }

}
