package com.telvadex.learningshian.bean.user;

import com.telvadex.learningshian.base.BaseBean;

/**
 * Answer of Utils.UserSaveUrl.
 */
public class RegisterResultBean extends BaseBean {
}
