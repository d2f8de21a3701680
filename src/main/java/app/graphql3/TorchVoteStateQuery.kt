/*
 * Defines a GraphQL query that takes one torchId and returns the guildUserTorchVote record for it.
 * The record includes alignment, interest, invest amount and the skipped, watch and finalized
 * flags. TorchIdInputAdapter writes the variable, GuildUserTorchVoteAdapter builds Data, and
 * rootField takes its selections from GuildUserTorchVoteQuery.
 */
package app.graphql3

import rg.JsonWriter
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.GuildUserTorchVoteAdapter
import app.graphql.adapters2.TorchIdInputAdapter
import app.query.GuildUserTorchVoteQuery
import app.graphql.types.QueryType

/**
 * As a data class, equals and hashCode come from torchId alone; fromCache is declared in the body
 * and is excluded from both.
 */
data class TorchVoteStateQuery(
  val torchId: String
) : Query<TorchVoteStateQuery.Data> {
  override fun id(): String = "0640cb077f76e7c89fe53e12073749bf45da9b2e3204c9ea4b10c78c2b2b0cde"
  override fun document(): String = document
  override fun name(): String = "TorchVoteState"

  /**
   * The vote itself may be null, and so may each of its fields.
   */
  data class Data(val guildUserTorchVote: GuildUserTorchVote?) : Query.Data

  data class GuildUserTorchVote(
    val alignment: String?,
    val interest: String?,
    val investAmount: Int?,
    val unfinishedReason: String?,
    val ageGroups: String?,
    val skipped: Boolean?,
    val watchComplete: Boolean?,
    val watchLater: Boolean?,
    val finalized: Boolean?
  )

  override fun adapter(): Adapter<TorchVoteStateQuery.Data> = GuildUserTorchVoteAdapter.obj()

  /**
   * Passes the whole query so the adapter can read torchId; withDefaults is forwarded unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ): Unit = TorchIdInputAdapter.writeTorchId(writer, this, customScalarAdapters, withDefaults)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.queryType
  ).selections(GuildUserTorchVoteQuery.SELECTIONS).build()

  @JvmField
  var fromCache: Boolean = false

  companion object {
    /**
     * The \$ escape stops Kotlin string templating, so the text keeps the GraphQL variable
     * $torchId rather than a value from this class.
     */
    val document: String
      get() = "query TorchVoteState(\$torchId: String!) { guildUserTorchVote(torchId: \$torchId) { alignment interest investAmount unfinishedReason ageGroups skipped watchComplete watchLater finalized } }"
  }
}
