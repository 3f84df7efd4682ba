/*
 * Watches every layout pass of the activity's window and compares the visible frame height with
 * the height from the previous pass. It calls onKeyboardShown when the height drops by more than
 * 150 pixels and onKeyboardHidden when it rises by more than that. The constructor registers the
 * observer on the decor view, so creating the helper is all a caller does; callbacks then follow
 * on later layouts.
 */
package com.sylabex.app.sekilaslyric.helper.keyboard;

import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityHelper {
    private KeyboardVisibilityListener listener;
    private AppCompatActivity activity;

    public KeyboardVisibilityHelper(AppCompatActivity activity, KeyboardVisibilityListener listener) {
        this.activity = activity;
        this.listener = listener;
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private final Rect windowVisibleDisplayFrame = new Rect();
            // Starts at 0, so the first layout only records a height and fires nothing.
            private int lastVisibleDecorViewHeight;

            @Override
            public void onGlobalLayout() {
                // Retrieve visible rectangle inside window.
                decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();

                // Decide whether keyboard is visible or not.
                if (lastVisibleDecorViewHeight != 0) {
                    // For example, 1800 then 1000: 1800 > 1150, so shown. A change of 150 or less
                    // in either direction fires nothing.
                    if (lastVisibleDecorViewHeight > visibleDecorViewHeight + 150) {
                        // Notify listener about keyboard being shown.
                        listener.onKeyboardShown();
                    } else if (lastVisibleDecorViewHeight + 150 < visibleDecorViewHeight) {
                        // Notify listener about keyboard being hidden.
                        listener.onKeyboardHidden();
                    }
                }
                // Save current decor view height for the next call.
                lastVisibleDecorViewHeight = visibleDecorViewHeight;
            }
        });
    }
}
