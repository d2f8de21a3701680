package app.graphql3

import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import kotlinx.datetime.LocalDateTime
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The main API's operations read the server's responses and write their variables. */
class MainApiOperationsTest {
    private fun <T> read(adapter: Adapter<T>, json: String): T =
        adapter.fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    private fun <T> write(adapter: Adapter<T>, value: T): String {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).use { adapter.toJson(it, CustomScalarAdapters.Empty, value) }
        return buffer.readUtf8()
    }

    @Test
    fun timestampScalarReadsAndWritesTheServerDateForm() {
        val adapter = ScalarAdapters.scalarAdapter
        val stamp = read(adapter, "\"2024-03-05T10:15:30+02:00\"")
        assertEquals(Timestamp(LocalDateTime(2024, 3, 5, 8, 15, 30)), stamp)
        assertEquals("\"2024-03-05T08:15:30Z\"", write(adapter, stamp))
        assertEquals(Timestamp(null), read(adapter, "\"\""))
        assertEquals("\"\"", write(adapter, Timestamp(null)))
    }
}
