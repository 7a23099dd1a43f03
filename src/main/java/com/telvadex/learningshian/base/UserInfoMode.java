/*
 * Thin static wrapper over SharePreferenceUtil that holds the signed-in user's profile as strings.
 * Each getter or setter is one independent read or write of a single key, so no call here saves or
 * clears the profile as a whole. Numbers such as hours and scores are stored as text and must be
 * parsed by callers, and paired values such as an id and its name sit under separate keys that
 * nothing here keeps in step.
 */
package com.telvadex.learningshian.base;

import android.content.Context;

import com.telvadex.learningshian.tools.SharePreferenceUtil;

/**
 * The logged-in user's profile, kept in the preferences, one key per value (the key is the name
 * after get/set, e.g. "userIdCard", "headerImageUrl"). A value never stored reads as "".
 */
public class UserInfoMode {

    /**
     * Returns the text exactly as it was stored, with no trimming or parsing.
     */
    public static String getBatch(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "batch");
    }

    /**
     * A later call overwrites the earlier value under the same key.
     */
    public static void setBatch(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "batch", value);
    }

    /**
     * Reads back exactly what setChangeInfoState wrote; this class attaches no meaning to the
     * value.
     */
    public static String getChangeInfoState(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "changeInfoState");
    }

    public static void setChangeInfoState(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "changeInfoState", value);
    }

    /**
     * County code and county name go under separate keys, so updating only one leaves the pair
     * mismatched.
     */
    public static void setCountyCode(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "countyCode", value);
    }

    public static void setCountyName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "countyName", value);
    }

    /**
     * Stored as text like every other value here, even where it reads as a flag.
     */
    public static void setDbUpdate(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "dbUpdate", value);
    }

    public static void setEducationId(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "educationId", value);
    }

    /**
     * Kept apart from entName; set both when the company changes, or the id and the name will
     * disagree.
     */
    public static String getEntId(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "entId");
    }

    public static void setEntId(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "entId", value);
    }

    public static String getEntName(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "entName");
    }

    public static void setEntName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "entName", value);
    }

    /**
     * Stored verbatim; any unit or format is whatever the caller wrote.
     */
    public static String getExamTime(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "examTime");
    }

    public static void setExamTime(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "examTime", value);
    }

    /**
     * headerImageUrl and touXiangPath are different keys, and writing one leaves the other
     * unchanged.
     */
    public static String getHeaderImageUrl(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "headerImageUrl");
    }

    public static void setHeaderImageUrl(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "headerImageUrl", value);
    }

    /**
     * Text, not a number: compared as strings, "9" sorts after "10", so parse both this and
     * getPassHours before comparing them.
     */
    public static String getHours(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "hours");
    }

    public static void setHours(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "hours", value);
    }

    public static String getIndustryId(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "industryId");
    }

    /**
     * Industry id and industry name are written by separate calls, so nothing ties one to the
     * other.
     */
    public static void setIndustryId(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "industryId", value);
    }

    public static String getIndustryName(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "industryName");
    }

    public static void setIndustryName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "industryName", value);
    }

    public static void setIsUse(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "isUse", value);
    }

    /**
     * loginName and userName are distinct keys with independent values.
     */
    public static String getLoginName(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "loginName");
    }

    public static void setLoginName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "loginName", value);
    }

    public static void setLoginOut(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "loginOut", value);
    }

    public static void setLoginPassword(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "loginPassword", value);
    }

    /**
     * Paired with getHours; both are set from outside and need parsing before any arithmetic.
     */
    public static String getPassHours(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "passHours");
    }

    public static void setPassHours(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "passHours", value);
    }

    /**
     * Text such as "60": Double.parseDouble gives 60.0 for a numeric comparison, while a value
     * that was never stored makes it throw NumberFormatException.
     */
    public static String getPassScore(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "passScore");
    }

    public static void setPassScore(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "passScore", value);
    }

    public static String getPostId(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "postId");
    }

    /**
     * postId and postName are separate keys, and so are sublevelPostId and sublevelPostName.
     */
    public static void setPostId(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "postId", value);
    }

    public static String getPostName(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "postName");
    }

    public static void setPostName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "postName", value);
    }

    public static void setService(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "service", value);
    }

    /**
     * The start and end of the service period have their own keys, and this class never checks
     * their order or format.
     */
    public static void setServiceEndTime(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "serviceEndTime", value);
    }

    public static void setServiceStartTime(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "serviceStartTime", value);
    }

    public static void setStateId(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "stateId", value);
    }

    public static void setStatus(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "status", value);
    }

    public static void setSublevelPostId(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "sublevelPostId", value);
    }

    public static void setSublevelPostName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "sublevelPostName", value);
    }

    public static String getTouXiangPath(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "touXiangPath");
    }

    /**
     * Setting the path here does not touch headerImageUrl.
     */
    public static void setTouXiangPath(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "touXiangPath", value);
    }

    /**
     * Town code and town name, like the county pair, are written independently.
     */
    public static void setTownCode(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "townCode", value);
    }

    public static void setTownName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "townName", value);
    }

    public static void setTrain(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "train", value);
    }

    /**
     * This key is named "userId"; EntUserBean's identifier field is named id.
     */
    public static String getUserId(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "userId");
    }

    public static void setUserId(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "userId", value);
    }

    /**
     * This key is named "userIdCard", while EntUserBean names the field idCard.
     */
    public static String getUserIdCard(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "userIdCard");
    }

    public static void setUserIdCard(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "userIdCard", value);
    }

    public static String getUserName(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "userName");
    }

    /**
     * A later call replaces the stored name; loginName is not affected.
     */
    public static void setUserName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "userName", value);
    }

    public static void setUserPhone(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "userPhone", value);
    }

    public static void setUserRole(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "userRole", value);
    }
}
