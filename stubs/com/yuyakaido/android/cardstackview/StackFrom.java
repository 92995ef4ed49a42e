// Stand-in for the card stack library (com.yuyakaido.android.cardstackview, not served): where the cards behind show.
package com.yuyakaido.android.cardstackview;

public enum StackFrom { None, Top }
