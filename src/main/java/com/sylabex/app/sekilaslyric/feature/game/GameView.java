/*
 * Screen callbacks GamePresenter calls: data refresh, a new best score, and right or wrong
 * verdicts.
 */
package com.sylabex.app.sekilaslyric.feature.game;

import com.sylabex.app.sekilaslyric.base.BaseView;

public interface GameView extends BaseView {
    void initData();
    void showUpdateScore();
    void showBenar();
    void showSalah();
}
