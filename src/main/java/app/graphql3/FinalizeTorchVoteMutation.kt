/*
 * Describes the FinalizeTorchVote mutation, which sends a single torchId and gets back one
 * nullable Boolean. Apollo writes torchId through FinalizeTorchVoteVariablesAdapter, sends the
 * document or the id, and reads the reply with FinalizeTorchVoteAdapter into Data. rootField is
 * built on MutationType rather than the query root.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.FinalizeTorchVoteAdapter
import app.graphql.adapters2.FinalizeTorchVoteVariablesAdapter
import app.graphql.types.MutationType
import app.query.FinalizeTorchVoteSelections

/**
 * Equality and hashCode use torchId alone; optimistic sits outside the constructor and is not
 * compared.
 */
data class FinalizeTorchVoteMutation(
    val torchId: String,
) : Mutation<FinalizeTorchVoteMutation.Data> {
    var optimistic: Boolean = false

    // Operation id
    override fun id(): String = "6f3bdee569a411e7c2fec782141c86d1b4b9fb597f2a9310d4822696d5a14822"

    // Mutation document
    override fun document(): String = Companion.document()

    // Operation name
    override fun name(): String = "FinalizeTorchVote"

    // Writes the mutation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        boolean: Boolean,
    ) {
        FinalizeTorchVoteVariablesAdapter.write(writer, this, customScalarAdapters, boolean)
    }

    // Response adapter
    override fun adapter(): Adapter<Data> = FinalizeTorchVoteAdapter.obj()

    // Root field with its selections
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationType.type)
            .selections(FinalizeTorchVoteSelections.root)
            .build()


    companion object {
        // finalizeTorchVote has no sub-selection, so the result is a plain scalar that maps
        // straight to the Boolean in Data.
        fun document(): String =
            "mutation FinalizeTorchVote(${'$'}torchId: String!) { finalizeTorchVote(torchId: ${'$'}torchId) }"
    }

    /**
     * A null here covers both a null result and an absent result, so callers cannot take null to
     * mean false.
     */
    data class Data(
        val finalizeTorchVote: Boolean?,
    ) : Mutation.Data
}
