/*
 * Wraps one Glide call that crops the image to a circle and uses the same drawable while loading
 * and on failure.
 */
package com.telvadex.learningshian.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载
 */
public class GlideLoderUtil {

    /**
     * 加载圆形图片，urlOrPath 可以是网址或本地文件路径；加载中和加载失败都显示 placeholderRes
     */
    public static void loadUrlWithCircle(Context context, String urlOrPath, ImageView imageView, int placeholderRes) {
        // Glide.with(context) ties the request to that context's lifecycle, and into() replaces
        // any earlier request on the same ImageView.
        Glide.with(context)
                .load(urlOrPath)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(placeholderRes)
                        .error(placeholderRes))
                .into(imageView);
    }
}
