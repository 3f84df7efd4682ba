/*
 * Base model extending DCActiveModel with one annotated boolean field, isSend, using default
 * DatabaseField settings, plus constructors with or without a Context.
 */
package com.sylabex.app.sekilaslyric.db.model;

import android.content.Context;

import com.sylabex.app.sekilaslyric.db.DCActiveModel;
import com.sylabex.app.sekilaslyric.db.annotation.DatabaseField;

public class BaseModel extends DCActiveModel {
    @DatabaseField
    private boolean isSend;

    public BaseModel(Context context) {
        super(context);
    }

    public BaseModel() {
    }

    public boolean isSend() {
        return isSend;
    }

    public void setIsSend(boolean send) {
        isSend = send;
    }
}
