package app.fragments

object TorchTagAdapter: ng.a_2<TorchFragment.TorchTag> {
    /**
     * Each index in this list is the when branch number below.
     */
    val FIELD_NAMES = listOf("id", "type", "name")
    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): TorchFragment.TorchTag {
        var id: String? = null
        var type: String? = null
        var name: String? = null

        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> id = ng.b_2.a.a(reader, customScalarAdapters)
                1 -> type = ng.b_2.i.a(reader, customScalarAdapters)
                2 -> name = ng.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // id must be present. When absent, it goes to ng.f_2.a with "id" instead of becoming null,
        // because TorchTag.id is non-nullable.
        return TorchFragment.TorchTag(
            id = id ?: ng.f_2.a(reader, "id"),
            type = type,
            name = name
        )
    }

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: TorchFragment.TorchTag) {
        writer.u1("id")
        ng.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.u1("type")
        ng.b_2.i.b(writer, customScalarAdapters, value.type)
        writer.u1("name")
        ng.b_2.i.b(writer, customScalarAdapters, value.name)
    }

}
