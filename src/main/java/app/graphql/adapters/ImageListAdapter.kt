package app.graphql.adapters

import app.graphql.PauseScreenAdsQuery
import ng.a_2
import ng.y_2
import rg.f_2
import rg.g_2

object ImageListAdapter : a_2<PauseScreenAdsQuery.ImagesCollection> {
    val RESPONSE_NAMES = listOf("items")

    override fun a(reader: f_2, customScalarAdapters: y_2): PauseScreenAdsQuery.ImagesCollection {
        var items: List<PauseScreenAdsQuery.ImageItem?>? = null

        while (true) {
            // 0 is the position of "items" in RESPONSE_NAMES; every other result ends the loop.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> items = ng.a(ng.b(ng.c(CloudinaryImageAdapter))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent "items" key is not left null; ng.a(reader, "items") supplies the value
        // instead.
        return PauseScreenAdsQuery.ImagesCollection(
            items = items ?: ng.a(reader, "items")
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: PauseScreenAdsQuery.ImagesCollection) {
        writer.u1("items")
        ng.a(ng.b(ng.c(CloudinaryImageAdapter))).d(writer, customScalarAdapters, value.items)
    }
}
