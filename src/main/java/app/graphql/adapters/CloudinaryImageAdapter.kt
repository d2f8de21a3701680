package app.graphql.adapters

import app.graphql.PauseScreenAdsQuery
import ng.a_2
import ng.y_2
import rg.f_2
import rg.g_2

object CloudinaryImageAdapter : a_2<PauseScreenAdsQuery.ImageItem> {
    /**
     * The response key "id" fills the imageId property, here and in b, so renaming the property
     * does not change the key.
     */
    val RESPONSE_NAMES = listOf("id", "cloudinaryPath")

    override fun a(reader: f_2, customScalarAdapters: y_2): PauseScreenAdsQuery.ImageItem {
        var imageId: String? = null
        var cloudinaryPath: String? = null

        while (true) {
            // Index 0 is "id" and 1 is "cloudinaryPath"; any other result ends the loop.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> imageId = ng.i.a(reader, customScalarAdapters)
                1 -> cloudinaryPath = ng.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return PauseScreenAdsQuery.ImageItem(
            imageId = imageId,
            cloudinaryPath = cloudinaryPath
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: PauseScreenAdsQuery.ImageItem) {
        writer.u1("id")
        ng.i.b(writer, customScalarAdapters, value.imageId)
        writer.u1("cloudinaryPath")
        ng.i.b(writer, customScalarAdapters, value.cloudinaryPath)
    }
}
