/*
 * Runs the quiz screen. Each round shows one BankSoal question and four answers whose indexes
 * GamePresenter writes into the shared BankSoal.answer_random list. A tap passes the tapped slot's
 * answer index to the presenter, which calls back showBenar or showSalah. showStatus then shows a
 * toast, and after 2.5 seconds it advances indexLagu, saves it, and either adds gap points or
 * counts a miss. Reaching maxWrong misses opens the result screen with the score. The saved index
 * means a later game resumes at the next question.
 */
package com.sylabex.app.sekilaslyric.feature.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sylabex.app.sekilaslyric.R;
import com.sylabex.app.sekilaslyric.base.BaseActivity;
import com.sylabex.app.sekilaslyric.data.BankSoal;
import com.sylabex.app.sekilaslyric.feature.result.sekilas.ResultActivity;

public class GameActivity extends BaseActivity implements GameView, View.OnClickListener {

    private GamePresenter gamePresenter;

    private TextView tvSoal, tvAnswer1, tvAnswer2, tvAnswer3, tvAnswer4, tvScore;

    private int score = 0;
    /**
     * The game ends once totalWrong reaches maxWrong, so with 2 the second wrong answer finishes
     * it.
     */
    private int maxWrong = 2, totalWrong = 0;

    /**
     * Points for each correct answer; three correct answers give 3 * 5 = 15.
     */
    int gap = 5;

    private boolean isFinish = false;
    /**
     * True from an answer until its next step runs, so further taps in between are ignored.
     */
    private boolean isWaiting = false;
    private Handler handler = new Handler();
    /**
     * Index into BankSoal.question, and also the index of its correct entry in BankSoal.answer,
     * because cekBenar compares the two directly.
     */
    private int indexLagu = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, GameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        isGame = true;

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        gamePresenter = new GamePresenter(this);
        // The presenter's context must be set before getIndexLagu, which builds a PreferenceHelper
        // from it.
        gamePresenter.onCreate(this);
        indexLagu = gamePresenter.getIndexLagu();
        gamePresenter.randomJawaban(indexLagu);
        // init calls initView, initListener and then initData, so the TextViews exist before
        // initData sets their text.
        gamePresenter.init();
    }

    @Override
    public void initView() {
        tvSoal = findViewById(R.id.tvSoal);
        tvAnswer1 = findViewById(R.id.tvAnswer1);
        tvAnswer2 = findViewById(R.id.tvAnswer2);
        tvAnswer3 = findViewById(R.id.tvAnswer3);
        tvAnswer4 = findViewById(R.id.tvAnswer4);
        tvScore = findViewById(R.id.tvScore);
    }

    @Override
    public void initData() {
        // A stored index past the last question wraps to 0 and is saved, so play starts again at
        // the first question.
        if (indexLagu >= BankSoal.question.length) {
            indexLagu = 0;
            gamePresenter.saveIndexLagu(indexLagu);
        }
        // Refills answer_random with four distinct indexes that include indexLagu.
        gamePresenter.randomJawaban(indexLagu);
        // The stored best is replaced only if it is beaten: with score 15 and a stored 10, 15 is
        // saved.
        gamePresenter.simpanSkor(score);
        tvSoal.setText(BankSoal.question[indexLagu]);
        // Button n shows the answer at slot n of answer_random, and onClick reads the same slot.
        // The list must not change between drawing the buttons and a tap.
        tvAnswer1.setText("" + BankSoal.answer[BankSoal.answer_random.get(0)]);
        tvAnswer2.setText("" + BankSoal.answer[BankSoal.answer_random.get(1)]);
        tvAnswer3.setText("" + BankSoal.answer[BankSoal.answer_random.get(2)]);
        tvAnswer4.setText("" + BankSoal.answer[BankSoal.answer_random.get(3)]);
        tvScore.setText("" + score);
    }

    @Override
    public void initListener() {
        tvAnswer1.setOnClickListener(this);
        tvAnswer2.setOnClickListener(this);
        tvAnswer3.setOnClickListener(this);
        tvAnswer4.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (isWaiting) {
            return;
        }
        // Each button sends its own slot's answer index, and the presenter judges it against
        // indexLagu.
        if (view == tvAnswer1) {
            gamePresenter.cekBenar(indexLagu, BankSoal.answer_random.get(0));
        } else if (view == tvAnswer2) {
            gamePresenter.cekBenar(indexLagu, BankSoal.answer_random.get(1));
        } else if (view == tvAnswer3) {
            gamePresenter.cekBenar(indexLagu, BankSoal.answer_random.get(2));
        } else if (view == tvAnswer4) {
            gamePresenter.cekBenar(indexLagu, BankSoal.answer_random.get(3));
        }
    }

    @Override
    public void showUpdateScore() {

    }

    @Override
    public void showBenar() {
        gamePresenter.soundApplause();
        showStatus(0);
    }

    @Override
    public void showSalah() {
        gamePresenter.soundBoo();
        showStatus(1);
    }

    /**
     * A status of 0 means correct and any other value means wrong. The delayed step is scheduled
     * first, and the toast is shown at once, so the result appears while taps are blocked.
     */
    void showStatus(final int status) {
        isWaiting = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isWaiting = false;
                if (status == 0) {
                    // Correct: move to the next question, save it, add gap points and redraw.
                    // Redrawing through initData also stores the new best score.
                    indexLagu++;
                    gamePresenter.saveIndexLagu(indexLagu);
                    score += gap;
                    initData();
                } else {
                    // Wrong: the question still advances and the miss is counted. When totalWrong
                    // reaches maxWrong the result screen opens instead of a redraw.
                    indexLagu++;
                    totalWrong++;
                    gamePresenter.saveIndexLagu(indexLagu);
                    if (totalWrong >= maxWrong) {
                        isFinish = true;
                        gotoResult();
                    } else {
                        initData();
                    }
                }
            }
        }, 2500);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.view_status_game, findViewById(R.id.llParent));

        TextView title = view.findViewById(R.id.lbltitle);
        TextView bonus = view.findViewById(R.id.lblbonus_coin);
        ImageView image = view.findViewById(R.id.ivEmoticon);

        // The bonus text matches what the delayed step adds: gap points on a correct answer,
        // nothing on a wrong one.
        if (status == 0) {
            image.setImageResource(R.drawable.ic_benar);
            bonus.setText("+" + gap);
            title.setText("Jawaban anda benar");
        } else {
            image.setImageResource(R.drawable.ic_salah);
            bonus.setText("+0");
            title.setText("Jawaban anda salah");
        }

        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * The stored best is already current here, because score only grows in the correct branch,
     * which calls initData and therefore simpanSkor.
     */
    private void gotoResult() {
        finish();
        ResultActivity.start(GameActivity.this, score);
    }

    @Override
    public void startTask() {

    }

    @Override
    public void finishedTask() {

    }

    @Override
    public void info(String message) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The next step of an answer must not run once the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
