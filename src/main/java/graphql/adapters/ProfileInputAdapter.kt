/*
 * Writes an UpdateUserProfileInput into an object the caller has opened on the writer; reading one
 * from JSON always throws. Every field is optional, so an input with all fields Absent writes no
 * keys and leaves the object empty. Each field is checked for Optional.Present, and if it is set,
 * its name is written followed by the unwrapped value, in the order below.
 */
package graphql.adapters

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import app.graphql4.ScalarAdapters
import app.graphql.types.UpdateUserProfileInput

/**
 * JSON adapter for [UpdateUserProfileInput].
 *
 * Serializes only input fields to the GraphQL wire format.
 */
internal object ProfileInputAdapter : Adapter<UpdateUserProfileInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdateUserProfileInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateUserProfileInput,
    ) {
        // Absent leaves the key out entirely. Present(null) writes "firstName": null, and
        // Present("Ann") writes "firstName": "Ann". The same three cases hold for each string
        // field below.
        if (value.firstName is com.apollographql.apollo.api.Optional.Present) {
            writer.name("firstName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName)
        }
        if (value.lastName is com.apollographql.apollo.api.Optional.Present) {
            writer.name("lastName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastName)
        }
        if (value.did is com.apollographql.apollo.api.Optional.Present) {
            writer.name("did")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.did)
        }
        if (value.rid is com.apollographql.apollo.api.Optional.Present) {
            writer.name("rid")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.rid)
        }
        if (value.country is com.apollographql.apollo.api.Optional.Present) {
            writer.name("country")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.country)
        }
        if (value.state is com.apollographql.apollo.api.Optional.Present) {
            writer.name("state")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.state)
        }
        if (value.city is com.apollographql.apollo.api.Optional.Present) {
            writer.name("city")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
        }
        if (value.image is com.apollographql.apollo.api.Optional.Present) {
            writer.name("image")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.image)
        }
        if (value.imageUrl is com.apollographql.apollo.api.Optional.Present) {
            writer.name("imageUrl")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.imageUrl)
        }
        // agreeMessaging is the only boolean field here. Present(true) writes true, Present(false)
        // writes false and Present(null) writes null.
        if (value.agreeMessaging is com.apollographql.apollo.api.Optional.Present) {
            writer.name("agreeMessaging")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.agreeMessaging)
        }
        // thankyouLastView is written through ScalarAdapters.scalarAdapter taken directly, not
        // looked up from customScalarAdapters. That adapter is wrapped in nullable, so
        // Present(null) still writes null instead of reaching it.
        if (value.thankyouLastView is com.apollographql.apollo.api.Optional.Present) {
            writer.name("thankyouLastView")
            ScalarAdapters.scalarAdapter.nullable().present().toJson(writer, customScalarAdapters, value.thankyouLastView)
        }
    }
}
