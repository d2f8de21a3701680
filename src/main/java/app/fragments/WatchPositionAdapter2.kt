package app.fragments

import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

/**
 * Reads and writes StoriesFragment.VideoWatchPosition. Every field is nullable, so keys absent
 * from the input are left as null.
 */
object WatchPositionAdapter2: ng.a_2<StoriesFragment.VideoWatchPosition> {
    val FIELD_NAMES = listOf("id", "position", "updatedAt")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): StoriesFragment.VideoWatchPosition {
        var id: String? = null
        var position: Int? = null
        var updatedAt: Timestamp? = null

        while (true) {
            // Branch numbers are positions in FIELD_NAMES. Reordering the list means renumbering
            // these branches.
            when (reader.f1(FIELD_NAMES)) {
                0 -> id = ng.b_2.i.a(reader, customScalarAdapters)
                1 -> position = ng.b_2.k.a(reader, customScalarAdapters)
                // This uses the same adapter chain as the writer uses for updatedAt, so both
                // directions match.
                2 -> updatedAt = ng.b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return StoriesFragment.VideoWatchPosition(
            id = id,
            position = position,
            updatedAt = updatedAt
        )
    }

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: StoriesFragment.VideoWatchPosition) {
        writer.u1("id")
        ng.b_2.i.b(writer, customScalarAdapters, value.id)
        writer.u1("position")
        ng.b_2.k.b(writer, customScalarAdapters, value.position)
        writer.u1("updatedAt")
        ng.b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.updatedAt)
    }
}
