package reporting

/**
 * Where the app's analytics go: named events with their properties (a map, or a JSON object as
 * text), screen views and the viewer's session.
 */
interface EventReporter {
    fun track(name: String, properties: Map<String, Any?>)

    fun track(name: String, json: String)

    fun reportScreen(screenName: String, segmentVars: String): String

    fun openScreen(theaterId: String)

    fun onOpen()

    fun onNavigate(firstName: String, lastName: String, userUUID: String, email: String, profileId: String)

    fun onClose()
}
