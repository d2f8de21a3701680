/*
 * Describes the GuildUserNextTorch GraphQL query for the Apollo runtime. SkipFlagsInputAdapter
 * writes the two optional flags as variables, and GuildUserNextTorchAdapter parses the response
 * into Data. rootField hands Apollo the compiled selection tree. The document string and id
 * describe the same operation, so a change to one has to be matched in the other.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.TorchFragment
import app.graphql.adapters2.GuildUserNextTorchAdapter
import app.graphql.adapters2.SkipFlagsInputAdapter
import app.graphql.types.QueryType
import app.query.GuildUserNextTorchSelections

/**
 * Optional lets a caller leave a flag out entirely (Absent) or send it, including as an explicit
 * null. Because this is a data class, two queries with the same flags compare equal.
 */
data class GuildUserNextTorchQuery(
  val skipKids: Optional<Boolean?>,
  val onlyNew: Optional<Boolean?>,
) : Query<GuildUserNextTorchQuery.Data> {
  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) = SkipFlagsInputAdapter.writeSkipFlags(writer, this, customScalarAdapters, withDefaults)

  // Response adapter
  override fun adapter(): Adapter<Data> = GuildUserNextTorchAdapter.obj()

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(GuildUserNextTorchSelections.root).build()


  /**
   * Declared in the body rather than the constructor, so it takes no part in the generated equals,
   * hashCode or copy, and a copy always starts with false.
   */
  var enabled: Boolean = false

  // Operation document
  override fun document(): String = document

  // Operation name
  override fun name(): String = "GuildUserNextTorch"

  // Operation id
  override fun id(): String = "552a36460b58b52001d4be36a5d424d3d7bef18497ed3cecd2ec05fb9e21bdf6"

  data class GuildUserNextTorch(
    val __typename: String,
    val torchFragment: TorchFragment,
  )

  /**
   * guildUserNextTorch is nullable, so a null field in the reply still parses into Data.
   */
  data class Data(
    val guildUserNextTorch: GuildUserNextTorch?,
  ) : Query.Data

  companion object {
    /**
     * Operation text followed by the TorchFragment definition it spreads. The \$ escapes stop
     * Kotlin string templates, so the server receives $skipKids and $onlyNew literally.
     */
    val document: String = "query GuildUserNextTorch(\$skipKids: Boolean, \$onlyNew: Boolean) { guildUserNextTorch(skipKids: \$skipKids, onlyNew: \$onlyNew) { __typename ...TorchFragment } }  fragment TorchFragment on Torch { id title description posterCloudinaryPath url duration latestWatchPosition torchTags { id type name } }"
  }
}
