package com.telvadex.learningshian.bean.user;

import com.telvadex.learningshian.base.BaseBean;

/**
 * Answer of Utils.DelImgUrl: flag "true" when the image was deleted.
 */
public class DeleteImageBean extends BaseBean {
}
