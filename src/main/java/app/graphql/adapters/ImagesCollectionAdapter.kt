package app.graphql.adapters

import app.graphql.PauseScreenAdsQuery
import ng.a_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Reads and writes an ImagesItem whose only field, imagesCollection, stays null when the key is
 * absent.
 */
object ImagesCollectionAdapter : a_2<PauseScreenAdsQuery.ImagesItem> {
    val RESPONSE_NAMES = listOf("imagesCollection")

    override fun a(reader: f_2, customScalarAdapters: y_2): PauseScreenAdsQuery.ImagesItem {
        var imagesCollection: PauseScreenAdsQuery.ImagesCollection? = null

        while (true) {
            // 0 is the index of "imagesCollection"; any other result ends the loop.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> imagesCollection = ng.b(ng.c(ImageListAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return PauseScreenAdsQuery.ImagesItem(
            imagesCollection = imagesCollection
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: PauseScreenAdsQuery.ImagesItem) {
        writer.u1("imagesCollection")
        ng.b(ng.c(ImageListAdapter)).b(writer, customScalarAdapters, value.imagesCollection)
    }
}
