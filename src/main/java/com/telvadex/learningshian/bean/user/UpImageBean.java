/*
 * Does not extend BaseBean, so its own flag and msg fields carry the upload status beside the
 * stored path.
 */
package com.telvadex.learningshian.bean.user;

/**
 * Answer of Utils.ImgUploadUrl: the stored path of the uploaded image.
 */
public class UpImageBean {
    private String flag;
    private String path;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public String getPath() {
        return path;
    }

    public String getMsg() {
        return msg;
    }
}
