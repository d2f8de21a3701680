/*
 * Maps one project entry of AllowedProjectSlugsQuery to Project, whose only field is an optional
 * slug string.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllowedProjectSlugsQuery.Project

internal object SlugAdapter : Adapter<Project> {
    val RESPONSE_NAMES = listOf("slug")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Project {
        var slug: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing slug name and a JSON null both leave slug null, and the model is built either
        // way without a missingField check.
        return Project(
                slug = slug
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Project) {
        writer.name("slug")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
}
