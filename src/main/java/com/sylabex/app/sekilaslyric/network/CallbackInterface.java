package com.sylabex.app.sekilaslyric.network;

import android.support.annotation.Nullable;

/**
 * Both callbacks carry requestCode so one implementer can tell which request a result belongs to.
 * serviceResponse may be null.
 */
public interface CallbackInterface {
    /**
     * This method will be triggered when request was successful.
     * @param serviceResponse response
     */
    void onRequestSuccess(int requestCode, @Nullable String serviceResponse);

    /**
     * This method will be triggered when request failed.
     * @param requestFailureType type of failure
     * @param message message
     * @param responseBody response body
     */
    void onRequestFailure(
            int requestCode,
            RequestManager.RequestFailureType requestFailureType, String message, String responseBody);
}
