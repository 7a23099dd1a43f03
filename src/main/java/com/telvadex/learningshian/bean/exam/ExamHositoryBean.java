/*
 * Holds a pass threshold and score rows; passScore is an int while each sumScore is text, so
 * comparing them needs parsing, as ExamHistoryAdapter does with Double.parseDouble.
 */
package com.telvadex.learningshian.bean.exam;

import com.telvadex.learningshian.base.BaseBean;
import java.util.List;

/**
 * Answer of Utils.ScoreListListUrl: one page of the user's exam scores for a day.
 */
public class ExamHositoryBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int passScore;
        private List<ScoreListBean> scoreList;

        public int getPassScore() {
            return passScore;
        }

        public List<ScoreListBean> getScoreList() {
            return scoreList;
        }

        public static class ScoreListBean {
            /**
             * Text such as "85" or "85.5"; the adapter appends 分 for display.
             */
            private String sumScore;
            /**
             * Shown as received, with no date parsing.
             */
            private String createTime;

            public String getSumScore() {
                return sumScore;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
