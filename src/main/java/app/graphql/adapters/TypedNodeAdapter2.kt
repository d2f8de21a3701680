package app.graphql.adapters

import app.elrinex.IapOfferingFragmentAdapter
import app.graphql.IapScreenDataQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Adapter for MonthlyOffering. It pairs __typename with the fields of IapOfferingFragment, both
 * taken from one object.
 */
object TypedNodeAdapter2 : a_2<IapScreenDataQuery.MonthlyOffering> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: y_2): IapScreenDataQuery.MonthlyOffering {
        var typename: String? = null
        // Any index other than 0 ends the loop, so __typename is the only key read by name here.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment is read from the same object
        reader.n()
        // This runs before the typename check, so a missing __typename is reported only after the
        // fragment has been read.
        val iapOfferingFragment = IapOfferingFragmentAdapter.a(reader, customScalarAdapters)
        // Fails when the required field was absent
        if (typename == null) {
            ng.f_2.a(reader, "__typename")
        }
        return IapScreenDataQuery.MonthlyOffering(
            __typename = typename,
            iapOfferingFragment = iapOfferingFragment,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: IapScreenDataQuery.MonthlyOffering) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * The fragment's fields are written with no key of their own, beside __typename.
     */
    fun writeData(writer: g_2, customScalarAdapters: y_2, value: IapScreenDataQuery.MonthlyOffering) {
        writer.u1("__typename")
        b_2.a.b(writer, customScalarAdapters, value.__typename)
        IapOfferingFragmentAdapter.writeValue(writer, customScalarAdapters, value.iapOfferingFragment)
    }
}
