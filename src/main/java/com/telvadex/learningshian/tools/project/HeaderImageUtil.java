/*
 * Builds file paths for head images under the app's external files directory, and turns a picked
 * image Uri into a readable file path. getRealFilePath uses the Uri's own path for file Uris. For
 * content Uris it tries the MediaStore DATA column, and when that path is empty or unreadable it
 * copies the content into the same directory through copyToFileStore. Every path goes through
 * getFileStore, so the directory is created on first use.
 */
package com.telvadex.learningshian.tools.project;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 头像图片的存放目录和文件路径
 */
public class HeaderImageUtil {

    /**
     * 头像图片目录（应用外部文件目录下的 headImage），不存在则创建
     */
    public static String getFileStore(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "headImage");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 相机拍照的输出文件路径
     */
    public static String getPhotoImageFilePath(Context context) {
        // The millisecond timestamp keeps names apart between calls, as in photo_<millis>.jpg. Two
        // calls within the same millisecond get the same name.
        return getFileStore(context) + File.separator + "photo_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 裁剪后图片的输出文件路径
     */
    public static String getCropImageFilePath(Context context) {
        return getFileStore(context) + File.separator + "crop_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Uri 转文件路径：file:// 直接取路径；content:// 先查 MediaStore 的 DATA 列，
     * 查不到（或文件不可读）就把内容复制到头像目录下的文件并返回该文件路径
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String data = null;
            Cursor cursor = null;
            try {
                // Query failures, such as a provider without the DATA column, are caught below and
                // fall through to the copy.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                data = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // A DATA path that is listed but can't be read is not returned; the content is copied
            // instead.
            if (!TextUtils.isEmpty(data) && new File(data).canRead()) {
                return data;
            }
            return copyToFileStore(context, uri);
        }
        // Any other scheme, for example http, gives null.
        return null;
    }

    private static String copyToFileStore(Context context, Uri uri) {
        // Copies get the pick_ prefix and the same millisecond naming as the photo and crop paths.
        File file = new File(getFileStore(context), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end. Writing only len bytes matters for the last, partial
            // read: 20000 bytes arrive as 8192, 8192 and 3616.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
