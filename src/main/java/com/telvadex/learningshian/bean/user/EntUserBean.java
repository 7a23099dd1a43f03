/*
 * Read-only profile record: every field, including hours and status, is a String with a getter and
 * no setter. Values keep whatever the answer held and stay null where a field was absent, so
 * callers parse numbers and compare flags as text.
 */
package com.telvadex.learningshian.bean.user;

/**
 * A user's stored profile, as Utils.LoginUrl and Utils.EntUserNavUrl return it.
 */
public class EntUserBean {
    private String id;
    private String userName;
    private String loginName;
    private String education;
    private String state;
    /**
     * Each sub-level post id has its own name field, as postId has postName, and nothing ties a
     * pair together.
     */
    private String sublevelPostId;
    private String sublevelPostName;
    private String idCard;
    private String phone;
    private String entId;
    private String entName;
    /**
     * County and town each come as a code plus a name.
     */
    private String countyCode;
    private String countyName;
    private String townCode;
    private String townName;
    private String industryId;
    private String industryName;
    private String postId;
    private String postName;
    /**
     * imgPath is the only image field on this record.
     */
    private String imgPath;
    private String userRole;
    private String status;
    private String service;
    /**
     * Start and end of the service period as text; no format is enforced here.
     */
    private String serviceStartTime;
    private String serviceEndTime;
    /**
     * hours and passHours are strings, so compare them as numbers after parsing, because "9" sorts
     * after "10" as text.
     */
    private String hours;
    private String passHours;
    /**
     * Text, not a boolean, so test it with equals against the expected string.
     */
    private String isUpdate;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getEducation() {
        return education;
    }

    public String getState() {
        return state;
    }

    public String getSublevelPostId() {
        return sublevelPostId;
    }

    public String getSublevelPostName() {
        return sublevelPostName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhone() {
        return phone;
    }

    public String getEntId() {
        return entId;
    }

    public String getEntName() {
        return entName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getTownName() {
        return townName;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostName() {
        return postName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getStatus() {
        return status;
    }

    public String getService() {
        return service;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public String getHours() {
        return hours;
    }

    public String getPassHours() {
        return passHours;
    }

    public String getIsUpdate() {
        return isUpdate;
    }
}
