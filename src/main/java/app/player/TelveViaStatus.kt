package app.player

/**
 * The end-of-asset screen: nothing to show yet, showing, or dismissed by the user.
 */
enum class TelveViaStatus {
    NoData,
    Visible,
    UserDismissed
}
