/*
 * Builds JSON text holding the given code and message under the keys code and message. A
 * JSONException is printed, not thrown.
 */
package com.sylabex.app.sekilaslyric.crypt;

import org.json.JSONException;
import org.json.JSONObject;

class FTHelpers {
    static String response(String code, String msg){
        JSONObject jval = new JSONObject();
        try {
            jval.put("code", code);
            jval.put("message", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jval.toString();
    }
}
