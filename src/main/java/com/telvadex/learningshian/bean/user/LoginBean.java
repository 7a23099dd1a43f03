/*
 * Holds the login answer: result carries state, train, isUse, a start and end time, and the user
 * as an EntUserBean. Every field is private and has only a getter, so values can only be set by
 * reflection, as Gson sets the other beans here.
 */
package com.telvadex.learningshian.bean.user;

import com.telvadex.learningshian.base.BaseBean;

/**
 * Answer of Utils.LoginUrl: the profile, the review state and the formal-exam window.
 */
public class LoginBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The times and flags are all kept as the Strings sent; nothing here parses or checks them.
     */
    public static class ResultBean {
        private String state;
        private String train;
        private String isUse;
        private String startTime;
        private String endTime;
        private EntUserBean entUser;

        public String getState() {
            return state;
        }

        public String getTrain() {
            return train;
        }

        public String getIsUse() {
            return isUse;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public EntUserBean getEntUser() {
            return entUser;
        }
    }
}
