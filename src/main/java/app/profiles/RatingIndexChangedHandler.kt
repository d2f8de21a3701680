package app.profiles

/** Passes the focused rating index to the view model */
internal class RatingIndexChangedHandler(
        private val viewModel: ProfileSelectionViewModel
) : (Int) -> Unit {
    /**
     * Runs whenever a node gains focus, including the initial focus request.
     */
    override fun invoke(idx: Int) {
        viewModel.selectIndex(idx)
    }
}
