package app.fragments

/**
 * It produces LivestreamEarlyAccessMetadata, whose id is an Int rather than a String.
 */
object IdUrlAdapter: ng.a_2<LivestreamEarlyAccessMetadata> {
    val FIELD_NAMES = listOf("id", "url")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2):LivestreamEarlyAccessMetadata {
        var id: Int? = null
        var url: String? = null

        while (true) {
            // Any result other than 0 or 1 ends the loop. Fields never seen stay null.
            when (reader.f1(FIELD_NAMES)) {
                0 -> id = ng.b_2.k.a(reader, customScalarAdapters)
                1 -> url = ng.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return LivestreamEarlyAccessMetadata(
            id = id,
            url = url
        )
    }

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: LivestreamEarlyAccessMetadata) {
        writer.u1("id")
        ng.b_2.k.b(writer, customScalarAdapters, value.id)
        writer.u1("url")
        ng.b_2.i.b(writer, customScalarAdapters, value.url)
    }
}
