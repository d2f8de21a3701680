/*
 * Checks the main API's generated GraphQL operations from both sides. Responses are parsed from
 * JSON strings through each operation's adapter, and variables are serialized and compared as
 * exact strings. The private helpers wrap an okio Buffer in Apollo's JSON reader or writer with
 * empty custom scalar adapters, so any custom scalar has to be handled by the generated adapters
 * or by ScalarAdapters, which the last test drives directly. Because the comparisons are exact
 * strings, the field order and spacing of the written JSON are part of what is checked.
 */
package app.graphql3

import app.graphql.adapters2.ContentRatingAdapter
import app.graphql.types.CreatePifAttributionInput
import app.graphql.types.WatchPositionInput
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import kotlinx.datetime.LocalDateTime
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The main API's operations read the server's responses and write their variables. */
class MainApiOperationsTest {
    /**
     * Parses one JSON value from a UTF-8 buffer; the empty CustomScalarAdapters means no scalar
     * mapping is registered at run time.
     */
    private fun <T> read(adapter: Adapter<T>, json: String): T =
        adapter.fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    /**
     * Serializes value through the adapter and returns the text; use closes the writer before the
     * buffer is read, so everything written has reached the buffer.
     */
    private fun <T> write(adapter: Adapter<T>, value: T): String {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).use { adapter.toJson(it, CustomScalarAdapters.Empty, value) }
        return buffer.readUtf8()
    }

    /**
     * Reads a response's data object with the operation's own generated adapter; the JSON given is
     * the data fields themselves, not a full response around them.
     */
    private fun <D : Operation.Data> data(operation: Operation<D>, json: String): D = read(operation.adapter(), json)

    /**
     * serializeVariables writes only the name-value pairs, so the enclosing braces are opened and
     * closed here around it.
     */
    private fun variables(operation: Operation<*>): String {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).use {
            it.beginObject()
            operation.serializeVariables(it, CustomScalarAdapters.Empty, false)
            it.endObject()
        }
        return buffer.readUtf8()
    }

    @Test
    fun projectLookupsReadTheirFieldAndSendTheSlug() {
        val name = ProjectNameQuery("the-slug")
        // The same pattern runs for three queries: the slug goes out under the variable name
        // input, and the one requested field is read back from project.
        assertEquals("{\"input\":\"the-slug\"}", variables(name))
        assertEquals("Name", data(name, "{\"project\":{\"name\":\"Name\"}}").project?.name)
        val enabled = ProjectPIFEnabledQuery("s")
        assertEquals("{\"input\":\"s\"}", variables(enabled))
        assertEquals(true, data(enabled, "{\"project\":{\"pifEnabled\":true}}").project?.pifEnabled)
        val link = ProjectPIFDeepLinkQuery("s")
        assertEquals("{\"input\":\"s\"}", variables(link))
        assertEquals("app://pif", data(link, "{\"project\":{\"pifDeepLink\":\"app://pif\"}}").project?.pifDeepLink)
        // A null project reads as null rather than failing, so callers must handle a missing
        // project.
        assertEquals(null, data(link, "{\"project\":null}").project)
        // AllowedProjectSlugsQuery takes no argument; projects is a nullable list of nullable
        // items, hence the safe calls inside the map.
        val slugs = data(AllowedProjectSlugsQuery(), "{\"projects\":[{\"slug\":\"a\"},{\"slug\":\"b\"}]}")
        assertEquals(listOf("a", "b"), slugs.projects?.map { it?.slug })
    }

    @Test
    fun userQueriesReadMembershipAndImageOptions() {
        assertEquals(true, data(IsGuildMemberQuery(), "{\"user\":{\"isGuildMember\":true}}").user?.isGuildMember)
        // With no variables the helper still writes its braces, giving {}.
        assertEquals("{}", variables(IsGuildMemberQuery()))
        val options = data(ImageOptionsQuery(), "{\"user\":{\"imageOptions\":[\"one\",\"two\"]}}")
        assertEquals(listOf("one", "two"), options.user?.imageOptions)
    }

    @Test
    fun nextTorchReadsTheTorchFragmentAfterItsTypename() {
        // The fragment's fields sit in the same object as __typename: the adapter reads the
        // typename, then builds torchFragment from the same fields.
        val json = "{\"guildTorchesSelectionNextTorch\":{\"__typename\":\"Torch\",\"id\":\"t1\",\"title\":\"Title\"," +
            "\"duration\":90,\"torchTags\":[{\"id\":\"g\",\"type\":\"genre\",\"name\":\"Drama\"}]}}"
        val torch = data(NextTorchQuery(), json).guildTorchesSelectionNextTorch!!
        assertEquals("Torch", torch.__typename)
        assertEquals("t1", torch.torchFragment.id)
        assertEquals(90, torch.torchFragment.duration)
        assertEquals("Drama", torch.torchFragment.torchTags?.single()?.name)
    }

    @Test
    fun allLivestreamsReadsEachProjectsLivestreams() {
        val json = "{\"projects\":[{\"livestreams\":[{\"__typename\":\"Livestream\",\"id\":7,\"name\":\"Live\"," +
            "\"live\":true,\"startAt\":\"2024-01-02T03:04:05Z\"}]}]}"
        // Each level is a nullable list of nullable items, so every step is unwrapped with !!, and
        // single() also checks that there is exactly one entry.
        val livestream = data(AllLivestreamsQuery(), json).projects!!.single()!!.livestreams!!.single()!!
        assertEquals(7, livestream.livestreamMetadataFragment.id)
        assertEquals(true, livestream.livestreamMetadataFragment.live)
        // startAt is the Timestamp scalar; the trailing Z means UTC, so the clock time read back
        // stays 03:04:05.
        assertEquals(LocalDateTime(2024, 1, 2, 3, 4, 5), livestream.livestreamMetadataFragment.startAt?.date)
    }

    /** The schema gives genres as [String]: a null entry is skipped, and the project still reads. */
    @Test
    fun aProjectsGenresMayHoldANull() {
        // obj() turns the generated fields adapter into one that reads a whole JSON object, so no
        // enclosing response is needed.
        val metadata = read(ContentRatingAdapter.obj(), "{\"contentRating\":\"TV-PG\",\"genres\":[\"Drama\",null]}")
        assertEquals(listOf("Drama"), metadata.genres)
    }

    @Test
    fun writesSendTheirInputs() {
        // Optional.present writes the guid; Optional.absent leaves the variable out altogether, so
        // the object is empty rather than holding a null.
        assertEquals("{\"guid\":\"g1\"}", variables(EpisodeSourceUrlQuery(Optional.present("g1"))))
        assertEquals("{}", variables(EpisodeSourceUrlQuery(Optional.absent())))
        // The input object's fields come out in the order the expected string shows, followed by
        // includeBenefactor, and the exact comparison depends on that order.
        val attribution = CreatePifAttributionMutation(CreatePifAttributionInput("e1", true, "slug"), false)
        assertEquals(
            "{\"input\":{\"episode\":\"e1\",\"record\":true,\"projectSlug\":\"slug\"},\"includeBenefactor\":false}",
            variables(attribution),
        )
        // The position is written as a JSON number, not a string.
        val position = UpsertWatchPositionMutation(WatchPositionInput("w1", 42))
        assertEquals("{\"input\":{\"watchableGuid\":\"w1\",\"position\":42}}", variables(position))
    }

    @Test
    fun timestampScalarReadsAndWritesTheServerDateForm() {
        val adapter = ScalarAdapters.scalarAdapter
        val stamp = read(adapter, "\"2024-03-05T10:15:30+02:00\"")
        // The offset is folded into UTC: 10:15:30 at two hours ahead reads as 08:15:30, and the
        // offset itself is not kept.
        assertEquals(Timestamp(LocalDateTime(2024, 3, 5, 8, 15, 30)), stamp)
        // Writing gives the UTC form with Z, so a round trip keeps the instant but not the offset
        // it was read with.
        assertEquals("\"2024-03-05T08:15:30Z\"", write(adapter, stamp))
        // An empty string reads as Timestamp(null) and is written back as an empty string, so a
        // missing date round-trips without an exception.
        assertEquals(Timestamp(null), read(adapter, "\"\""))
        assertEquals("\"\"", write(adapter, Timestamp(null)))
    }
}
