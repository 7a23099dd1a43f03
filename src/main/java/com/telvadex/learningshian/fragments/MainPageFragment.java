/*
 * The home tab. initView fills an auto-cycling banner with five drawable resource ids and sets a
 * ViewPager that holds a single CommonLearningFragment. Nine clickable entries, wired by
 * MainPageFragment_ViewBinding, reach onIntentSt, which starts a list activity with title and type
 * extras chosen by the clicked view's id. onTabSelectedEvent receives MainTabSelectedEvent and
 * acts only when the home tab is selected.
 */
package com.telvadex.learningshian.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.activitys.info.HomeWebListActivity;
import com.telvadex.learningshian.activitys.info.HomeWebPdfListActivity;
import com.telvadex.learningshian.base.BaseApplication;
import com.telvadex.learningshian.fragments.base.BaseMainChildFragment;
import com.telvadex.learningshian.fragments.event.MainTabSelectedEvent;
import com.telvadex.learningshian.fragments.thematicEducation.CommonLearningFragment;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MainPageFragment extends BaseMainChildFragment {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;

    /**
     * A raw List of Integer drawable resource ids. BannerViewHolder receives each element as an
     * Integer.
     */
    private List banner_list;

    /**
     * fragment初始化工作
     *
     */
    public static MainPageFragment newInstance() {

        Bundle bundle = new Bundle();

        MainPageFragment fragment = new MainPageFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mainpage;
    }

    @Override
    protected void onResumeAction() {
    }

    @Override
    protected void initView() {
        // A new list is built on each initView call, so the banner never gets duplicate pages.
        banner_list = new ArrayList();
        banner_list.add(R.mipmap.banner);
        banner_list.add(R.mipmap.banner2);
        banner_list.add(R.mipmap.banner3);
        banner_list.add(R.mipmap.banner4);
        banner_list.add(R.mipmap.banner5);

        // The child fragment manager is used because the page lives inside this fragment.
        mViewPager.setAdapter( new ViewPagerAdapter(getChildFragmentManager()));

        // Each banner page gets a fresh BannerViewHolder from the creator.
        mMZBanner.setPages(banner_list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        // Started once its pages are set: before that there is nothing to cycle.
        mMZBanner.start();

    }

    /**
     * Holds the single ImageView found in createView. onBind relies on createView having run first
     * on the same holder, since mImageView is null until then.
     */
    public static class BannerViewHolder implements MZViewHolder<Integer> {
        private ImageView mImageView;
        @Override
        public View createView(Context context) {
            // 加载轮播图单项的布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Integer data) {
            // data is one of the drawable ids from banner_list, for example R.mipmap.banner for
            // the first page.
            mImageView.setImageResource(data);
        }
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the fragment manager and calls
     * getItem only when none exists yet for a position.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new instance is returned on each call. Reuse comes from the adapter's fragment
            // manager, not from here.
            return CommonLearningFragment.newInstance();
        }

        @Override
        public int getCount() {
            // One page, so the pager never scrolls.
            return 1;
        }
    }
    /**
     * Each of the nine entries maps to a title and a type string. Entries 2 to 8 open
     * HomeWebListActivity with types "1" to "7". Entry 1 opens HomeWebPdfListActivity and entry 9
     * opens HomeWebListActivity, both with type "0".
     */
    @OnClick({R.id.home_ly_1,R.id.home_ly_2,R.id.home_ly_3,R.id.home_ly_4,R.id.home_ly_5,R.id.home_ly_6,R.id.home_ly_7,R.id.home_ly_8,R.id.home_ly_9})
    public void onIntentSt(View view){
        // Shared by entries 2 to 8. Entries 1 and 9 build their own intents, so this one goes
        // unused for those clicks.
        Intent intent = new Intent(getContext(),HomeWebListActivity.class);
        switch (view.getId()) {
            case R.id.home_ly_1:
                //学时任务
                Intent pdfIntent = new Intent(getContext(),HomeWebPdfListActivity.class);
                pdfIntent.putExtra("title","学时任务");
                pdfIntent.putExtra("type","0");
                startActivity(pdfIntent);
                break;
            case R.id.home_ly_2:
                //行业管理
                intent.putExtra("title","行业管理");
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.home_ly_3:
                //政策解读
                intent.putExtra("title","政策解读");
                intent.putExtra("type","2");
                startActivity(intent);
                break;
            case R.id.home_ly_4:
                //案例剖析
                intent.putExtra("title","案例剖析");
                intent.putExtra("type","3");
                startActivity(intent);
                break;
            case R.id.home_ly_5:
                //监管动态
                intent.putExtra("title","监管动态");
                intent.putExtra("type","4");
                startActivity(intent);
                break;
            case R.id.home_ly_6:
                //最新通知
                intent.putExtra("title","最新通知");
                intent.putExtra("type","5");
                startActivity(intent);
                break;
            case R.id.home_ly_7:
                //法律法规
                intent.putExtra("title","法律法规");
                intent.putExtra("type","6");
                startActivity(intent);
                break;
            case R.id.home_ly_8:
                //食安知识
                intent.putExtra("title","食安知识");
                intent.putExtra("type","7");
                startActivity(intent);
                break;
            case R.id.home_ly_9:
                //首页推荐
				Intent recommend = new Intent(getContext(), HomeWebListActivity.class);
				recommend.putExtra("title","推荐看点");
				recommend.putExtra("type","0");
                startActivity(recommend);

                break;
        }
    }

    @Subscribe
    public void onTabSelectedEvent(final MainTabSelectedEvent event) {
        // Only FIRST is handled and other positions are ignored. The call's result is not used
        // here.
        switch (event.position) {
            case MainFragment.FIRST:
                BaseApplication.checkIsInFormExamWithoutToast(getContext());
                break;
        }
    }
}
