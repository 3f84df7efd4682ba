package com.sylabex.app.sekilaslyric.base;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set by the screen that runs the quiz.
     */
    protected boolean isGame = false;
}
