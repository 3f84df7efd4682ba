/*
 * Holds only the failure categories that CallbackInterface.onRequestFailure receives.
 */
package com.sylabex.app.sekilaslyric.network;

public class RequestManager {

    public enum RequestFailureType {
        SERVICE_FAILURE,
        HTTP_FAILURE,
        NETWORK_FAILURE
    }
}
