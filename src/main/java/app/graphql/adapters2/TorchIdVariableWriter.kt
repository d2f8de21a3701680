/*
 * Writes the variables of TorchResultsQuery, where torchId is an Optional that can be left out of
 * the request entirely.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.TorchResultsQuery

internal object TorchIdVariableWriter {
    fun write(writer: JsonWriter, value: TorchResultsQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Only a Present torchId is written, so Absent leaves the name out altogether.
        // Present(null) writes an explicit JSON null through present(), which unwraps the
        // Optional.
        if (value.torchId is Optional.Present) {
            writer.name("torchId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.torchId)
        }
    }
}
