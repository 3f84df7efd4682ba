/*
 * Callbacks a duel screen implements: initData, showBenar and showSalah pairs for each side, and
 * showTimeIsOver.
 */
package com.sylabex.app.sekilaslyric.feature.duel;

import com.sylabex.app.sekilaslyric.base.BaseView;

public interface DuelView extends BaseView{
    void initData();
    void showYouBenar();
    void showYouSalah();
    void showMeBenar();
    void showMeSalah();
    void showTimeIsOver();
}
