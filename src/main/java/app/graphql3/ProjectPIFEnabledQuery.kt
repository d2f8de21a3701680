package app.graphql3

import app.graphql.adapters2.InputFieldAdapter
import app.graphql.adapters2.ProjectResponseAdapter
import app.graphql.types.QueryType
import app.query.ProjectPifEnabledSelections
import ng.a_2
import ng.d
import ng.p_2
import ng.u0_2
import ng.y_2
import rg.g_2

/**
 * Looks up whether PIF is enabled for a project by slug; input fills the non-null $input variable.
 */
data class ProjectPIFEnabledQuery(val input: String) : u0_2 {
    private var autoPersist: Boolean = false

    // Response adapter for Data
    override fun a(): a_2 = ProjectResponseAdapter.d()

    // Hash of the operation
    override fun e(): String = "fc3afdfbc916579c7cfdb3a66e3351f8712a0c94a49b371200ae088f0eda8372"

    // Root field with the query's selections
    override fun c(): p_2 = p_2.a_2("data", QueryType.queryType)
        .d(ProjectPifEnabledSelections.root)
        .b()

    data class Data(val project: Project?) : u0_2.a_2

    /**
     * Null pifEnabled is distinct from false; callers must pick how to treat it.
     */
    data class Project(val pifEnabled: Boolean?)

    // GraphQL document
    override fun f(): String = queryDocument

    // Operation name
    override fun g(): String = "ProjectPIFEnabled"

    // Writes the query variables
    override fun b(writer: g_2, customScalarAdapters: y_2, withDefaultValues: Boolean) {
        InputFieldAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun d(): Boolean = autoPersist

    /**
     * Agrees with the data-class equals, which compares only input; autoPersist is outside the
     * constructor, so it affects neither.
     */
    override fun hashCode(): Int = input.hashCode()

    companion object {
        val queryDocument: String
            get() = "query ProjectPIFEnabled(\$input: String!) { project(slug: \$input) { pifEnabled } }"
    }
}
