/*
 * Reuses the practice screen unchanged. It only wires the finish-practice button so that it shows
 * the same right and wrong tally.
 */
package com.telvadex.learningshian.activitys.exam;

import android.view.View;

/**
 * 错题本 / 困题攻坚 / 乱序练习：与顺序练习同一页面，extra "flag" 为 ErrorExerciseFlag / PuzzleConqueringFlag / UnOrderExerciseFlag。
 */
public class OtherExamActivity extends OrderPracticeActivity {
    @Override
    protected void initView() {
        super.initView();
        //它的绑定不给 subData 点击：结束练习同顺序练习
        subData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the inherited switch, whose subData case shows the dialog.
                onViewClicked(v);
            }
        });
    }
}
