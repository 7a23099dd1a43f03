/*
 * Points-exam screen built on MockExamActivity. It loads paper type "3" and keeps the inherited
 * sheet and navigation, but uses its own cell adapter. Its submit button sends the answers for
 * server scoring as test type "2". On success it posts the new total hours on the EventBus and
 * shows the counts and the hours earned.
 */
package com.telvadex.learningshian.activitys.integral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.activitys.exam.MockExamActivity;
import com.telvadex.learningshian.adapter.examnavigation.IntegralTitleNumberAdapter;
import com.telvadex.learningshian.bean.exam.SubmitExamBean;
import com.telvadex.learningshian.fragments.event.LearningTimeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 积分考试：一套积分考试试卷（答题与答题卡同模拟考试），只能向后翻页；交卷（examCompeleteTv）由服务器判分并按答对比例给学时，
 * 新的总学时以 LearningTimeEvent 通知。
 */
public class IntegralExamActivty extends MockExamActivity {
    /**
     * Bound from this screen's layout; titleTextTv takes the title that the parent would put in
     * titleText.
     */
    TextView titleTextTv;
    RelativeLayout finishActivityRl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_exam;
    }

    @Override
    protected void initView() {
        titleTextTv.setText("积分考试");
        // The parent's initView is not called, so titleText is never set here.
        loadPaper("3");
    }

    @Override
    protected void onViewClicked(View view) {
        // Any other id falls through to the inherited switch.
        if (view.getId() != R.id.examCompeleteTv) {
            super.onViewClicked(view);
            return;
        }
        submitToServer("2");
    }

    @Override
    protected void onScored(SubmitExamBean bean) {
        // Subscribers receive the server's total hours, not the hours earned by this exam, which
        // only the dialog shows.
        EventBus.getDefault().post(new LearningTimeEvent(bean.getTotalHours()));
        showResultDialog("答对 " + bean.getRightNum() + " 题，答错 " + bean.getWrongNum() + " 题\n获得学时 " + bean.getHours(), true);
    }

    @Override
    protected RecyclerView.Adapter getNavigationAdapter(int width, List<String> numbers) {
        return new IntegralTitleNumberAdapter(this, width, numbers, new IntegralTitleNumberAdapter.OnItemClick() {
            @Override
            public void onNumItemClick(int position) {
                showQuestion(position);
            }
        });
    }
}
