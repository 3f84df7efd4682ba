package com.sylabex.app.sekilaslyric.feature.duel;

/**
 * Presenter of the duel screen; the screen holds it but calls nothing on it yet.
 */
public class DuelPresenter {
}
