/*
 * Serializes the variables of ProjectPIFDeepLinkQuery, always writing its input string under the
 * name "input" through the non-null StringAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ProjectPIFDeepLinkQuery

internal object InputVariableWriter {
    fun write(writer: JsonWriter, value: ProjectPIFDeepLinkQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("input")
        StringAdapter.toJson(writer, customScalarAdapters, value.input)
    }
}
