package com.telvadex.learningshian.activitys.exam;

/**
 * 错题本 / 困题攻坚 / 乱序练习 (skeleton, filled by the learning-tab issue)
 */
public class OtherExamActivity extends OrderPracticeActivity {
}
