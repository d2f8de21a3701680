/*
 * Asks for a project's pifDeepLink by slug, sending the constructor's input as $input.
 * InputVariableWriter handles the variable when the request is built. ProjectWrapperAdapter turns
 * the response into Data, with a nullable project and a nullable link.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.InputVariableWriter
import app.graphql.adapters2.ProjectWrapperAdapter
import app.graphql.types.QueryType
import app.query.ProjectPifDeepLinkSelections

data class ProjectPIFDeepLinkQuery(val input: String) : Query<ProjectPIFDeepLinkQuery.Data> {
    private var autoPersist: Boolean = false

    // Response adapter for Data
    override fun adapter(): Adapter<Data> = ProjectWrapperAdapter.obj()

    // Hash of the operation
    override fun id(): String = "7a209d7bf587c1937b31a2cbb42b1765612a21f5db2a123204db8eb954490887"

    // Root field with the query's selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
        .selections(ProjectPifDeepLinkSelections.root)
        .build()

    /**
     * Null project in the reply gives Data(null), so callers check it before reading pifDeepLink,
     * which may itself be null.
     */
    data class Data(val project: Project?) : Query.Data

    data class Project(val pifDeepLink: String?)

    // GraphQL document
    override fun document(): String = queryDocument

    // Operation name
    override fun name(): String = "ProjectPIFDeepLink"

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Hands the query itself to InputVariableWriter, which takes the variable from it; the
        // flags are passed through as received.
        InputVariableWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }


    /**
     * Hashes only input, consistent with the data-class equals, so queries for the same slug
     * collide in hash-based collections as intended.
     */
    override fun hashCode(): Int = input.hashCode()

    companion object {
        // The String! type on $input matches the non-null input property, and the variable feeds
        // project's slug argument.
        val queryDocument: String
            get() = "query ProjectPIFDeepLink(\$input: String!) { project(slug: \$input) { pifDeepLink } }"
    }
}
