package app.livestream.countdown;

import app.model.Livestream;

import rq.p_2;

import tt.l0_2;

import wt.m0_2;

/**
 * Contract for driving playback of Livestream items. The signatures alone fix no range for the
 * index or the volume, and no required call order.
 */
public interface PlaybackController {
    /**
     * The callback is handed over together with the track index. Which index values are accepted
     * is not fixed here.
     */
    void setTrack(int index, p_2 callback);

    m0_2 getState();

    /**
     * This takes varargs, so a call with no arguments passes an empty array rather than null.
     */
    void addItems(Livestream... items);

    void setListener(l0_2 listener);

    /**
     * This takes a plain int, so any range or clamping of the volume is left to the
     * implementation.
     */
    void setVolume(int volume);

    void play();

    void pause();

    /**
     * getStatus and getState have the same return type. Callers should keep to whichever one the
     * implementation documents; the two are not interchangeable by signature alone.
     */
    m0_2 getStatus();
}
