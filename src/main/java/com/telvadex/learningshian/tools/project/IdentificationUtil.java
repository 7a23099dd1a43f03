/*
 * Builds a device id once per process by concatenating Build fields and hashing them into a
 * name-based UUID, so identical field values always give the identical string.
 */
package com.telvadex.learningshian.tools.project;

import android.os.Build;

import java.util.UUID;

/**
 * 设备唯一标识（登录时作为 deviceNo 上传）。
 * A UUID made from the device's Build fields, so the same device always sends the same id.
 */
public class IdentificationUtil {
    /**
     * Cached after the first call; null means it has not been computed yet.
     */
    private static String uniqueIdentification;

    public static String getUniqueIdentification() {
        if (uniqueIdentification == null) {
            String deviceInfo = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                    + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
            uniqueIdentification = UUID.nameUUIDFromBytes(deviceInfo.getBytes()).toString();
        }
        return uniqueIdentification;
    }
}
