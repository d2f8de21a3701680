package app.profiles

/** Selects the rating by id and hands the completion callback to the view model */
internal class RatingIdSelectedHandler(
        private val viewModel: ProfileSelectionViewModel,
        private val onSelected: () -> Unit
) : (String) -> Unit {
    /**
     * Passes onSelected on to selectProfile instead of calling it here.
     */
    override fun invoke(id: String) {
        viewModel.selectProfile(id, onSelected)
    }
}
