/*
 * Displays the score a finished quiz passes in. start packs the score into an explicit intent as
 * the extra "score", and onCreate reads it back, showing 0 when the extra is absent.
 */
package com.sylabex.app.sekilaslyric.feature.result.sekilas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylabex.app.sekilaslyric.R;
import com.sylabex.app.sekilaslyric.base.BaseActivity;

/**
 * Shows the score that a finished quiz hands over under the extra "score".
 */
public class ResultActivity extends BaseActivity {

    public static void start(Context context, int score) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("score", score);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        TextView tvScore = findViewById(R.id.tvScore);
        // Prefixing "" turns the number into text; passing the int alone would pick the setText
        // overload that takes a string resource id.
        tvScore.setText("" + getIntent().getIntExtra("score", 0));
    }
}
