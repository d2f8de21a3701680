/*
 * Declares a query with one variable, preview, that asks for the slug of every entry in the
 * disabled-slugs collection, plus the classes its result is parsed into. The client takes the
 * document, operation name and id from the query, builds the root field from the aliased selection
 * set, and parses the response with PifDisabledSlugsAdapter into Data, then
 * PifDisabledSlugsCollection, then Item. Variables are written separately through
 * PreviewInputAdapter. Every class compares by value over its constructor properties only.
 */
package app.graphql

import app.graphql.adapters.PifDisabledSlugsAdapter
import app.graphql.adapters.PreviewInputAdapter
import app.definitions.QueryHolder
import app.graphql2.PifDisabledSlugsQuery as PifDisabledSlugsSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

class PifDisabledSlugsQuery(
    val preview: Boolean
) : Query<PifDisabledSlugsQuery.Data> {
    /**
     * Mutable and not a constructor property, so equals, hashCode and toString ignore it; two
     * queries that differ only in this flag are equal.
     */
    @JvmField
    var optimized: Boolean = false


    override fun document(): String = PifDisabledSlugsQuery.document()

    override fun name(): String = "PIFDisabledSlugs"

    override fun id(): String = "e3ceaa467aac54945ae0cbaf405294234d10bdd7a20d01936fe10262fe04c357"

    /**
     * The import alias is needed because the selections object has the same simple name as this
     * class; the root field is named "data" and typed by QueryHolder.collection.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryHolder.collection).selections(PifDisabledSlugsSelections.INSTANCE.query).build()

    override fun adapter(): Adapter<Data> = PifDisabledSlugsAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
        // Passes this query so the writer can read preview and write it as the document's only
        // variable.
        PreviewInputAdapter.writeFields(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object Document {
        /**
         * ${'$'} keeps the variable reference literal in the document. No limit argument is
         * passed, so the size of the result is not capped here.
         */
        fun document(): String = "query PIFDisabledSlugs(${'$'}preview: Boolean!) { pifDisabledSlugsCollection(preview: ${'$'}preview) { items { slug } } }"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only preview decides equality, so at most two distinct values of this query exist.
        if (other !is PifDisabledSlugsQuery) return false;if (preview != other.preview) return false
        return true
    }

    /**
     * Boolean.hashCode() gives 1231 for true and 1237 for false, so the only two distinct queries
     * never share a hash.
     */
    override fun hashCode(): Int {
        return preview.hashCode()
    }

    override fun toString(): String {
        return "PifDisabledSlugsQuery(preview=$preview)"
    }

    /**
     * The collection may be null, so callers must check it before reading items.
     */
    class Data(
        val pifDisabledSlugsCollection: PifDisabledSlugsCollection?
    ) : Query.Data {
        override fun toString(): String {
            return "Data(pifDisabledSlugsCollection=$pifDisabledSlugsCollection)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false;if (pifDisabledSlugsCollection != other.pifDisabledSlugsCollection) return false
            return true
        }

        override fun hashCode(): Int {
            return pifDisabledSlugsCollection.hashCode()
        }
    }

    /**
     * Unlike the IAP collections, both the list entries and each slug may be null. Readers must
     * skip nulls at both levels.
     */
    class PifDisabledSlugsCollection(
        val items: List<Item?>
    ) {
        override fun toString(): String {
            return "PifDisabledSlugsCollection(items=$items)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PifDisabledSlugsCollection) return false;if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            return items.hashCode()
        }
    }

    class Item(
        val slug: String?
    ) {
        override fun toString(): String {
            return "Item(slug=$slug)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false;if (slug != other.slug) return false
            return true
        }

        override fun hashCode(): Int {
            // On a null slug, Kotlin's nullable hashCode returns 0 instead of throwing.
            return slug.hashCode()
        }
    }
}
