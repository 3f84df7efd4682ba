/*
 * Duel screen that is opened through start, which puts the two totals into the intent extras under
 * the keys totalMe and totalYou. onCreate only calls the base class and inflates activity_duel.
 */
package com.sylabex.app.sekilaslyric.feature.duel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylabex.app.sekilaslyric.R;
import com.sylabex.app.sekilaslyric.base.BaseActivity;

public class DuelActivity extends BaseActivity {

    private DuelPresenter duelPresenter;
    private CountDownTimer countDownTimer;
    private ProgressBar progressTimer;

    private TextView tvYouAnswer1, tvYouAnswer2, tvYouAnswer3, tvYouAnswer4;
    private TextView tvMeAnswer1, tvMeAnswer2, tvMeAnswer3, tvMeAnswer4;

    private TextView tvScoreMe, tvScoreMe2, tvScoreYou, tvScoreYou2;
    private TextView tvTimeOverMe, tvTimeOverYou;

    private int count = 0, totalMe, totalYou;
    private boolean isJawab = false;

    private int scoreMe = 0, scoreYou = 0;

    /**
     * 1 * 60000 gives 60000 milliseconds, one minute.
     */
    private long timeCountInMilliSeconds = 1 * 60000;
    /**
     * The extra keys written here are the names a reader of this intent must use.
     */
    public static void start(Context context, int totalMe, int totalYou) {
        Intent intent = new Intent(context, DuelActivity.class);
        intent.putExtra("totalMe", totalMe);
        intent.putExtra("totalYou", totalYou);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duel);
    }
}
