package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Adapter for BlurbText, with a single optional text field.
 */
object TextFieldAdapter : a_2<TheaterScreenSetQuery.BlurbText> {
    val RESPONSE_NAMES: List<String> = listOf("text")

    override fun a(reader: f_2, customScalarAdapters: y_2): TheaterScreenSetQuery.BlurbText {
        var text: String? = null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> text = b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "text" key leaves text null, and no required-field failure is raised.
        return TheaterScreenSetQuery.BlurbText(
            text = text,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: TheaterScreenSetQuery.BlurbText) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * The key is always written, including when text is null.
     */
    fun writeData(writer: g_2, customScalarAdapters: y_2, value: TheaterScreenSetQuery.BlurbText) {
        writer.u1("text")
        b_2.i.b(writer, customScalarAdapters, value.text)
    }
}
