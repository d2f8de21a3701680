package app.graphql3

import app.graphql.adapters2.FinalizeTorchVoteAdapter
import app.graphql.adapters2.FinalizeTorchVoteVariablesAdapter
import app.graphql.types.MutationType
import app.query.FinalizeTorchVoteSelections
import ng.a_2
import ng.d
import ng.m0_2
import ng.p_2
import ng.y_2
import rg.g_2

/**
 * torchId is non-null, matching the document's required String! variable.
 */
data class FinalizeTorchVoteMutation(
    val torchId: String,
) : m0_2<FinalizeTorchVoteMutation.Data> {
    /**
     * Outside the primary constructor, so equals, hashCode and copy ignore it.
     */
    var optimistic: Boolean = false

    // Operation id
    override fun e(): String = "6f3bdee569a411e7c2fec782141c86d1b4b9fb597f2a9310d4822696d5a14822"

    // Mutation document
    override fun f(): String = document()

    // Operation name
    override fun g(): String = "FinalizeTorchVote"

    // Writes the mutation variables
    override fun b(
        writer: g_2,
        customScalarAdapters: y_2,
        boolean: Boolean,
    ) {
        FinalizeTorchVoteVariablesAdapter.write(writer, this, customScalarAdapters, boolean)
    }

    // Response adapter
    override fun a(): a_2<Data> = FinalizeTorchVoteAdapter.d()

    // Root field with its selections
    override fun c(): p_2 =
        p_2
            .a_2("data", MutationType.type)
            .d(FinalizeTorchVoteSelections.root)
            .b()

    override fun d(): Boolean = optimistic

    companion object {
        fun document(): String =
            "mutation FinalizeTorchVote(${'$'}torchId: String!) { finalizeTorchVote(torchId: ${'$'}torchId) }"
    }

    /**
     * finalizeTorchVote is a scalar with no selection set, so the result is a bare Boolean. It is
     * nullable, so callers must tell null apart from false.
     */
    data class Data(
        val finalizeTorchVote: Boolean?,
    ) : m0_2.a_2
}
