/*
 * Holds the ranked rows, each a user name, an enterprise name and hours, all as Strings. The
 * list's order is shown as the rank, because the fragment numbers rows by their position.
 */
package com.telvadex.learningshian.fragments.integral.bean;

import com.telvadex.learningshian.base.BaseBean;

import java.util.List;

/**
 * Answer of Utils.IntegralRankUrl: the users ranked by learning hours.
 */
public class IntegralRankBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String userName;
        private String entName;
        /**
         * Kept as text and shown as received with a 学时 suffix; it is never parsed as a number.
         */
        private String hours;

        public String getUserName() {
            return userName;
        }

        public String getEntName() {
            return entName;
        }

        public String getHours() {
            return hours;
        }
    }
}
