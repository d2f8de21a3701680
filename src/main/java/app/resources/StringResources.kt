package app.resources

import android.content.res.Resources
import app.resources2.StringIds

class StringResources(val resources: Resources) : StringProvider {
    // Resolves the string resource id through the field with the given name.
    override fun getStringByName(id: String, vararg formatArgs: Any): String {
        // Reads the int from the public static field of StringIds named id; an unknown name yields
        // an empty string.
        val field = StringIds::class.java.fields.firstOrNull { it.name == id }
        return field?.let {
            resources.getString(it.getInt(null), *formatArgs)
        } ?: ""
    }

    override fun getString(id: Int, vararg formatArgs: Any): String {
        return resources.getString(id, *formatArgs)
    }
}
