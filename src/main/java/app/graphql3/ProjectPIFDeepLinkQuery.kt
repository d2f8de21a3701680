package app.graphql3

import app.graphql.adapters2.InputVariableWriter
import app.graphql.adapters2.ProjectWrapperAdapter
import app.graphql.types.QueryType
import app.query.ProjectPifDeepLinkSelections
import ng.a_2
import ng.d
import ng.p_2
import ng.u0_2
import ng.y_2
import rg.g_2

/**
 * Looks up a project's pifDeepLink by slug; input fills the non-null $input variable.
 */
data class ProjectPIFDeepLinkQuery(val input: String) : u0_2 {
    private var autoPersist: Boolean = false

    // Response adapter for Data
    override fun a(): a_2 = ProjectWrapperAdapter.d()

    // Hash of the operation
    override fun e(): String = "7a209d7bf587c1937b31a2cbb42b1765612a21f5db2a123204db8eb954490887"

    // Root field with the query's selections
    override fun c(): p_2 = p_2.a_2("data", QueryType.queryType)
        .d(ProjectPifDeepLinkSelections.root)
        .b()

    /**
     * Null when no project is returned for the slug; pifDeepLink itself may also be null.
     */
    data class Data(val project: Project?) : u0_2.a_2

    data class Project(val pifDeepLink: String?)

    // GraphQL document
    override fun f(): String = queryDocument

    // Operation name
    override fun g(): String = "ProjectPIFDeepLink"

    // Writes the query variables
    override fun b(writer: g_2, customScalarAdapters: y_2, withDefaultValues: Boolean) {
        InputVariableWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun d(): Boolean = autoPersist

    /**
     * Agrees with the data-class equals, which compares only input; autoPersist is outside the
     * constructor, so it affects neither.
     */
    override fun hashCode(): Int = input.hashCode()

    companion object {
        val queryDocument: String
            get() = "query ProjectPIFDeepLink(\$input: String!) { project(slug: \$input) { pifDeepLink } }"
    }
}
