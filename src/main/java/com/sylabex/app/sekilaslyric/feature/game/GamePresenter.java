/*
 * Game logic behind GameView. It reads and saves the question index and the best score through
 * PreferenceHelper, builds the four answer choices, judges an answer and plays short sounds.
 * onCreate must run first, because getContext, the preference methods and the sound methods all
 * use the stored context. The choices go into the static BankSoal.answer_random list, which
 * GameActivity reads slot by slot both to display answers and to judge taps.
 */
package com.sylabex.app.sekilaslyric.feature.game;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.sylabex.app.sekilaslyric.R;
import com.sylabex.app.sekilaslyric.base.BasePresenter;
import com.sylabex.app.sekilaslyric.data.BankSoal;
import com.sylabex.app.sekilaslyric.helper.Constant;
import com.sylabex.app.sekilaslyric.helper.PreferenceHelper;

import java.util.Random;

public class GamePresenter implements BasePresenter {

    private GameView gameView;
    private Context context;
    private PreferenceHelper pHelper;
    private MediaPlayer mp;

    public GamePresenter(GameView gameView) {
        this.gameView = gameView;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public int getIndexLagu() {
        // This sets pHelper, which saveIndexLagu relies on. A save therefore needs this call or
        // simpanSkor to have run before it. Both methods use the key "indexLagu".
        pHelper = new PreferenceHelper(context);
        return pHelper.getInt("indexLagu");
    }

    public void saveIndexLagu(int indexLagu) {
        pHelper.putInt("indexLagu", indexLagu);
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
    }

    /**
     * Order matters: views are found first, then listeners are attached, then data is shown.
     */
    public void init() {
        gameView.initView();
        gameView.initListener();
        gameView.initData();
    }

    public void simpanSkor(int score) {
        pHelper = new PreferenceHelper(getContext());
        // Only a strictly higher score is written; an equal score leaves both storage and the view
        // unchanged.
        if (pHelper.getInt(Constant.score) < score) {
            pHelper.putInt(Constant.score, score);
            gameView.showUpdateScore();
        }
    }

    // Picks four distinct answer indexes and makes sure the correct one is among them
    public void randomJawaban(int indexLagu) {
        Random random = new Random();
        BankSoal.answer_random.clear();
        // Draws until there are four distinct indexes, which requires BankSoal.answer to hold at
        // least four entries.
        while (BankSoal.answer_random.size() < 4) {
            int ran = random.nextInt(BankSoal.answer.length);
            if (!BankSoal.answer_random.contains(ran)) {
                BankSoal.answer_random.add(ran);
                if (BankSoal.answer_random.size() == 4) {
                    // When the list is full it is scanned for indexLagu. If found, the set call
                    // changes nothing; if the last slot is reached without it, a random slot is
                    // overwritten. Example: draws 3,7,1,9 for indexLagu 5 can become 3,5,1,9, and
                    // the four stay distinct.
                    for (int i = 0; i < BankSoal.answer_random.size(); i++) {
                        if (BankSoal.answer_random.get(i) == indexLagu) {
                            BankSoal.answer_random.set(i, indexLagu);
                            break;
                        }
                        if (i == BankSoal.answer_random.size() - 1) {
                            int slot = random.nextInt(BankSoal.answer_random.size());
                            BankSoal.answer_random.set(slot, indexLagu);
                            break;
                        }
                    }
                }
            }
        }
    }

    public void cekBenar(int indexLagu, int jawaban) {
        // The answer is correct exactly when the chosen answer index equals the question index.
        if (indexLagu == jawaban) {
            gameView.showBenar();
        } else {
            gameView.showSalah();
        }
    }

    /**
     * Frees each player when its sound ends, since every answer creates a new one.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.release();
        }
    };
    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            mediaPlayer.start();
        }
    };

    public void soundApplause() {
        // Each call replaces mp with a new player, and the completion listener releases the old
        // one.
        mp = MediaPlayer.create(context, R.raw.correct);
        mp.setVolume(0.8f, 0.8f);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnPreparedListener(preparedListener);
        mp.setOnCompletionListener(completionListener);
        mp.start();
    }
    public void soundBoo() {
        mp = MediaPlayer.create(context, R.raw.wrong);
        mp.setVolume(0.8f, 0.8f);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnPreparedListener(preparedListener);
        mp.setOnCompletionListener(completionListener);
        mp.start();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }
}
