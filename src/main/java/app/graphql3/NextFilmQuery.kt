/*
 * Describes the variable-free NextFilm query, which selects guildTorchesSelectionNextTorchFilm
 * with the shared TorchFragment. NextTorchFilmAdapter parses the reply into Data, and rootField
 * gives Apollo the selection tree for caching. It reads the same fragment fields as
 * GuildUserNextTorchQuery but takes no flags.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.TorchFragment
import app.graphql.adapters2.NextTorchFilmAdapter
import app.graphql.types.QueryType
import app.query.GuildTorchesNextTorchFilmSelections

class NextFilmQuery : Query<NextFilmQuery.Data> {
  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
  }

  // Response adapter
  override fun adapter(): Adapter<Data> = NextTorchFilmAdapter.obj()

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(GuildTorchesNextTorchFilmSelections.root).build()


  var enabled: Boolean = false

  // Operation document
  override fun document(): String = document

  // Operation name
  override fun name(): String = "NextFilm"

  // Operation id
  override fun id(): String = "9a9662b2208f9b86d91337c9571941dfe7ee52f728a815027199709f4ea03aab"

  /**
   * Equality is by exact class only, so any two instances match and enabled is ignored. hashCode
   * hashes the class to stay consistent with this.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == NextFilmQuery::class.java

  override fun hashCode(): Int = NextFilmQuery::class.hashCode()

  /**
   * __typename comes back alongside the fragment spread, and torchFragment holds the fragment's
   * fields such as id, title and tags.
   */
  data class GuildTorchesSelectionNextTorchFilm(
    val __typename: String,
    val torchFragment: TorchFragment,
  )

  /**
   * Null when the field comes back null.
   */
  data class Data(
    val guildTorchesSelectionNextTorchFilm: GuildTorchesSelectionNextTorchFilm?,
  ) : Query.Data

  companion object {
    /**
     * This TorchFragment text repeats the one in GuildUserNextTorchQuery, so a change to the
     * fragment has to be made in both document strings.
     */
    val document: String = "query NextFilm { guildTorchesSelectionNextTorchFilm { __typename ...TorchFragment } }  fragment TorchFragment on Torch { id title description posterCloudinaryPath url duration latestWatchPosition torchTags { id type name } }"
  }
}
