/*
 * Converts between Date and text with SimpleDateFormat in the device's default locale. Parsing
 * accepts only the full date-time pattern, while formatting takes any pattern the caller passes,
 * such as YYYYMMDD_FORMAT.
 */
package com.telvadex.learningshian.tools.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期和字符串互转
 */
public class AppDateMgr {
    public static final String YYYYMMDD_FORMAT = "yyyy-MM-dd";
    private static final String YYYYMMDD_HHMMSS_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为 Date；格式不符返回 null
     */
    public static Date string2Date(String dateStr) {
        try {
            // A new formatter per call keeps calls from sharing SimpleDateFormat state. Parsing is
            // lenient, so a month of 13 rolls into January of the following year instead of giving
            // null.
            return new SimpleDateFormat(YYYYMMDD_HHMMSS_FORMAT, Locale.getDefault()).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Date 按 format 转为字符串；date 为 null 返回 ""
     */
    public static String date2String(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
