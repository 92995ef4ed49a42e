// Stand-in for the card stack library (com.yuyakaido.android.cardstackview, not served): direction, duration and
// interpolator of the next programmatic swipe.
package com.yuyakaido.android.cardstackview;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Holds a swipe's settings in package-private fields, with no getDirection, getDuration or
 * getInterpolator getters as the library has.
 */
public class SwipeAnimationSetting {
    final Direction direction;
    final int duration;
    final Interpolator interpolator;

    private SwipeAnimationSetting(Builder b) {
        direction = b.direction;
        duration = b.duration;
        interpolator = b.interpolator;
    }

    public static class Builder {
        private Direction direction = Direction.Right;
        private int duration = 200;
        private Interpolator interpolator = new AccelerateInterpolator();

        public Builder setDirection(Direction direction) { this.direction = direction; return this; }
        public Builder setDuration(int duration) { this.duration = duration; return this; }
        public Builder setInterpolator(Interpolator interpolator) { this.interpolator = interpolator; return this; }
        public SwipeAnimationSetting build() { return new SwipeAnimationSetting(this); }
    }
}
