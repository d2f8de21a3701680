package app.questionnaire

import app.account.SessionController
import app.asset.AssetConfigUseCase
import app.asset.AssetImage
import app.asset.defaultLimitedDimension
import app.auth4.WatchPositionObserver
import app.di2.BaseViewModel
import app.experiments.ExperimentGuildVoting
import app.guild.access.QuestionUseCase
import app.guild.access.TorchSelector
import app.guild.access.addItemOrClear as appendCopy
import app.guild.access.clearList
import app.guild.access.removeLastItem as removeItemOrClear
import app.logging.Schedulers
import app.model.Category2
import app.model.GuildAnswer
import app.model.GuildQuestion
import app.model.QuestionKind
import app.model.TorchVoteState
import app.model.VoteSummary
import app.model.Watchable
import app.model.resolve as toCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * QuestionnaireViewModel manages the questionnaire state including the skip/watch
 * choice, the kids flow and question loading.
 */
class QuestionnaireViewModel(
    private val useCase: QuestionUseCase,
    private val accountUseCase: SessionController,
    private val assetConfigUseCase: AssetConfigUseCase,
    private val experimentGuildVoting: ExperimentGuildVoting,
    private val coroutineContexts: Schedulers
) : BaseViewModel() {

    private val scope: CoroutineScope = viewModelScope

    private val optionsState = MutableStateFlow<List<GuildQuestion>>(emptyList())

    private val isSubmitting = MutableStateFlow(false)
    val isSubmittingFlow: StateFlow<Boolean> = isSubmitting
    private val isRefreshing = MutableStateFlow(false)
    val isRefreshingFlow: StateFlow<Boolean> = isRefreshing
    private val kidsSelection = MutableStateFlow<List<GuildQuestion>>(emptyList())
    /**
     * This is true only when more than one item is selected.
     */
    val kidsCountFlow: Flow<Boolean> = kidsSelection.map { it.size > 1 }
    val singleOptionFlow: Flow<GuildQuestion?> = optionsState.map { it.lastOrNull() }
    private val currentQuestion = MutableStateFlow<Watchable?>(null)
    val currentQuestionFlow: StateFlow<Watchable?> = currentQuestion
    val kidsSelectionFlow: Flow<GuildQuestion?> = kidsSelection.map { it.firstOrNull() }
    private val currentAnswer = MutableStateFlow<TorchVoteState?>(null)
    val currentAnswerFlow: StateFlow<TorchVoteState?> = currentAnswer
    private val selectedItem = MutableStateFlow<VoteSummary?>(null)
    val selectedItemFlow: StateFlow<VoteSummary?> = selectedItem
    private val isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoading
    private val isWatchingVideo = MutableStateFlow(false)
    val isWatchingVideoFlow: StateFlow<Boolean> = isWatchingVideo
    private val retryCount = MutableStateFlow(0)
    val retryCountFlow: StateFlow<Int> = retryCount
    private val isEmptyState = MutableStateFlow(false)
    val isEmptyStateFlow: StateFlow<Boolean> = isEmptyState
    private val optionsCache = mutableMapOf<String, GuildQuestion>()
    private var isSkipping: Boolean = false
    val tracker = WatchPositionObserver(scope)
    private var guildId: String = ""
    private var isKidsFlow: Boolean = false
    private val defaultImageUrl: String by lazy { assetConfigUseCase.getImageUrl(AssetImage.GUILD_DEFAULT_IMG, defaultLimitedDimension()) }
    private val guildVotingVariant: String by lazy {
        experimentGuildVoting.variant()
    }

    private var fetchModeState: TorchSelector = TorchSelector.NextTorch

    fun trackQuestionnaireOpened() {
        tracker.stopObserving(CoroutineScope(coroutineContexts.background()))
    }

    /**
     * Returns an empty string when there is no user.
     */
    fun getGuildName(): String = accountUseCase.getUser().value?.email ?: ""
    fun markSubmitting() {
        isSubmitting.value = true
    }
    fun setWatchingState(watching: Boolean) {
        isWatchingVideo.update { watching }
    }
    fun onRetry(): Unit = kidsSelection.removeItemOrClear()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun loadSession(fetchMode: TorchSelector = fetchModeState) {
        scope.launch {
            isSubmitting.value = false
            // Questions are fetched only once and kept in the cache
            val questionsLoaded: Flow<Unit> = if (optionsCache.isNotEmpty()) {
                flowOf(Unit)
            } else {
                // Each emission merges into the cache, and later emissions overwrite entries with
                // the same key. The cache is never emptied, so later loads never fetch the
                // questions again.
                useCase.fetchQuestions().map { optionsCache.putAll(it) }
            }
            // flatMapLatest cancels a running session load whenever the questions flow emits
            // again. With a filled cache, flowOf(Unit) emits once and the session loads once.
            questionsLoaded.flatMapLatest { useCase.loadSession(fetchMode) }.collect { (watchable, voteState) ->
                guildId = watchable?.id ?: ""
                val category = watchable?.categories?.toCategory() ?: Category2.Other
                val isKids = category == Category2.Kids
                isKidsFlow = isKids
                // Loading shows only for the Kids category, and not when the current item is
                // re-fetched. onDismissed clears it.
                isLoading.value = isKids && fetchMode !is TorchSelector.Current
                kidsSelection.clearList()
                // An already watched item gets null instead of the question stored under its
                // category key.
                kidsSelection.appendCopy(if (voteState?.watched == true) null else optionsCache[category.key])
                selectedItem.value = null
                currentAnswer.value = voteState
                // Watching state is set when the previous item disappears
                currentQuestion.update { previous ->
                    setWatchingState(watchable == null && previous != null)
                    watchable
                }
                // Initial is used only once. After it, a plain loadSession() falls back to
                // NextTorch, while any other mode is remembered as the new default.
                fetchModeState = if (fetchMode is TorchSelector.Initial) TorchSelector.NextTorch else fetchMode
            }
        }
    }

    fun onSkipRequested() {
        // This flag decides, when a modal chain ends without a follow-up, whether the session
        // reloads or the modal shows.
        isSkipping = false
        if (isKidsFlow) optionsState.appendCopy(optionsCache["watch-with-kids"]) else showModal()
    }

    fun onWatchRequested() {
        isSkipping = true
        if (isCurrentlyWatching()) clearSubmitting() else optionsState.appendCopy(optionsCache["skip-video"])
    }

    fun clearSubmitting(): Job = scope.launch {
        isSubmitting.value = false
        loadSession()
    }

    fun selectItem(index: Int): Job = scope.launch {
        // Only the first emitted state is merged. A null answer stays null.
        useCase.selectItem(guildId, index).first().let { state ->
            currentAnswer.update { it?.merge(state) }
        }
    }

    fun onKidsChanged() {
        // Remove unless exactly one option is shown, and always remove a lone "skip-video" option.
        if (optionsState.value.size != 1 || optionsState.value.firstOrNull()?.id == "skip-video")
            optionsState.removeItemOrClear()
    }

    fun submitAnswer(questionType: QuestionKind, answer: GuildAnswer): Job = scope.launch {
        useCase.submitAnswer(guildId, answer.state).collect { success ->
            if (!success) return@collect
            currentAnswer.update { it?.merge(answer.state) }
            val nextQuestion = optionsCache[answer.key]
            when (questionType) {
                QuestionKind.Sidebar, QuestionKind.SidebarWithSkip -> {
                    kidsSelection.appendCopy(nextQuestion)
                    // An answer with no follow-up goes on to the skip handling.
                    if (nextQuestion == null) onSkipRequested()
                }
                QuestionKind.Modal, QuestionKind.ModalMultiSelect -> {
                    optionsState.appendCopy(nextQuestion)
                    // A follow-up question ends this step. Only an answer with no follow-up goes
                    // on to reload or show the modal.
                    if (nextQuestion != null) return@collect
                    if (isSkipping) clearSubmitting() else showModal()
                }
                else -> {}
            }
        }
    }

    fun onDismissed(watched: Boolean) {
        isLoading.value = false
        if (watched) submitSelection()
    }

    fun showModal() {
        if (isCurrentlyWatching()) loadKidsQuestions() else refreshQuestionnaireStep()
    }

    private fun loadKidsQuestions(): Job = scope.launch {
        useCase.fetchKidsQuestions(guildId).collect { summary ->
            selectedItem.value = summary
            isRefreshing.value = false
        }
    }

    fun submitSelection() {
        scope.launch {
            val watchedState = TorchVoteState(watched = true)
            // collect must finish before the current question is cleared and the session reloaded.
            // Clearing and reloading happen whether or not the submit succeeded.
            useCase.submitAnswer(guildId, watchedState).collect { success ->
                if (success) currentAnswer.update { it?.merge(watchedState) }
            }
            currentQuestion.value = null
            clearSubmitting()
        }
    }

    private fun refreshQuestionnaireStep(): Job = scope.launch {
        isRefreshing.value = true
        // isRefreshing stays true through this 5-second wait and is cleared only when
        // loadKidsQuestions receives a summary.
        delay(5.seconds)
        val state = useCase.refresh(guildId).first()
        currentAnswer.update { it?.merge(state) }
        loadKidsQuestions()
    }

    /**
     * A missing answer counts as not watching.
     */
    private fun isCurrentlyWatching(): Boolean = currentAnswer.value?.watched == true

    // The torch player screen's names for the state above (pritalio.PritaLioAndroidScreen).
    /** The player's controls are enabled once this torch's playback has started ([onPlaybackStarted]). */
    val controlsEnabled: StateFlow<Boolean> get() = isSubmittingFlow
    /** The modal question asked now (the skip, kids and follow-up questions), if any. */
    val activeQuestion: Flow<GuildQuestion?> get() = singleOptionFlow
    /** The sidebar question of the torch, with its voting progress: the newest on the stack, a follow-up once asked. */
    val guildInfo: Flow<GuildQuestion?> get() = kidsSelection.map { it.lastOrNull() }
    /** The sidebar opens wider once a follow-up question stands beside the first. */
    val sidebarExpanded: Flow<Boolean> get() = kidsCountFlow
    /** The invite to watch a Kids torch with the children, asked before it plays. */
    val showKidsInvite: StateFlow<Boolean> get() = isLoadingFlow
    /** The outcome of the vote, there once the viewer has voted. */
    val voteStatus: StateFlow<VoteSummary?> get() = selectedItemFlow
    /** The vote-submitted confetti: while the vote, its last question answered, ends and its results load. */
    val showConfetti: StateFlow<Boolean> get() = isRefreshingFlow
    /** The torch that plays. */
    val guildVideo: StateFlow<Watchable?> get() = currentQuestionFlow
    val sessionTracker: WatchPositionObserver get() = tracker

    fun fetchQuestions(fetchMode: TorchSelector) = loadSession(fetchMode)
    /** The watermark's id of this viewing: the viewer's account. */
    fun createSessionId(): String = getGuildName()
    fun onPlaybackStarted() = markSubmitting()
    /** Skip this torch, or go on to the next once it is watched. */
    fun nextVideo() = onWatchRequested()
    fun submitAnswer(question: GuildQuestion?, answer: GuildAnswer): Job =
        submitAnswer(question?.questionType ?: QuestionKind.Unknown, answer)
    /** A multi-select question's answers, summed into one state. */
    fun submitAnswer(question: GuildQuestion?, answerState: TorchVoteState): Job =
        submitAnswer(question, GuildAnswer(state = answerState))
    /** Back on a modal question: [onKidsChanged] takes a stacked or skip question off; the kids question, alone once the vote is in, closes, and the vote goes on to its end as an answer does. */
    fun dismissQuestion() {
        if (optionsState.value.size != 1 || isSkipping) return onKidsChanged()
        optionsState.clearList()
        showModal()
    }
    /** Watch the Kids torch now: the invite closes and it plays. */
    fun watchNow() = onDismissed(false)
    /** Watch it later: the torch is saved to the viewer's watch-later torches, then [onSaved] runs (the screen leaves). */
    fun watchLater(onSaved: () -> Unit): Job = scope.launch {
        var saved = false
        useCase.submitAnswer(guildId, TorchVoteState(watchLater = true)).collect { saved = it }
        if (saved) onSaved()
    }
    /** A new video: the playback observation of the one before it is stopped with it ([onVideoDisposed]). */
    fun onVideoChanged() = Unit
    fun onVideoDisposed() = trackQuestionnaireOpened()

    companion object
}
