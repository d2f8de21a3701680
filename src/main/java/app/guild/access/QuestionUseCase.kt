package app.guild.access

import app.model.GuildQuestion
import app.model.TorchVoteState
import app.model.VoteSummary
import app.model.Watchable
import kotlinx.coroutines.flow.Flow

/** The torch voting: its questions by key, the torch to vote on, and the viewer's answers to it. */
interface QuestionUseCase {
    fun fetchQuestions(): Flow<Map<String, GuildQuestion>>

    /** The torch that [fetchMode] picks, with the viewer's vote on it so far (null where there is no torch or vote). */
    fun loadSession(fetchMode: TorchSelector): Flow<Pair<Watchable?, TorchVoteState?>>

    fun selectItem(guildId: String, index: Int): Flow<TorchVoteState>

    /** Sends [state] as the viewer's vote on the torch [guildId]; emits whether it was taken. */
    fun submitAnswer(guildId: String, state: TorchVoteState): Flow<Boolean>

    fun fetchKidsQuestions(guildId: String): Flow<VoteSummary>

    fun refresh(guildId: String): Flow<TorchVoteState>
}
