package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Adapter for AccessoryText. It has the same shape as TextFieldAdapter but is bound to a different
 * model type.
 */
object TextNodeAdapter : a_2<TheaterScreenSetQuery.AccessoryText> {
    val RESPONSE_NAMES: List<String> = listOf("text")

    override fun a(reader: f_2, customScalarAdapters: y_2): TheaterScreenSetQuery.AccessoryText {
        var text: String? = null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> text = b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent "text" key yields AccessoryText with a null text rather than an error.
        return TheaterScreenSetQuery.AccessoryText(
            text = text,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: TheaterScreenSetQuery.AccessoryText) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * "text" is written even when the value is null.
     */
    fun writeData(writer: g_2, customScalarAdapters: y_2, value: TheaterScreenSetQuery.AccessoryText) {
        writer.u1("text")
        b_2.i.b(writer, customScalarAdapters, value.text)
    }
}
