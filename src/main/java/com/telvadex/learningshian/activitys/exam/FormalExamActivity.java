package com.telvadex.learningshian.activitys.exam;

/**
 * 正式考试 (skeleton, filled by the learning-tab issue)
 */
public class FormalExamActivity extends MockExamActivity {
}
