package app.fragments

import app.fragments.PrereleaseMetadataFragment.GeneralReleaseLivestream
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object GeneralReleaseLivestreamAdapter : a_2<GeneralReleaseLivestream> {
  override fun a(reader: f_2, customScalarAdapters: y_2): GeneralReleaseLivestream {
    var __typename: String? = null
    // The loop stops at the first key other than __typename, so __typename is captured only when
    // it comes before every other key.
    while (reader.f1(RESPONSE_NAMES) == 0) {
      __typename = b_2.a.a(reader, customScalarAdapters) as String
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.n()
    val fragment = IdUrlAdapter.a(reader, customScalarAdapters)
    // The ng.f_2.a fallback is reached only when no leading __typename was read.
    return GeneralReleaseLivestream(
      __typename = __typename ?: ng.f_2.a(reader, "__typename"),
      livestreamEarlyAccessMetadataFragment = fragment,
      )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    value: GeneralReleaseLivestream,
  ) {
    writer.u1("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)
    // Fragment fields go into the same object right after __typename, matching how a reads them.
    IdUrlAdapter.b(writer, customScalarAdapters, value.livestreamEarlyAccessMetadataFragment)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}
