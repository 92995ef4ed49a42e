// Stand-in for the card stack library (com.yuyakaido.android.cardstackview, not served): the way a card leaves.
package com.yuyakaido.android.cardstackview;

public enum Direction { Left, Right }
