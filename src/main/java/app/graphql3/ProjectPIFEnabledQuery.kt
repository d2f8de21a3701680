/*
 * Looks up whether a project, found by slug, has pifEnabled set. input is written as $input
 * through InputFieldAdapter.writeInput. ProjectResponseAdapter builds Data from the reply, where
 * project and the flag may both be absent.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.InputFieldAdapter
import app.graphql.adapters2.ProjectResponseAdapter
import app.graphql.types.QueryType
import app.query.ProjectPifEnabledSelections

data class ProjectPIFEnabledQuery(val input: String) : Query<ProjectPIFEnabledQuery.Data> {
    private var autoPersist: Boolean = false

    // Response adapter for Data
    override fun adapter(): Adapter<Data> = ProjectResponseAdapter.obj()

    // Hash of the operation
    override fun id(): String = "fc3afdfbc916579c7cfdb3a66e3351f8712a0c94a49b371200ae088f0eda8372"

    // Root field with the query's selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
        .selections(ProjectPifEnabledSelections.root)
        .build()

    /**
     * If the server returns null for project, Data(null) results, and the flag cannot be read.
     */
    data class Data(val project: Project?) : Query.Data

    /**
     * Boolean? allows three outcomes: true, false, or null when the reply carries no value.
     */
    data class Project(val pifEnabled: Boolean?)

    // GraphQL document
    override fun document(): String = queryDocument

    // Operation name
    override fun name(): String = "ProjectPIFEnabled"

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Passes this so writeInput can read input from the query; withDefaultValues goes through
        // untouched.
        InputFieldAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }


    /**
     * Based on input alone, in line with the data-class equals, so equal slugs produce equal
     * hashes.
     */
    override fun hashCode(): Int = input.hashCode()

    companion object {
        val queryDocument: String
            get() = "query ProjectPIFEnabled(\$input: String!) { project(slug: \$input) { pifEnabled } }"
    }
}
