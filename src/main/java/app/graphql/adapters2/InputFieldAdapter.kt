/*
 * Writes the project query's input variable as a single string entry named "input" into a JSON
 * object the caller has already opened.
 */
package app.graphql.adapters2

import rg.JsonWriter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ProjectPIFEnabledQuery

internal object InputFieldAdapter {
    fun writeInput(writer: JsonWriter, value: ProjectPIFEnabledQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("input")
        StringAdapter.toJson(writer, customScalarAdapters, value.input)
    }
}
