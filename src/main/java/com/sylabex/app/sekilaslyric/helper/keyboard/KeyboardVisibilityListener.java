/*
 * Callbacks that KeyboardVisibilityHelper invokes when the visible window height drops or rises
 * sharply.
 */
package com.sylabex.app.sekilaslyric.helper.keyboard;

public interface KeyboardVisibilityListener {

    void onKeyboardShown();

    void onKeyboardHidden();

}
