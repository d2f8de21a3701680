/*
 * Maps AllProjectsQuery.ContinueWatching, which combines direct fields with an episode-specific
 * part and a fragment, to and from JSON. fromJson first reads __typename and watchPosition. It
 * then rewinds the reader twice, so UpNextAdapter and ContinueWatchingMetaFragmentAdapter can each
 * scan the same object from its start. toJson writes the two direct fields, then lets both
 * delegates write theirs into the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.ContinueWatchingMetaFragmentAdapter
import app.graphql3.AllProjectsQuery

object WatchPositionAdapter2 : Adapter<AllProjectsQuery.ContinueWatching> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "__typename",
        "watchPosition"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllProjectsQuery.ContinueWatching {
        var _typename: String? = null
        var _watchPosition: AllProjectsQuery.WatchPosition? = null
        var _onEpisode: AllProjectsQuery.OnEpisode? = null
        var _continueWatchingMetaFragment: app.fragments.ContinueWatchingMetaFragment? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _watchPosition = PositionUpdatedAtAdapter.obj().nullable().fromJson(reader,
                  customScalarAdapters)
                else -> break
            }
        }

        // rewind returns to the start of the current object, which works only when that object was
        // buffered, for example read through obj(true). Each delegate needs its own rewind because
        // the previous pass left the reader at the end.
        reader.rewind()
        _onEpisode = UpNextAdapter.fromJson(reader, customScalarAdapters)

        reader.rewind()
        _continueWatchingMetaFragment = ContinueWatchingMetaFragmentAdapter.fromJson(reader, customScalarAdapters)

        // Only __typename is required, and its absence fails via missingField after both delegates
        // have run.
        return AllProjectsQuery.ContinueWatching(
            __typename = _typename ?: missingField(reader, "__typename"),
            watchPosition = _watchPosition,
            onEpisode = _onEpisode,
            continueWatchingMetaFragment = _continueWatchingMetaFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                   value: AllProjectsQuery.ContinueWatching) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("watchPosition")
        PositionUpdatedAtAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.watchPosition)

        // No name is written before these calls because the delegates add their fields directly
        // into the current object.
        UpNextAdapter.toJson(writer, customScalarAdapters, value.onEpisode)
        ContinueWatchingMetaFragmentAdapter.toJson(writer, customScalarAdapters,
          value.continueWatchingMetaFragment)
    }
}
