package com.sylabex.app.sekilaslyric.helper;

public class Constant {
    /**
     * Preference key of the best score.
     */
    public static final String score = "score";
}
