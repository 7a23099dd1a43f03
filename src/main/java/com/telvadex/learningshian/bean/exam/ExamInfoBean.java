package com.telvadex.learningshian.bean.exam;

import com.telvadex.learningshian.base.BaseBean;

/**
 * Answer of Utils.QuestionListUrl: success when the question bank has questions.
 */
public class ExamInfoBean extends BaseBean {
}
