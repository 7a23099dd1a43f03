/*
 * Writes a bitmap to a JPEG in the app's own external pictures folder, and reads a file back as a
 * Base64 string. Both methods return null instead of throwing when I/O fails.
 */
package com.telvadex.learningshian.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片保存和 Base64 编码
 */
public class BitmapUtils {

    /**
     * 把图片以 JPEG 保存到应用的外部图片目录，返回文件路径；失败返回 null
     */
    public static String saveToSystemGallery(Bitmap bitmap, Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Named by System.currentTimeMillis, so each save normally makes a new file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 keeps the most detail the JPEG encoder allows; flush runs before the
            // path is returned so the bytes are written out.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing in finally runs on both success and failure; an error while closing is only
            // printed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取文件内容转为 Base64 字符串；失败返回 null
     */
    public static String imageToBase64(String path) {
        if (path == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            // Sized by available(); the loop fills the buffer until it is full or the file ends,
            // and keeps the byte count in offset.
            byte[] data = new byte[in.available()];
            int offset = 0;
            while (offset < data.length) {
                int read = in.read(data, offset, data.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            // Only the offset bytes read are encoded, so a short read adds no trailing zeros; if 6
            // of 10 bytes arrive, only those 6 are encoded. NO_WRAP gives a single line with no
            // breaks.
            return Base64.encodeToString(data, 0, offset, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
