/*
 * Reads strings through StringResources over the app's real resources: by id with four format
 * arguments, by resource name, and for an unknown name the empty string instead of an exception.
 */
package app.resources

import app.resources2.StringIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StringResourcesTest {
    @Test
    fun readsTheStringsByIdOrByNameAndAnUnknownNameAsEmpty() {
        val strings: StringProvider = StringResources(RuntimeEnvironment.getApplication().resources)
        assertEquals("Site: a | User: b | Network: c | Version: d", strings.getString(StringIds.help_ids, "a", "b", "c", "d"))
        assertEquals("Account", strings.getStringByName("account_screen_title"))
        assertEquals("", strings.getStringByName("no_such_string"))
    }
}
