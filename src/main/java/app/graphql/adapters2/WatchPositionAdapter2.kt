package app.graphql.adapters2

import app.fragments.ContinueWatchingMetaFragmentAdapter
import app.graphql3.AllProjectsQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object WatchPositionAdapter2 : a_2<AllProjectsQuery.ContinueWatching> {
    /**
     * Only these two keys go through the index loop. Fields of the nested fragments are read after
     * the loop by their own adapters.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "__typename",
        "watchPosition"
    )

    override fun a(reader: f_2, customScalarAdapters: y_2): AllProjectsQuery.ContinueWatching {
        var _typename: String? = null
        var _watchPosition: AllProjectsQuery.WatchPosition? = null
        var _onEpisode: AllProjectsQuery.OnEpisode? = null
        var _continueWatchingMetaFragment: app.fragments.ContinueWatchingMetaFragment? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> _typename = b_2.a.a(reader, customScalarAdapters)
                1 -> _watchPosition = b_2.b(b_2.c(PositionUpdatedAtAdapter, false)).a(reader,
                  customScalarAdapters)
                else -> break
            }
        }

        // The key loop must finish first, and reader.n() then comes before each fragment read.
        // Keep the order loop, n, UpNextAdapter, n, fragment adapter.
        reader.n()
        _onEpisode = UpNextAdapter.a(reader, customScalarAdapters)

        reader.n()
        _continueWatchingMetaFragment = ContinueWatchingMetaFragmentAdapter.a(reader, customScalarAdapters)

        // __typename cannot stay null: if it is absent, the ng.f_2.a result for "__typename" is
        // used. watchPosition and both fragments may be null.
        return AllProjectsQuery.ContinueWatching(
            typename = _typename ?: ng.f_2.a(reader, "__typename"),
            watchPosition = _watchPosition,
            onEpisode = _onEpisode,
            continueWatchingMetaFragment = _continueWatchingMetaFragment
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2,
                   value: AllProjectsQuery.ContinueWatching) {
        writer.u1("__typename")
        b_2.a.b(writer, customScalarAdapters, value.typename)

        writer.u1("watchPosition")
        b_2.b(b_2.c(PositionUpdatedAtAdapter, false)).b(writer, customScalarAdapters,
          value.watchPosition)

        // No u1 key precedes the fragment writes, so their fields are written into the same object
        // after watchPosition.
        UpNextAdapter.b(writer, customScalarAdapters, value.onEpisode)
        ContinueWatchingMetaFragmentAdapter.b(writer, customScalarAdapters,
          value.continueWatchingMetaFragment)
    }
}
