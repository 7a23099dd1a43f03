/*
 * Turns every map entry into a form body field of a request to the given URL.
 */
package com.telvadex.learningshian.base;

import android.content.Context;

import org.xutils.http.RequestParams;

import java.util.Map;

/**
 * A request to the server with the given values as form fields.
 */
public class BaseRequestParams extends RequestParams {
    public BaseRequestParams(String url, Context context, Map<String, Object> params) {
        super(url);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null values are sent as an empty string and others by toString, so the Integer 5
            // goes out as "5".
            addBodyParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue().toString());
        }
    }
}
