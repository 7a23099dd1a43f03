/*
 * Hosts three child fragments under a bottom bar and shows one at a time. onActivityCreated either
 * creates and loads the three as root fragments, or, when they already exist after a restore,
 * finds them so that mFragments matches what the fragment manager holds. A tap on the bar swaps
 * the visible child with showHideFragment, records the index in the static
 * CURRENT_FRAGMENT_POSITION and posts a MainTabSelectedEvent on the activity-scoped bus. While
 * BaseApplication reports an open exam, only the second tab can be chosen. initView runs from
 * onCreateView, so mBottomBar exists before onActivityCreated uses it.
 */
package com.telvadex.learningshian.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseApplication;
import com.telvadex.learningshian.fragments.bottombar.BottomBar;
import com.telvadex.learningshian.fragments.bottombar.BottomBarTab;
import com.telvadex.learningshian.fragments.event.ChangeTableEvent;
import com.telvadex.learningshian.fragments.event.MainTabSelectedEvent;
import com.telvadex.learningshian.tools.ToastUtils;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends SupportFragment {
    /**
     * These three constants are indexes into mFragments and also bar positions, so they must
     * follow the order of the addItem calls in initView. FORTH is position 2, the third tab.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int FORTH = 2;
    /**
     * Static, so it is shared by every instance and survives this fragment. It holds the last
     * index passed to showHideFragment.
     */
    public static int CURRENT_FRAGMENT_POSITION;

    private SupportFragment[] mFragments = new SupportFragment[3];
    private BottomBar mBottomBar;

    public static MainFragment newInstance() {
        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A MainPageFragment that already exists means the child fragments were restored. Loading
        // new roots would add duplicates, so the existing instances are looked up instead.
        SupportFragment firstFragment = findChildFragment(MainPageFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = MainPageFragment.newInstance();
            mFragments[SECOND] = MemberLearningFragment.newInstance();
            mFragments[FORTH] = PersonalInformationFragment.newInstance();

            // FIRST is shown and the other two are added hidden.
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[FORTH]);
        }else {
            // 这里我们需要拿到mFragments的引用,也可以通过getChildFragmentManager.getFragments()自行进行判断查找(效率更高些),用下面的方法查找更方便些
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findChildFragment(MemberLearningFragment.class);
            mFragments[FORTH] = findChildFragment(PersonalInformationFragment.class);
        }

        // During an open exam the screen opens on the second tab. showHideFragment(show, hide)
        // reveals SECOND and hides FIRST, and the bar is moved to match.
        if (BaseApplication.checkIsInFormExam(getContext())) {
            showHideFragment(mFragments[SECOND],mFragments[FIRST]);
            CURRENT_FRAGMENT_POSITION=SECOND;
            EventBusActivityScope.getDefault(_mActivity).post(new MainTabSelectedEvent(SECOND));
            mBottomBar.setCurrentItem(SECOND);
        }
    }

    @Subscribe
    public void onChangeTableEvent(ChangeTableEvent event) {
        // The event's position must be one of the three bar positions: FIRST, SECOND or FORTH.
        mBottomBar.setCurrentItem(event.getPosition());
    }

    private void initView(View view) {
        // The guard keeps a second onCreateView from registering twice on the activity-scoped bus.
        if (!EventBusActivityScope.getDefault(_mActivity).isRegistered(this)) {
            EventBusActivityScope.getDefault(_mActivity).register(this);
        }
        mBottomBar = view.findViewById(R.id.bottomBar);
        // Insertion order fixes the positions: 0 is 首页, 1 is 学考通 and 2 is 我的, matching the
        // mFragments indexes.
        mBottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.navigatebar_icon1_selected, R.drawable.navigatebar_icon1_default, "首页"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.navigatebar_icon2_selected, R.drawable.navigatebar_icon2_default, "学考通"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.navigatebar_icon4_selected, R.drawable.navigatebar_icon4_default, "我的"));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prevPosition) {

                // The exam state is checked again on each tap, so it can change between taps. Any
                // position except SECOND shows a toast and returns without switching fragments or
                // posting an event.
                if (BaseApplication.checkIsInFormExam(getContext())) {
                    if (position != SECOND) {
                        ToastUtils.show(getContext(),"考试开放期间，功能暂时关闭！");
                        return;
                    }
                    // For example, tapping 学考通 from 首页 gives position 1 and prevPosition 0, so
                    // mFragments[1] is shown and mFragments[0] is hidden.
                    showHideFragment(mFragments[position], mFragments[prevPosition]);
                    CURRENT_FRAGMENT_POSITION=position;
                    EventBusActivityScope.getDefault(_mActivity).post(new MainTabSelectedEvent(position));
                    return;
                }
                // Normal path: the same three steps as the exam path, for any of the three
                // positions.
                showHideFragment(mFragments[position], mFragments[prevPosition]);
                CURRENT_FRAGMENT_POSITION=position;
                EventBusActivityScope.getDefault(_mActivity).post(new MainTabSelectedEvent(position));

            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here ties the subscription to the view. The isRegistered check makes the
        // repeat in onDestroy harmless.
        if (EventBusActivityScope.getDefault(_mActivity).isRegistered(this)) {
            EventBusActivityScope.getDefault(_mActivity).unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers the case where onDestroyView did not unregister. Normally the check finds nothing
        // left to remove.
        if (EventBusActivityScope.getDefault(_mActivity).isRegistered(this)) {
            EventBusActivityScope.getDefault(_mActivity).unregister(this);
        }
    }


}
