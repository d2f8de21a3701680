/*
 * Describes a GraphQL mutation that submits one vote and gets back a nullable Boolean. It is wired
 * into Apollo like a query: document and id identify the operation, serializeVariables writes the
 * vote, and adapter() parses the submitVote result into Data.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.SubmitVoteAdapter
import app.graphql.adapters2.VoteFieldWriter
import app.graphql.types.MutationType
import app.graphql.types.TorchVoteInput
import app.query.SubmitVoteQuery
import com.apollographql.apollo.api.obj

/**
 * The vote is an Apollo Optional, so callers can tell leaving the variable unset apart from
 * setting it to null; the document permits null because TorchVoteInput is declared without !.
 */
data class SubmitVoteMutation(val vote: Optional<TorchVoteInput?>) : Mutation<SubmitVoteMutation.Data> {
  val ignoreErrors: Boolean = false
  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = VoteFieldWriter.writeVote(writer, this, customScalarAdapters, withDefaultValues)
  override fun adapter(): Adapter<Data> = SubmitVoteAdapter.obj()
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(SubmitVoteQuery.DEFINITION).build()
  data class Data(val submitVote: Boolean?) : Mutation.Data
    companion object {
      val OPERATION_DOCUMENT: String
        get() = "mutation SubmitVoteMutation(\$vote: TorchVoteInput) { submitVote(vote: \$vote) }"
      const val OPERATION_ID: String = "8a3eeef693520cc4502078e3d57224992b5da02c389fbd485e09e63631eb3428"
      const val OPERATION_NAME: String = "SubmitVoteMutation"
    }
}
