package app.graphql3

import app.fragments.TorchFragment
import app.graphql.adapters2.NextTorchFilmAdapter
import app.graphql.types.QueryType
import app.query.GuildTorchesNextTorchFilmSelections

class NextFilmQuery : ng.u0_2<NextFilmQuery.Data> {
  // Writes the operation variables
  override fun b(
    writer: rg.g_2,
    customScalarAdapters: ng.y_2,
    withDefaults: Boolean,
  ) {
  }

  // Response adapter
  override fun a(): ng.a_2<Data> = ng.b_2.d(NextTorchFilmAdapter, false)

  // Root field with its selections
  override fun c(): ng.p_2 = ng.p_2.a_2("data", QueryType.queryType).d(GuildTorchesNextTorchFilmSelections.root).b()

  override fun d(): Boolean = enabled

  var enabled: Boolean = false

  // Operation document
  override fun f(): String = document

  // Operation name
  override fun g(): String = "NextFilm"

  // Operation id
  override fun e(): String = "9a9662b2208f9b86d91337c9571941dfe7ee52f728a815027199709f4ea03aab"

  /**
   * There are no variables, so all instances compare equal whatever enabled holds. hashCode
   * follows the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == NextFilmQuery::class.java

  override fun hashCode(): Int = NextFilmQuery::class.hashCode()

  /**
   * __typename is selected beside the fragment spread, so each result carries its concrete type
   * name.
   */
  data class GuildTorchesSelectionNextTorchFilm(
    val __typename: String,
    val torchFragment: TorchFragment,
  )

  data class Data(
    val guildTorchesSelectionNextTorchFilm: GuildTorchesSelectionNextTorchFilm?,
  ) : ng.u0_2.a_2

  companion object {
    /**
     * This repeats the TorchFragment text in GuildUserNextTorch. Both map to the same imported
     * TorchFragment type, so the two copies must stay identical.
     */
    val document: String = "query NextFilm { guildTorchesSelectionNextTorchFilm { __typename ...TorchFragment } }  fragment TorchFragment on Torch { id title description posterCloudinaryPath url duration latestWatchPosition torchTags { id type name } }"
  }
}
