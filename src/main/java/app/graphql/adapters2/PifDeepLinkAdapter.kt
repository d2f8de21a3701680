/*
 * Maps the project object of the PIF deep link query to Project, which carries only the optional
 * pifDeepLink string.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ProjectPIFDeepLinkQuery.Project

internal object PifDeepLinkAdapter : Adapter<Project> {
    val RESPONSE_NAMES = listOf("pifDeepLink")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Project {
        var pifDeepLink: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null and an absent name both leave pifDeepLink null, so this adapter
                // never throws when there is no link.
                0 -> pifDeepLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Project(
                pifDeepLink = pifDeepLink
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Project) {
        writer.name("pifDeepLink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pifDeepLink)
    }
}
