package app.fragments

import app.fragments.EpisodeFragment.UpNext

/**
 * UpNext holds only guid and seasonId. Neither is checked, so both may be null.
 */
object SeasonRefAdapter : ng.a_2<UpNext> {
    val RESPONSE_NAMES = listOf<String>("guid", "seasonId")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): UpNext {
        var guid: String? = null
        var seasonId: String? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> guid = ng.b_2.i.a(reader, customScalarAdapters)
                1 -> seasonId = ng.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpNext(guid, seasonId)
    }

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: UpNext) {
        writer.u1("guid")
        ng.b_2.i.b(writer, customScalarAdapters, value.guid)

        writer.u1("seasonId")
        ng.b_2.i.b(writer, customScalarAdapters, value.seasonId)
    }
}
