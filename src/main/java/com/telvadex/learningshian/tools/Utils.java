/*
 * Holds the request URLs as static strings, each built once when the class loads from BaseUrl plus
 * an endpoint name. It also holds the practice-type flags and the checks callers run before using
 * a string or a list.
 */
package com.telvadex.learningshian.tools;

import java.util.List;

/**
 * Server addresses, practice flags and the two emptiness checks used across the app.
 */
public class Utils {
    /**
     * The server's address is a setting: the system property "server.url", by default the server on
     * this machine.
     */
    public static String BaseUrl = System.getProperty("server.url", "http://127.0.0.1:8808/");

    /**
     * These are joined at class load, so server.url must be set before Utils is first used;
     * assigning BaseUrl later leaves every URL unchanged.
     */
    public static String RegisterUrl = BaseUrl + "register";
    public static String GetPostByPidUrl = BaseUrl + "getPostByPid";
    public static String AreaList = BaseUrl + "areaList";
    public static String IdCardRepUrl = BaseUrl + "idCardRep";
    public static String RepletEntUrl = BaseUrl + "repletEnt";
    public static String UserSaveUrl = BaseUrl + "userSave";
    public static String LoginUrl = BaseUrl + "login";
    public static String EntUserNavUrl = BaseUrl + "entUserNav";
    public static String ImgUploadUrl = BaseUrl + "imgUpload";
    public static String DelImgUrl = BaseUrl + "delImg";
    //图片地址：FeedbackImgUrl + "=" + 图片路径
    public static String FeedbackImgUrl = BaseUrl + "image?path";
    public static String FeedbackSaveUrl = BaseUrl + "feedbackSave";
    public static String DailyInformationListUrl = BaseUrl + "dailyInformationList";
    public static String UpdateTimesUrl = BaseUrl + "updateTimes";
    public static String SelectPeriodTask = BaseUrl + "selectPeriodTask";
    public static String SavePeriodTask = BaseUrl + "savePeriodTask";
    public static String GetPointsUrl = BaseUrl + "getPoints";
    public static String QuestionDataListUrl = BaseUrl + "questionDataList";
    public static String QuestionListUrl = BaseUrl + "questionList";
    public static String SaveAnswerUrl = BaseUrl + "saveAnswer";
    public static String SubmitExamUrl = BaseUrl + "submitExam";
    public static String UserNumUrl = BaseUrl + "userNum";
    public static String UserExamurl = BaseUrl + "userExam";
    public static String ScoreListListUrl = BaseUrl + "scoreList";
    public static String UserCertificate = BaseUrl + "userCertificate";
    public static String IntegralRankUrl = BaseUrl + "integralRank";
    public static String OperationInstructions = BaseUrl + "manual.html";

    public static String PhoneNum = "0530-12345678";
    public static final String LOGIN_IN_FLAG = "1";

    //练习类型：顺序练习、公共知识、专业知识
    public static String SequentialPracticeFlag = "";
    /**
     * The practice flags are Strings, so compare them with equals rather than ==.
     */
    public static String PublicKnowledgeFlag = "1";
    public static String ProfessionalknowledgeFlag = "2";
    //错题本、困题攻坚、乱序练习
    public static String ErrorExerciseFlag = "error";
    public static String PuzzleConqueringFlag = "hard";
    public static String UnOrderExerciseFlag = "unOrder";

    public static boolean isStrCanUse(String str) {
        // Trims before the length test but compares "null" untrimmed: null, "", "  " and "null"
        // give false, while " null " gives true.
        return str != null && str.trim().length() > 0 && !"null".equals(str);
    }

    public static boolean isListCanUse(List<?> list) {
        // False for null and for an empty list, so callers add rows only when there are some, as
        // both list fragments do.
        return list != null && list.size() > 0;
    }
}
