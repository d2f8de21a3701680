/*
 * Exercises AssetFlowCollector, a result type with Success and ErrorResult cases, and the flow
 * helpers built on it. The first two tests check the value and error accessors, map, and the
 * onSuccess and onError chain on one instance of each case. The later ones collect flows inside
 * runBlocking, covering defaults for failed items, errors thrown inside a flow, and withPair,
 * which builds a query flow from two state flows.
 */
package app.graphql4

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Coroutines look up android.os.Build when android-all is on the class path: only Robolectric can load it.
@RunWith(RobolectricTestRunner::class)
class ResultTest {
    /**
     * Every test shares one error and one success, and assertSame checks that the exact exception
     * instance is passed along.
     */
    private val failure = IllegalStateException("down")
    private val error: AssetFlowCollector<Int> = AssetFlowCollector.ErrorResult(failure)
    private val success: AssetFlowCollector<Int> = AssetFlowCollector.Success(3)

    @Test
    fun aFailureFallsBackToTheDefaultAndKeepsItsError() {
        assertEquals(7, error.getOrDefault(7))
        assertEquals(3, success.getOrDefault(7))
        assertSame(failure, error.errorOrDefault(null))
        assertNull(success.errorOrDefault(null))
        // map leaves an ErrorResult's error untouched, so the same instance comes out after it.
        assertSame(failure, error.map { it * 2 }.errorOrDefault(null))
        assertEquals(6, success.map { it * 2 }.getOrDefault(0))
    }

    @Test
    fun onlyTheMatchingBranchRuns() {
        val seen = mutableListOf<Any>()
        // Each chain runs on one result; the order in seen shows that the error branch ran for
        // error and the success branch for success, each once.
        error.onSuccess { seen += it }.onError { seen += it }
        success.onSuccess { seen += it }.onError { seen += it }
        assertEquals(listOf<Any>(failure, 3), seen)
    }

    @Test
    fun flowsOfResultsGiveValuesAndHandOnThrownErrors() = runBlocking {
        // The error item is replaced by the default 0 instead of ending the flow, so both items
        // appear.
        assertEquals(listOf(3, 0), flowOf(success, error).valuesOrDefault(0).toList())
        val errors = mutableListOf<Throwable>()
        // The exception thrown inside the flow reaches the handler instead of propagating out of
        // runBlocking.
        flow<Int> { throw failure }.collectWithErrors { errors += it }
        assertEquals(listOf<Throwable>(failure), errors)
    }

    @Test
    fun withPairBuildsFromTheLatestValues() = runBlocking {
        val locale = MutableStateFlow("en")
        val region = MutableStateFlow("US")
        // The lambda destructures the pair of the two flows' values and returns a flow built from
        // them.
        val query = withPair(locale, region) { (primary, third) -> flowOf("$primary-$third") }
        assertEquals("en-US", query.first())
        // After region changes, the next first() gives en-CA, so the query is rebuilt from the
        // current values of both flows.
        region.value = "CA"
        assertTrue(query.first() == "en-CA")
    }
}
