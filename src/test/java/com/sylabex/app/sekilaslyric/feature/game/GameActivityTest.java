/*
 * Drives the quiz screen from start to end. launch opens GameActivity through the app's launcher
 * intent, tap picks a right or wrong title for the question index stored under "indexLagu", and
 * wait2500 moves the main looper past the pause before the next question. The checks cover the
 * shown question and its four titles, the toast and sound after each answer, the score and the
 * best score kept in PreferenceHelper, the hand-over to ResultActivity, and the random choice of
 * titles.
 */
package com.sylabex.app.sekilaslyric.feature.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.sylabex.app.sekilaslyric.R;
import com.sylabex.app.sekilaslyric.data.BankSoal;
import com.sylabex.app.sekilaslyric.feature.result.sekilas.ResultActivity;
import com.sylabex.app.sekilaslyric.helper.Constant;
import com.sylabex.app.sekilaslyric.helper.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Answer views in display order; slot i shows BankSoal.answer[BankSoal.answer_random.get(i)].
     */
    private static final int[] ANSWERS = {R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3, R.id.tvAnswer4};

    private PreferenceHelper preferences;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        preferences = new PreferenceHelper(context);
        // The host's media shadow opens a sound only when it is told about it.
        for (int sound : new int[] {R.raw.correct, R.raw.wrong}) {
            // The keys are the android.resource URIs of the two sounds; MediaInfo gives each a 400
            // ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(400, 0));
        }
    }

    private GameActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the launcher entry stops pointing at GameActivity.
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
        for (int i = 0; i < 4; i++) {
            assertEquals(BankSoal.answer[BankSoal.answer_random.get(i)], text(activity, ANSWERS[i]));
        }
        // answer_random holds four distinct answer indices and, for question 0, includes index 0,
        // the right title.
        assertEquals(4, new HashSet<>(BankSoal.answer_random).size());
        assertTrue(BankSoal.answer_random.contains(0));
    }

    /** Taps the title that is right (or, when right is false, one that is wrong) for the question shown. */
    private void tap(GameActivity activity, boolean right) {
        // The screen stores the current question index under "indexLagu", and the right title is
        // the answer at that same index.
        int index = preferences.getInt("indexLagu");
        for (int i = 0; i < 4; i++) {
            // Comparing the match with right picks the first matching slot when right is true and
            // the first other slot when it is false.
            if ((BankSoal.answer_random.get(i) == index) == right) {
                activity.findViewById(ANSWERS[i]).performClick();
                return;
            }
        }
    }

    private void assertToastAndSound(GameActivity activity, String title, String bonus, int emoticon, int sound) {
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(title, ((TextView) toast.findViewById(R.id.lbltitle)).getText().toString());
        assertEquals(bonus, ((TextView) toast.findViewById(R.id.lblbonus_coin)).getText().toString());
        assertEquals(emoticon, shadowOf(((ImageView) toast.findViewById(R.id.ivEmoticon)).getDrawable()).getCreatedFromResId());
        // The player is reached by reflection through the fields gamePresenter and mp, so renaming
        // either field breaks this check.
        MediaPlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "gamePresenter"), "mp");
        assertEquals(sound, shadowOf(player).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    private void wait2500() {
        // Moving the paused main looper on by 2.5 s runs the delayed step that shows the next
        // question and the new score.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
    }

    @Test
    public void rightThenTwoWrongAnswersEndAtTheResultWithTheScore() {
        GameActivity activity = launch();

        tap(activity, true);
        assertToastAndSound(activity, "Jawaban anda benar", "+5", R.drawable.ic_benar, R.raw.correct);
        // The score stays 0 until the delay runs; then it reads 5, the question moves to index 1,
        // and both the index and the best score are stored.
        assertEquals("0", text(activity, R.id.tvScore));
        wait2500();
        assertEquals("5", text(activity, R.id.tvScore));
        assertEquals(BankSoal.question[1], text(activity, R.id.tvSoal));
        assertTrue(BankSoal.answer_random.contains(1));
        assertEquals(1, preferences.getInt("indexLagu"));
        assertEquals(5, preferences.getInt(Constant.score));

        tap(activity, false);
        assertToastAndSound(activity, "Jawaban anda salah", "+0", R.drawable.ic_salah, R.raw.wrong);
        wait2500();
        assertEquals(BankSoal.question[2], text(activity, R.id.tvSoal));
        assertFalse(activity.isFinishing());
        // In this run the quiz ends after the third answer, the second wrong one: the screen
        // finishes, the index is 3, and ResultActivity receives the score 5.
        tap(activity, false);
        wait2500();
        assertTrue(activity.isFinishing());
        assertEquals(3, preferences.getInt("indexLagu"));

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(5, result.getIntExtra("score", -1));
        ResultActivity resultActivity = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("5", ((TextView) resultActivity.findViewById(R.id.tvScore)).getText().toString());
    }

    @Test
    public void tapsBeforeTheNextQuestionAreIgnored() {
        GameActivity activity = launch();
        tap(activity, true);
        // The second tap comes before the delay runs and is ignored, so the score is 5 and not 10,
        // and the index is 1.
        tap(activity, true);
        wait2500();
        assertEquals("5", text(activity, R.id.tvScore));
        assertEquals(1, preferences.getInt("indexLagu"));
    }

    @Test
    public void laterStartResumesAtTheSavedQuestionAndStartsOverPastTheLast() {
        preferences.putInt("indexLagu", 7);
        assertEquals(BankSoal.question[7], text(launch(), R.id.tvSoal));

        // An index equal to the number of questions is past the last one, so the game shows
        // question 0 and stores 0.
        preferences.putInt("indexLagu", BankSoal.question.length);
        assertEquals(BankSoal.question[0], text(launch(), R.id.tvSoal));
        assertEquals(0, preferences.getInt("indexLagu"));
    }

    @Test
    public void lowerScoreKeepsTheBestScore() {
        preferences.putInt(Constant.score, 50);
        GameActivity activity = launch();
        tap(activity, true);
        wait2500();
        assertEquals("5", text(activity, R.id.tvScore));
        // A score of 5 in this run leaves the stored 50 in place, while the screen still shows 5.
        assertEquals(50, preferences.getInt(Constant.score));
    }

    @Test
    public void randomJawabanPicksFourDistinctTitlesWithTheRightOne() {
        // The presenter is built with a null view and randomJawaban still runs. The first and last
        // indices are the edge cases, and 100 rounds per index give the random choice many chances
        // to repeat a title or leave out the right one.
        GamePresenter presenter = new GamePresenter(null);
        for (int index : new int[] {0, 156, BankSoal.answer.length - 1}) {
            for (int round = 0; round < 100; round++) {
                presenter.randomJawaban(index);
                assertEquals(4, new HashSet<>(BankSoal.answer_random).size());
                assertTrue(BankSoal.answer_random.contains(index));
            }
        }
    }
}
