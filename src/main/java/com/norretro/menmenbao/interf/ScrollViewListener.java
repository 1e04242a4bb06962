/*
 * Receives the scrolling MyScrollview and four position values on each scroll change.
 */
package com.norretro.menmenbao.interf;

import com.norretro.menmenbao.view.MyScrollview;

/**
 * MyScrollview 滑动监听
 */
public interface ScrollViewListener {
    void onScrollChanged(MyScrollview scrollview, int dx, int dy, int oldx, int oldy);
}
