/*
 * A mutable holder of six string values (town, county, flag, entId, code and message), read and
 * written only through plain getters and setters. Nothing is validated or defaulted, so each value
 * stays null until its setter runs.
 */
package com.telvadex.learningshian.bean.user;

public class VertifyEntBean {

    private String comTown;
    private String comCounty;
    /**
     * Kept as a string rather than a boolean; the shown code gives none of its values a meaning.
     */
    private String flag;
    private String entId;
    private String comCode;
    private String msg;

    public String getComTown() {
        return comTown;
    }

    public void setComTown(String comTown) {
        this.comTown = comTown;
    }

    public String getComCounty() {
        return comCounty;
    }

    public void setComCounty(String comCounty) {
        this.comCounty = comCounty;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
