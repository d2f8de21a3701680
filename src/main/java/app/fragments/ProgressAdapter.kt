package app.fragments

import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Maps ProgressFragment's id, position and updatedAt. updatedAt goes through
 * ScalarAdapters.scalarAdapter and is cast to Timestamp?.
 */
object ProgressAdapter : a_2<ResponseData.ProgressFragment> {
    val FIELD_NAMES = listOf<String>(
        "id",
        "position",
        "updatedAt"
    )

    /**
     * Missing fields stay null, and the object is returned once the index matches no branch.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: y_2
    ): ResponseData.ProgressFragment {
        var id: String? = null

        var position: Int? = null

        var updatedAt: Timestamp? = null

        while (true) {
            // Index of the next field in FIELD_NAMES; any other value ends the object
            when (reader.f1(FIELD_NAMES)) {
                0 -> id = b_2.i.a(reader, customScalarAdapters) as String?
                1 -> position = b_2.k.a(reader, customScalarAdapters) as Int?
                2 -> updatedAt =
                    b_2.b(ScalarAdapters.scalarAdapter)
                        .a(reader, customScalarAdapters) as Timestamp?
                else -> return ResponseData.ProgressFragment(
                    id = id,
                    position = position,
                    updatedAt = updatedAt
                )
            }
        }
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: y_2,
        value: ResponseData.ProgressFragment
    ) {
        writer.u1("id")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.id
        )
        writer.u1("position")
        b_2.k.b(
            writer,
            customScalarAdapters,
            value.position
        )
        writer.u1("updatedAt")
        // Uses the same adapter as branch 2 of a, so updatedAt reads back as the Timestamp that
        // was written.
        b_2.b(ScalarAdapters.scalarAdapter).b(
            writer,
            customScalarAdapters,
            value.updatedAt
        )
    }
}
