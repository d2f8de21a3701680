package app.fragments

/**
 * Handles only "guid", which is position 0 in RESPONSE_FIELDS and therefore branch 0 in the
 * reader.
 */
object GuidAdapter : ng.a_2<ProjectFragment.Guid> {
    val RESPONSE_FIELDS = listOf(
        "guid",
    )

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): ProjectFragment.Guid {
        var guid: String? = null
        while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> guid = ng.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "guid" never appeared, the result holds null.
        return ProjectFragment.Guid(guid)
    }

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: ProjectFragment.Guid) {
        writer.u1("guid")
        ng.b_2.i.b(writer, customScalarAdapters, value.guid)
    }
}
