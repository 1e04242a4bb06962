/*
 * A ScrollView that reports every change of scroll position to one optional ScrollViewListener,
 * passing itself along with the new and old offsets.
 */
package com.norretro.menmenbao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.norretro.menmenbao.interf.ScrollViewListener;

/**
 * 可以监听滑动的 ScrollView
 */
public class MyScrollview extends ScrollView {
    private ScrollViewListener mScrollViewListener;

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        mScrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scrolling behaves like a plain ScrollView.
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
