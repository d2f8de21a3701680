/*
 * Controls livestream playback: load items, pick a track, play, pause and set volume, and observe
 * state and status through StateFlows.
 */
package app.livestream.countdown;

import app.model.Livestream;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.StateFlow;

public interface PlaybackController {
    /**
     * The callback has the compiled shape of a Kotlin suspend (Long) -> Unit, where the trailing
     * Continuation carries the resumption.
     */
    void setTrack(int index, Function2<? super Long, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> callback);

    StateFlow<Boolean> getState();

    void addItems(Livestream... items);

    void setListener(CoroutineScope listener);

    void setVolume(int volume);

    void play();

    void pause();

    StateFlow<java.util.Map<Integer, Livestream>> getStatus();
}
