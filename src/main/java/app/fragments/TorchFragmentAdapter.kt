package app.fragments

object TorchFragmentAdapter: ng.a_2<TorchFragment> {
    /**
     * Order matters here, because each index in this list is the branch number in the when below.
     */
    val FIELD_NAMES = listOf("id", "title", "description", "posterCloudinaryPath", "url", "duration", "latestWatchPosition", "torchTags")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): TorchFragment {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var posterCloudinaryPath: String? = null
        var url: String? = null
        var duration: Int? = null
        var latestWatchPosition: Int? = null
        var torchTags: List<TorchFragment.TorchTag?>? = null

        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                // id is read and written through ng.b_2.a, unlike the nullable strings, so keep
                // both sides the same.
                0 -> id = ng.b_2.a.a(reader, customScalarAdapters)
                1 -> title = ng.b_2.i.a(reader, customScalarAdapters)
                2 -> description = ng.b_2.i.a(reader, customScalarAdapters)
                3 -> posterCloudinaryPath = ng.b_2.i.a(reader, customScalarAdapters)
                4 -> url = ng.b_2.i.a(reader, customScalarAdapters)
                5 -> duration = ng.b_2.k.a(reader, customScalarAdapters)
                6 -> latestWatchPosition = ng.b_2.k.a(reader, customScalarAdapters)
                // The nested chain around TorchTagAdapter must stay identical to the writer's, or
                // written tags will not read back.
                7 -> torchTags = ng.b_2.b(ng.b_2.a(ng.b_2.b(ng.b_2.d(TorchTagAdapter)))).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id is not left null. It is passed to ng.f_2.a with its name instead, because
        // TorchFragment.id cannot hold null.
        return TorchFragment(
            id = id ?: ng.f_2.a(reader, "id"),
            title = title,
            description = description,
            posterCloudinaryPath = posterCloudinaryPath,
            url = url,
            duration = duration,
            latestWatchPosition = latestWatchPosition,
            torchTags = torchTags
        )
    }

    /**
     * Writes every key in FIELD_NAMES order, including keys whose value is null.
     */
    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: TorchFragment) {
        writer.u1("id")
        ng.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.u1("title")
        ng.b_2.i.b(writer, customScalarAdapters, value.title)
        writer.u1("description")
        ng.b_2.i.b(writer, customScalarAdapters, value.description)
        writer.u1("posterCloudinaryPath")
        ng.b_2.i.b(writer, customScalarAdapters, value.posterCloudinaryPath)
        writer.u1("url")
        ng.b_2.i.b(writer, customScalarAdapters, value.url)
        writer.u1("duration")
        ng.b_2.k.b(writer, customScalarAdapters, value.duration)
        writer.u1("latestWatchPosition")
        ng.b_2.k.b(writer, customScalarAdapters, value.latestWatchPosition)
        writer.u1("torchTags")
        ng.b_2.b(ng.b_2.a(ng.b_2.b(ng.b_2.d(TorchTagAdapter)))).b(writer, customScalarAdapters, value.torchTags)
    }
}
