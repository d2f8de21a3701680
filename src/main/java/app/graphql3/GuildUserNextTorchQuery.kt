package app.graphql3

import app.fragments.TorchFragment
import app.graphql.adapters2.GuildUserNextTorchAdapter
import app.graphql.adapters2.SkipFlagsInputAdapter
import app.graphql.types.QueryType
import app.query.GuildUserNextTorchSelections

/**
 * Generated equals and hashCode compare both flag variables, so two queries with the same flags
 * are equal.
 */
data class GuildUserNextTorchQuery(
  val skipKids: ng.s0_2<Boolean?>,
  val onlyNew: ng.s0_2<Boolean?>,
) : ng.u0_2<GuildUserNextTorchQuery.Data> {
  // Writes the operation variables
  override fun b(
    writer: rg.g_2,
    customScalarAdapters: ng.y_2,
    withDefaults: Boolean,
  ) = SkipFlagsInputAdapter.writeSkipFlags(writer, this, customScalarAdapters, withDefaults)

  // Response adapter
  override fun a(): ng.a_2<Data> = ng.b_2.d(GuildUserNextTorchAdapter, false)

  // Root field with its selections
  override fun c(): ng.p_2 = ng.p_2.a_2("data", QueryType.queryType).d(GuildUserNextTorchSelections.root).b()

  override fun d(): Boolean = enabled

  /**
   * Declared in the body, so it is left out of equals, hashCode and copy, and a copy starts false
   * again.
   */
  var enabled: Boolean = false

  // Operation document
  override fun f(): String = document

  // Operation name
  override fun g(): String = "GuildUserNextTorch"

  // Operation id
  override fun e(): String = "552a36460b58b52001d4be36a5d424d3d7bef18497ed3cecd2ec05fb9e21bdf6"

  data class GuildUserNextTorch(
    val __typename: String,
    val torchFragment: TorchFragment,
  )

  data class Data(
    val guildUserNextTorch: GuildUserNextTorch?,
  ) : ng.u0_2.a_2

  companion object {
    /**
     * Both variables are nullable Boolean, matching the Boolean? properties. The fragment
     * definition must travel with the document because the selection spreads it.
     */
    val document: String = "query GuildUserNextTorch(\$skipKids: Boolean, \$onlyNew: Boolean) { guildUserNextTorch(skipKids: \$skipKids, onlyNew: \$onlyNew) { __typename ...TorchFragment } }  fragment TorchFragment on Torch { id title description posterCloudinaryPath url duration latestWatchPosition torchTags { id type name } }"
  }
}
