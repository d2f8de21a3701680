package app.fragments

import app.fragments.EpisodeFragment.EpisodeWatchPosition
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

/**
 * updatedAt is a Timestamp and is converted through ScalarAdapters.scalarAdapter when reading and
 * when writing.
 */
object WatchPositionAdapter : ng.a_2<EpisodeWatchPosition> {
    val RESPONSE_NAMES = listOf<String>("id", "position", "updatedAt")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): EpisodeWatchPosition {
        var id: String? = null
        var position: Int? = null
        var updatedAt: Timestamp? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> id = ng.b_2.i.a(reader, customScalarAdapters)
                1 -> position = ng.b_2.k.a(reader, customScalarAdapters)
                2 -> updatedAt = ng.b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, position and updatedAt are all unchecked and may be null.
        return EpisodeWatchPosition(id, position, updatedAt)
    }

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: EpisodeWatchPosition) {
        writer.u1("id")
        ng.b_2.i.b(writer, customScalarAdapters, value.id)

        writer.u1("position")
        ng.b_2.k.b(writer, customScalarAdapters, value.position)

        writer.u1("updatedAt")
        ng.b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.updatedAt)
    }
}
