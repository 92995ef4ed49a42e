/*
 * An animation entry tied to a position, carrying a value and a payload, whose clock callers
 * advance. It counts as started once elapsed reaches delay, and expires only when elapsed exceeds
 * delay plus duration.
 */
package com.evteZo.jitun.TwoZeroFourEight;

class TimedTile extends Position {
    private final int value;
    private long elapsed;
    private final long duration, delay;
    public final int[] payload;

    public TimedTile(int row, int column, int value, long duration, long delay, int[] payload) {
        super(row, column);
        this.value = value;
        this.duration = duration;
        this.delay = delay;
        this.payload = payload;
    }

    public void advance(long time) {
        elapsed += time;
    }

    public boolean isExpired() {
        return (duration + delay < elapsed);
    }

    public int getValue() {
        return value;
    }

    public double getProgress() {
        // The result is clamped at 0 before the delay but not capped at 1. For example, delay 50,
        // duration 100 and elapsed 200 give 1.5.
        return Math.max(0, (1.0*(elapsed - delay)/duration));
    }

    public boolean isStarted() {
        return elapsed >= delay;
    }
}
