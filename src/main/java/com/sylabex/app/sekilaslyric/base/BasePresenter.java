package com.sylabex.app.sekilaslyric.base;

import android.content.Context;

/**
 * Lifecycle calls a screen passes on to its presenter.
 */
public interface BasePresenter {
    Context getContext();
    void onCreate(Context context);
    void onResume();
    void onDestroy();
    void onPause();
}
