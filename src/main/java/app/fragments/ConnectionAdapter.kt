package app.fragments

import app.fragments.StoriesFragment.Edge

object ConnectionAdapter : ng.a_2<StoriesFragment> {
    val RESPONSE_NAMES = listOf<String>("edges")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): StoriesFragment {
        var edges: List<Edge?>? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                // Both the list and each edge in it can be null, matching List<Edge?>?. The writer
                // must use the same nested chain.
                0 -> edges = ng.b_2.b(ng.b_2.a(ng.b_2.b(ng.b_2.d(EdgeAdapter, false, 1, null)))).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return StoriesFragment(edges)
    }

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: StoriesFragment) {
        writer.u1("edges")
        ng.b_2.b(ng.b_2.a(ng.b_2.b(ng.b_2.d(EdgeAdapter, false, 1, null)))).b(writer, customScalarAdapters, value.edges)
    }
}
