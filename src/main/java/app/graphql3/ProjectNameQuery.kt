/*
 * Fetches a project's name by slug. The constructor's input is sent as the $input variable through
 * InputVariablesAdapter2. ProjectAdapter3 parses the reply into Data, where both project and name
 * may be null.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.InputVariablesAdapter2
import app.graphql.adapters2.ProjectAdapter3
import app.graphql.types.QueryType
import app.query.ProjectNameSelections

data class ProjectNameQuery(val input: String) : Query<ProjectNameQuery.Data> {
    private var autoPersist: Boolean = false

    // Response adapter for Data
    override fun adapter(): Adapter<Data> = ProjectAdapter3.obj()

    // Hash of the operation
    override fun id(): String = "6cbab3d488a6c307dcbdde299b6b6f93569fed800711abc7b6b6c8853589183a"

    // Root field with the query's selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
        .selections(ProjectNameSelections.root)
        .build()

    /**
     * project is null when the reply carries null for the slug lookup; name is separately
     * nullable.
     */
    data class Data(val project: Project?) : Query.Data

    data class Project(val name: String?)

    // GraphQL document
    override fun document(): String = queryDocument

    // Operation name
    override fun name(): String = "ProjectName"

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The whole query object is passed, so the adapter reads input from it; withDefaultValues
        // is forwarded unchanged.
        InputVariablesAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)
    }


    /**
     * Agrees with the generated data-class equals, which compares only input. For example, two
     * queries built with the same slug string hash alike.
     */
    override fun hashCode(): Int = input.hashCode()

    companion object {
        // $input is declared String!, matching the non-null Kotlin input, and is bound to the slug
        // argument of project.
        val queryDocument: String
            get() = "query ProjectName(\$input: String!) { project(slug: \$input) { name } }"
    }
}
