/*
 * Adapts a DiskJournal to the Cache interface, storing each entry as two files: index 0 holds
 * metadata and index 1 holds data. Every key is converted to a file name before it reaches the
 * journal, and snapshot and editor wrappers can each open the other.
 */
package app.diskcache

import qv.h_2
import qv.l_2
import qv.s0_2
import tt.h0_2

class DiskCache(
    val maxSize: Long,
    val directory: s0_2,
    override val fileSystem: l_2,
    dispatcher: h0_2,
) : Cache {

    /**
     * valueCount of 2 matches the two file indices, 0 and 1, that the wrappers below read.
     */
    private val journal =
        DiskJournal(
            fileSystem = fileSystem,
            directory = directory,
            dispatcher = dispatcher,
            appVersion = 1,
            maxSize = maxSize,
            valueCount = 2,
        )

    /**
     * A null from the journal passes through as a null snapshot.
     */
    override fun get(key: String): Cache.Snapshot? = journal[key.keyToFileName()]?.let(::DiskSnapshot)

    override fun edit(key: String): Cache.Editor? = journal.edit(key.keyToFileName())?.let(::DiskEditor)

    private fun String.keyToFileName() = h_2.d.c(this).D().p()

    class DiskSnapshot(
        private val snapshot: DiskJournal.JournalSnapshot,
    ) : Cache.Snapshot {
        override fun edit(): Cache.Editor? = snapshot.edit()?.let(::DiskEditor)

        override fun getData() = snapshot.file(1)

        override fun getMetadata() = snapshot.file(0)

        override fun close() = snapshot.close()
    }

    class DiskEditor(
        private val editor: DiskJournal.JournalEditor,
    ) : Cache.Editor {
        override fun getSnapshot(): Cache.Snapshot? = editor.snapshot()?.let(::DiskSnapshot)

        override fun getData() = editor.file(1)

        override fun getMetadata() = editor.file(0)

        override fun close() = editor.close()
    }

    companion object
}
