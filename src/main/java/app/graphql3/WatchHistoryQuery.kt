/*
 * Fetches each project's slug and its episode to continue, with the watch position; the operation
 * takes no variables. Parsing runs Data, then Project, then ContinueWatching, with one private
 * adapter each, and the watch position goes through EpisodeFragment's WatchPositionAdapter. The
 * companion's compiled lists repeat DOCUMENT field for field and are built inside-out, so each
 * exists before the list that nests it.
 */
package app.graphql3

import app.fragments.EpisodeFragment
import app.fragments.WatchPositionAdapter
import app.graphql.types.EpisodeType
import app.graphql.types.IdScalar
import app.graphql.types.IntScalar
import app.graphql.types.IsoDateTimeScalar
import app.graphql.types.ProjectType
import app.graphql.types.QueryType
import app.graphql.types.StringScalar
import app.graphql.types.WatchPositionType
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

/** The signed-in user's watch history: each project's episode to continue, with its watch position. */
class WatchHistoryQuery : Query<WatchHistoryQuery.Data> {
  // Left empty, as there are no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
  }

  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(root).build()

  override fun document(): String = DOCUMENT

  override fun name(): String = "WatchHistory"

  override fun id(): String = "c9de719a8c9cedd0fdfb1e41f606414c21454d1e40489a806981f66f89fd7b1b"

  // Every instance equals every other and shares one hash, since no variables tell them apart.
  override fun equals(other: Any?): Boolean = other is WatchHistoryQuery

  override fun hashCode(): Int = WatchHistoryQuery::class.hashCode()

  data class Data(val projects: List<Project?>?) : Query.Data

  data class Project(val slug: String?, val continueWatching: ContinueWatching?)

  // watchPosition reuses EpisodeFragment's type, so both are read by the same adapter.
  data class ContinueWatching(val guid: String?, val watchPosition: EpisodeFragment.WatchPosition?)

  private object DataAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var projects: List<Project?>? = null
      while (true) {
        // Any index other than 0 breaks out, and Data is built after the loop from what was read.
        when (reader.selectName(listOf("projects"))) {
          // Null list, or one whose entries are each null or a Project.
          0 -> projects = ProjectAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(projects)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("projects")
      ProjectAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.projects)
    }
  }

  private object ProjectAdapter : Adapter<Project> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Project {
      var slug: String? = null
      var continueWatching: ContinueWatching? = null
      while (true) {
        when (reader.selectName(listOf("slug", "continueWatching"))) {
          0 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null here leaves continueWatching null while the slug is still kept.
          1 -> continueWatching = ContinueWatchingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Project(slug, continueWatching)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Project) {
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("continueWatching")
      ContinueWatchingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.continueWatching)
    }
  }

  private object ContinueWatchingAdapter : Adapter<ContinueWatching> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContinueWatching {
      var guid: String? = null
      var watchPosition: EpisodeFragment.WatchPosition? = null
      while (true) {
        when (reader.selectName(listOf("guid", "watchPosition"))) {
          0 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The fragment's adapter, wrapped by obj() for the object braces and by nullable() for a
          // JSON null.
          1 -> watchPosition = WatchPositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContinueWatching(guid, watchPosition)
    }

    /**
     * Writes the keys in the order fromJson names them, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContinueWatching) {
      writer.name("guid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("watchPosition")
      WatchPositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.watchPosition)
    }
  }

  companion object {
    /**
     * Must name the same fields as the compiled lists below and the adapters above; change all
     * three together.
     */
    const val DOCUMENT: String =
      "query WatchHistory { projects { slug continueWatching { guid watchPosition { id position updatedAt } } } }"

    /**
     * Declared first because companion vals are set in order and continueWatchingFields reads this
     * list while it is built.
     */
    private val watchPositionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", StringScalar.stringScalar).build(),
      CompiledField.Builder("position", IntScalar.intScalar).build(),
      CompiledField.Builder("updatedAt", IsoDateTimeScalar.type).build(),
    )

    /**
     * Read by root, so it must stay above it.
     */
    private val continueWatchingFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("guid", IdScalar.idScalar).build(),
      CompiledField.Builder("watchPosition", WatchPositionType.watchPositionType).selections(watchPositionFields).build(),
    )

    /**
     * Built last, nesting the two lists above; projects is typed as a list of the project type.
     */
    private val root: List<CompiledSelection> = listOf(
      CompiledField.Builder("projects", ProjectType.projectType.list()).selections(listOf(
        CompiledField.Builder("slug", StringScalar.stringScalar).build(),
        CompiledField.Builder("continueWatching", EpisodeType.episodeType).selections(continueWatchingFields).build(),
      )).build(),
    )
  }
}
