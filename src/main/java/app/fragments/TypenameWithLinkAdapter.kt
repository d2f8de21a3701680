package app.fragments

object TypenameWithLinkAdapter : ng.a_2<ProjectFragment.CurrentLivestream> {
    val RESPONSE_FIELDS = listOf(
        "__typename",
    )

    /**
     * Only __typename is read here. Every other field of the same object is left for
     * LivestreamFragmentAdapter.
     */
    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): ProjectFragment.CurrentLivestream {
        var typename: String? = null
        while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> typename = ng.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.n()
        val fragment = LivestreamFragmentAdapter.a(reader, customScalarAdapters)
        // This check comes after the fragment read, so it runs only once the whole object has been
        // consumed.
        if (typename == null) {
            ng.f_2.a(reader, "__typename")
        }
        return ProjectFragment.CurrentLivestream(typename, fragment)
    }

    /**
     * The only field of its own is __typename. The fragment writes the rest into the same object.
     */
    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: ProjectFragment.CurrentLivestream) {
        writer.u1("__typename")
        ng.b_2.a.b(writer, customScalarAdapters, value.typename)
        LivestreamFragmentAdapter.b(writer, customScalarAdapters, value.fragment)
    }
}
