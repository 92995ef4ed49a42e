// Stand-in for the card stack library (com.yuyakaido.android.cardstackview, not served): how cards may be swiped.
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod { Automatic, None }
