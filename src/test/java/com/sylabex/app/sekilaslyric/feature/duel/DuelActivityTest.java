/*
 * Checks that DuelActivity.start, called from a running GameActivity, asks for the duel screen
 * with the two totals as the extras "totalMe" and "totalYou". It also checks that this intent
 * opens a visible screen inflated from activity_duel.
 */
package com.sylabex.app.sekilaslyric.feature.duel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.sylabex.app.sekilaslyric.R;
import com.sylabex.app.sekilaslyric.feature.game.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuelActivityTest {

    @Test
    public void startOpensTheDuelScreenWithBothTotals() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        DuelActivity.start(game, 3, 4);

        // Robolectric records the start instead of running it, so the intent is read back from the
        // game screen's shadow.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(DuelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("totalMe", -1));
        assertEquals(4, intent.getIntExtra("totalYou", -1));
        DuelActivity duel = Robolectric.buildActivity(DuelActivity.class, intent).setup().get();
        assertTrue(duel.getWindow().getDecorView().isShown());
        ViewGroup content = duel.findViewById(android.R.id.content);
        // The first child of the content frame is the view set by setContentView.
        assertEquals(R.layout.activity_duel, content.getChildAt(0).getSourceLayoutResId());
    }
}
