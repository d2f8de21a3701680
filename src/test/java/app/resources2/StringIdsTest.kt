/*
 * Confirms that the ids held in StringIds and ThemeIds point at resources the app packages: two
 * strings resolve to their expected text, and setTheme accepts the theme id.
 */
package app.resources2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StringIdsTest {
    @Test
    fun stringsAndThemeResolveAtTheIdsTheCodeHolds() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Account", context.getString(StringIds.account_screen_title))
        assertEquals("Site: a | User: b | Network: c | Version: d", context.getString(StringIds.help_ids, "a", "b", "c", "d"))
        context.setTheme(ThemeIds.appTheme)
    }
}
