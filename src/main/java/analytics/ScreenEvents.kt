package analytics

/** The viewer's session as analytics sees it: opened, the signed-in viewer, closed. */
interface ScreenEvents {
    fun onOpen()

    fun onNavigate(firstName: String, lastName: String, uuid: String, email: String, id: String)

    fun onClose()
}
