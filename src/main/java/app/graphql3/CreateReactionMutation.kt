/*
 * Describes a GraphQL mutation that sends a list of reaction inputs in one bulkCreateReactions
 * call and reads back only an ack flag. InputSerializer writes the variables, the adapter from
 * BulkCreateReactionsAdapter parses the response into Data, and rootField attaches the selection
 * set from app.query.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.BulkCreateReactionsAdapter
import app.graphql.adapters2.InputSerializer
import app.graphql.types.CreateReactionsInput

data class CreateReactionMutation(val input: List<CreateReactionsInput>) : Mutation<CreateReactionMutation.Data> {
    override fun adapter(): Adapter<Data> = BulkCreateReactionsAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        InputSerializer.writeInput(writer, this, customScalarAdapters, withDefaultValues)
        // Serialize input object to json
    }

    override fun rootField(): CompiledField = CompiledField.Builder(
            "data",
            app.graphql.types.MutationType.type
        )
            .selections(
                app.query.BulkCreateReactionsSelections.root
            )
            .build()

    var isOptional: Boolean = false


    override fun id(): String = "e600e2ac70024585cc807887ac7e5a5a1a190dd187f96ba5dfad0dbe23c9d0f9"
    override fun document(): String = OperationDocument.document
    override fun name(): String = "createReaction"

    data class Data(val bulkCreateReactions: BulkCreateReactions?) : Mutation.Data

    /**
     * Because ack is nullable, a response may carry null as well as true or false.
     */
    data class BulkCreateReactions(val ack: Boolean?)

    companion object OperationDocument {
        /**
         * The variable is typed [CreateReactionsInput]!, so the list must be non-null while its
         * elements may be null, and an empty list still fits the type.
         */
        val document: String
            get() = "mutation createReaction(\$input: [CreateReactionsInput]!) {" +
                    " bulkCreateReactions(input: \$input) {" +
                    " ack" +
                    " }" +
                    " }"
    }
}
