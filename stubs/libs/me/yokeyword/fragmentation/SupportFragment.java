// Stand-in for Fragmentation (me.yokeyword.fragmentation), written for this project.
// A support Fragment with _mActivity, child root fragments shown / hidden in one container (tagged with their
// class name, committed at once), and onLazyInitView(): called once per view, the first time the fragment is
// visible (after onActivityCreated when not hidden, else at the first onHiddenChanged(false) after it).
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;
    private boolean mActivityCreated, mLazyInitDone;
    private Bundle mSavedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivityCreated = true;
        mSavedState = savedInstanceState;
        if (!isHidden()) lazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mActivityCreated) lazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mActivityCreated = false;
        mLazyInitDone = false;
    }

    private void lazyInit() {
        if (mLazyInitDone) return;
        mLazyInitDone = true;
        onLazyInitView(mSavedState);
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) ft.hide(f);
        }
        ft.commitNowAllowingStateLoss();
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Fragment show = (Fragment) showFragment, hide = (Fragment) hideFragment;
        if (show == hide) return;
        FragmentTransaction ft = show.getFragmentManager().beginTransaction().show(show);
        // A null hideFragment only shows the other fragment here, whereas Fragmentation then hides
        // every other fragment of that manager.
        if (hide != null) ft.hide(hide);
        ft.commitNowAllowingStateLoss();
    }
}
