package app.guild.access

import app.model.Category

/**
 * Picks the torch source for fetchTorches: a category, one id, or the next torch.
 */
sealed interface TorchSelector {
    data class ByTorchCategory(val category: Category): TorchSelector
    data class ByTorchId(val torchId: String): TorchSelector
    data object NextTorch: TorchSelector
    /** The torch that is open now, fetched again. */
    data object Current: TorchSelector
    /** The first torch of a session. */
    data object Initial: TorchSelector

}
