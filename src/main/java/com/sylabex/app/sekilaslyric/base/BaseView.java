package com.sylabex.app.sekilaslyric.base;

/**
 * Callbacks every screen gives its presenter.
 */
public interface BaseView {
    void initView();
    void initListener();
    void startTask();
    void finishedTask();
    void info(String message);
}
