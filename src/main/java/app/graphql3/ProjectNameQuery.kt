package app.graphql3

import app.graphql.adapters2.InputVariablesAdapter2
import app.graphql.adapters2.ProjectAdapter3
import app.graphql.types.QueryType
import app.query.ProjectNameSelections
import ng.a_2
import ng.d
import ng.p_2
import ng.u0_2
import ng.y_2
import rg.g_2

/**
 * Looks up a project by slug; input fills the non-null $input variable in the document.
 */
data class ProjectNameQuery(val input: String) : u0_2 {
    private var autoPersist: Boolean = false

    // Response adapter for Data
    override fun a(): a_2 = ProjectAdapter3.d()

    // Hash of the operation
    override fun e(): String = "6cbab3d488a6c307dcbdde299b6b6f93569fed800711abc7b6b6c8853589183a"

    // Root field with the query's selections
    override fun c(): p_2 = p_2.a_2("data", QueryType.queryType)
        .d(ProjectNameSelections.root)
        .b()

    /**
     * Null when no project is returned for the slug.
     */
    data class Data(val project: Project?) : u0_2.a_2

    data class Project(val name: String?)

    // GraphQL document
    override fun f(): String = queryDocument

    // Operation name
    override fun g(): String = "ProjectName"

    // Writes the query variables
    override fun b(writer: g_2, customScalarAdapters: y_2, withDefaultValues: Boolean) {
        InputVariablesAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun d(): Boolean = autoPersist

    /**
     * Agrees with the data-class equals, which compares only input; autoPersist is outside the
     * constructor, so it affects neither.
     */
    override fun hashCode(): Int = input.hashCode()

    companion object {
        val queryDocument: String
            get() = "query ProjectName(\$input: String!) { project(slug: \$input) { name } }"
    }
}
