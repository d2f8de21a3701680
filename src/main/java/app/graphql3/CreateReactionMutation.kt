package app.graphql3

import app.graphql.adapters2.BulkCreateReactionsAdapter
import app.graphql.adapters2.InputSerializer
import ng.m0_2

/**
 * The document types this as [CreateReactionsInput]!, so the list itself is required, though an
 * empty list still type-checks.
 */
data class CreateReactionMutation(val input: List<CreateReactionsInput>) : m0_2<CreateReactionMutation.Data> {
    override fun a(): ng.a_2<Data> = ng.b_2.d(BulkCreateReactionsAdapter.instance, false)

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, withDefaultValues: Boolean) {
        InputSerializer.instance.writeInput(writer, this, customScalarAdapters, withDefaultValues)
        // Serialize input object to json
    }

    override fun c(): ng.p_2 = ng.p_2.a_2(
            "data",
            app.graphql.types.MutationType.type
        )
            .d(
                app.query.BulkCreateReactionsSelections.root
            )
            .b()

    /**
     * Declared in the body, so data-class equality and copy ignore it.
     */
    var isOptional: Boolean = false

    override fun d(): Boolean = isOptional

    override fun e(): String = "e600e2ac70024585cc807887ac7e5a5a1a190dd187f96ba5dfad0dbe23c9d0f9"
    override fun f(): String = OperationDocument.document
    /**
     * Lower case to match the operation name in the document; the response field is still
     * bulkCreateReactions.
     */
    override fun g(): String = "createReaction"

    data class Data(val bulkCreateReactions: BulkCreateReactions?) : m0_2.a_2

    data class BulkCreateReactions(val ack: Boolean?)

    companion object OperationDocument {
        val document: String
            get() = "mutation createReaction(\$input: [CreateReactionsInput]!) {" +
                    " bulkCreateReactions(input: \$input) {" +
                    " ack" +
                    " }" +
                    " }"
    }
}
