/*
 * Wraps the profile under entUser; flag and message come from BaseBean.
 */
package com.telvadex.learningshian.bean.user;

import com.telvadex.learningshian.base.BaseBean;

/**
 * Answer of Utils.EntUserNavUrl: the user's profile (flag "true").
 */
public class EntInfoBean extends BaseBean {
    private EntUserBean entUser;

    public EntUserBean getEntUser() {
        return entUser;
    }
}
