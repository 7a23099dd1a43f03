/*
 * Runs the formal exam on MockExamActivity's pager and answer sheet. It loads paper type "2" and
 * counts down the stored exam minutes in the title. It submits for server scoring when the time
 * runs out or the user submits. The server's score is compared with the stored pass score to
 * choose the result message.
 */
package com.telvadex.learningshian.activitys.exam;

import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;

import com.telvadex.learningshian.adapter.examnavigation.FormExamNavigationAdapter;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.bean.exam.SubmitExamBean;

import java.util.List;

/**
 * 正式考试：本批次试卷（UserInfoMode 中的 batch），限时 examTime 分钟，时间到自动交卷；
 * 交卷由服务器判分并保存，显示得分及是否达到及格分 passScore。
 */
public class FormalExamActivity extends MockExamActivity {
    private CountDownTimer timer;

    @Override
    protected void initView() {
        loadPaper("2");
        // The exam time is stored as a string of minutes, so "90" gives 5,400,000 ms, with one
        // tick a second. A non-numeric value throws here.
        timer = new CountDownTimer(Integer.parseInt(UserInfoMode.getExamTime(this)) * 60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first field is whole minutes left and the second the remaining seconds:
                // 125,000 ms left shows 02:05.
                titleText.setText(String.format("正式考试 %02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60));
            }

            @Override
            public void onFinish() {
                submit();
            }
        }.start();
    }

    @Override
    protected RecyclerView.Adapter getNavigationAdapter(int width, List<String> numbers) {
        return new FormExamNavigationAdapter(this, width, numbers, new FormExamNavigationAdapter.OnItemClick() {
            @Override
            public void onNumItemClick(int position) {
                showQuestion(position);
            }
        });
    }

    @Override
    protected void submit() {
        // Cancelling first keeps a still-running timer from calling submit a second time after a
        // manual submit.
        timer.cancel();
        submitToServer("0");
    }

    @Override
    protected void onScored(SubmitExamBean bean) {
        isExamFinish = true;
        // The pass score is also a stored string; a non-numeric value throws, and then no result
        // dialog appears.
        int passScore = Integer.parseInt(UserInfoMode.getPassScore(mcontext));
        showResultDialog("本次考试得分：" + bean.getScore() + "分（及格分 " + passScore + "分）\n"
                + (bean.getScore() >= passScore ? "恭喜您，考试通过！" : "很遗憾，考试未通过！"), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
