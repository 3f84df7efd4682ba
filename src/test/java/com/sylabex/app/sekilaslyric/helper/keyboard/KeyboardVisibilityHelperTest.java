/*
 * Checks that KeyboardVisibilityHelper, attached to a screen with a listener, reports the keyboard
 * shown or hidden only when a global layout sees the height change by more than 150 pixels.
 */
package com.sylabex.app.sekilaslyric.helper.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.Display;
import android.view.View;

import com.sylabex.app.sekilaslyric.feature.game.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class KeyboardVisibilityHelperTest {

    /**
     * Counts of onKeyboardShown and onKeyboardHidden calls, read after each step.
     */
    private int shown, hidden;

    @Test
    public void reportsHeightChangesOfMoreThan150Pixels() {
        GameActivity screen = Robolectric.buildActivity(GameActivity.class).setup().get();
        new KeyboardVisibilityHelper(screen, new KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown() {
                shown++;
            }

            @Override
            public void onKeyboardHidden() {
                hidden++;
            }
        });
        View decorView = screen.getWindow().getDecorView();
        Display display = ShadowDisplay.getDefaultDisplay();
        int[] heights = {1800, 1000, 1800, 1650, 1800};
        // 1800 to 1000 drops by 800 and counts as shown, and back to 1800 counts as hidden; 1800
        // to 1650 changes by exactly 150 and nothing is counted, nor on the step back.
        int[][] expected = {{0, 0}, {1, 0}, {1, 1}, {1, 1}, {1, 1}};
        for (int i = 0; i < heights.length; i++) {
            shadowOf(display).setHeight(heights[i]);
            decorView.getViewTreeObserver().dispatchOnGlobalLayout();
            assertEquals("after " + heights[i], expected[i][0], shown);
            assertEquals("after " + heights[i], expected[i][1], hidden);
        }
    }
}
