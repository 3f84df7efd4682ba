package com.sylabex.app.sekilaslyric.feature.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.sylabex.app.sekilaslyric.R;
import com.sylabex.app.sekilaslyric.data.BankSoal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private GameActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    private String text(GameActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherShowsTheFirstQuestionWithFourTitles() {
        GameActivity activity = launch();

        assertEquals(BankSoal.question[0], text(activity, R.id.tvSoal));
        assertEquals("0", text(activity, R.id.tvScore));
        int[] answers = {R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3, R.id.tvAnswer4};
        for (int i = 0; i < 4; i++) {
            assertEquals(BankSoal.answer[BankSoal.answer_random.get(i)], text(activity, answers[i]));
        }
        assertEquals(4, new HashSet<>(BankSoal.answer_random).size());
        assertTrue(BankSoal.answer_random.contains(0));
    }
}
