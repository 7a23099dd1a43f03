/*
 * Eagerly created singleton that posts form requests through xUtils; x.Ext.init must already have
 * run, and the returned Cancelable can stop the call.
 */
package com.telvadex.learningshian.base;

import org.xutils.common.Callback;
import org.xutils.x;

public class XHttpUtils {
    private static final XHttpUtils INSTANCE = new XHttpUtils();

    public static XHttpUtils getInstance() {
        return INSTANCE;
    }

    public Callback.Cancelable doHttpPost(BaseRequestParams params, BaseRequestCallBack callBack) {
        return x.http().post(params, callBack);
    }
}
