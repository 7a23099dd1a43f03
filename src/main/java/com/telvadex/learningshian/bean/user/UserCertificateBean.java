/*
 * Carries a certificate's details as Strings: holder name, ID card, enterprise, industry, post,
 * score, exam time and certificate number. They sit in the single nested result object.
 */
package com.telvadex.learningshian.bean.user;

import com.telvadex.learningshian.base.BaseBean;
import java.io.Serializable;

/**
 * Answer of Utils.UserCertificate: the certificate, given only after a passed formal exam.
 */
public class UserCertificateBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Serializable so the whole certificate can be put in an Intent extra or Bundle; every field
     * is a String, so score and examTime stay text and are never converted.
     */
    public static class ResultBean implements Serializable {
        private String userName;
        private String idCard;
        private String entName;
        private String industryName;
        private String postName;
        private String score;
        private String examTime;
        private String certNo;

        public String getUserName() {
            return userName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getEntName() {
            return entName;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getPostName() {
            return postName;
        }

        public String getScore() {
            return score;
        }

        public String getExamTime() {
            return examTime;
        }

        public String getCertNo() {
            return certNo;
        }
    }
}
