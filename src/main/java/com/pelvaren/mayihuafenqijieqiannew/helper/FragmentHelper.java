/*
 * Switches which fragment from a fixed list is visible in one container, set up through the fluent
 * Builder. In plain mode every fragment is added at construction, and show() only hides the
 * current one and shows the target. In back-stack mode only the starting fragment is added, each
 * show() commits a back-stack transaction, and popBackStack() undoes the newest one while
 * shownBefore supplies the position to restore. Every transaction uses commitAllowingStateLoss, so
 * it can commit after state is saved, but that change may be lost on restore.
 */
package com.pelvaren.mayihuafenqijieqiannew.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.utils.Preconditions;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The constructor runs initialize() at once, so build() commits transactions immediately and the
 * manager, list and container id must already be set.
 */
public final class FragmentHelper {
    private final Builder builder;
    private int lastPosition;
    /**
     * Back-stack mode: the position shown before each show() still on the back stack, newest first.
     */
    private final Deque<Integer> shownBefore = new ArrayDeque<>();

    private FragmentHelper(Builder builder) {
        this.builder = builder;
        initialize();
    }

    private void initialize() {
        List<Fragment> fragmentList = builder.getFragmentList();
        int size = fragmentList.size();
        // the initially shown fragment is the current position
        lastPosition = builder.getShowIndex();
        // Back-stack mode adds only the starting fragment and puts even that add on the back
        // stack. This first entry is what the default exitBackStackEntryCount of 1 treats as the
        // floor.
        if (builder.isAddToBackStack()) {
            Fragment fragment = fragmentList.get(builder.getShowIndex());
            builder.getFragmentManager().beginTransaction().add(builder.getReplace(), fragment).addToBackStack(builder.getBackStackName()).commitAllowingStateLoss();
        } else {
            // Plain mode commits one transaction per fragment, so with three fragments and
            // showIndex 1 the container gets add-and-hide 0, add-and-show 1, then add-and-hide 2.
            for (int i = 0; i < size; i++) {
                FragmentTransaction ft = builder.getFragmentManager().beginTransaction();
                if (i == builder.getShowIndex()) {
                    ft.add(builder.getReplace(), fragmentList.get(i)).show(fragmentList.get(i)).commitAllowingStateLoss();
                } else {
                    ft.add(builder.getReplace(), fragmentList.get(i)).hide(fragmentList.get(i)).commitAllowingStateLoss();
                }
            }
        }
    }
    //true 是消费了返回事件 false是假如没有fragment也没消费
    public boolean popBackStack() {
        // Plain mode never pushes back-stack entries, so the back press is left to the caller.
        if (!builder.isAddToBackStack()) {
            return false;
        }else if(builder.getFragmentManager().getBackStackEntryCount()==builder.getExitBackStackEntryCount()){
            return false;
        }else {
            // FragmentManager.popBackStack only enqueues the pop, so the fragments change on a
            // later pass while lastPosition is corrected now.
            builder.getFragmentManager().popBackStack();
            // The popped entry is the newest show(); the position it replaced is visible again.
            lastPosition = shownBefore.isEmpty() ? lastPosition : shownBefore.pop();
            return true;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show(int position) {
        // Re-showing the visible index returns early, so no empty back-stack entry or animation is
        // produced.
        if (position == lastPosition) {
            return;
        }
        if (builder.isAddToBackStack()) {
            FragmentTransaction fragmentTransaction = builder.getFragmentManager().beginTransaction();
            // A higher target index slides the new fragment in from the right and the old one out
            // to the left, and a lower index mirrors this. The pop animations stay fixed whatever
            // the direction.
            if (builder.isNeedAnimation()) {
                fragmentTransaction.setCustomAnimations(position > lastPosition ? R.anim.jxgoo_slide_right_in : R.anim.jxgoo_slide_left_in
                        , position > lastPosition ? R.anim.jxgoo_slide_left_out : R.anim.jxgoo_slide_right_out
                        , R.anim.jxgoo_slide_left_in, R.anim.jxgoo_slide_right_out);
            }
            // A fragment already in the container (shown earlier) is shown again, not added twice.
            Fragment fragment = builder.getFragmentList().get(position);
            // Hide and show-or-add share one transaction, so a pop reverses both together.
            fragmentTransaction.hide(builder.getFragmentList().get(lastPosition));
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(builder.getReplace(), fragment);
            }
            fragmentTransaction.addToBackStack(builder.getBackStackName()).commitAllowingStateLoss();
            // Makes one push per back-stack entry created here. Showing 0, then 2, then 1 pushes 0
            // then 2, and two pops restore lastPosition to 2, then 0.
            shownBefore.push(lastPosition);
        } else {
            // Both fragments were already added in initialize(), so only visibility changes and
            // nothing is recorded for back navigation.
            FragmentTransaction fragmentTransaction = builder.getFragmentManager().beginTransaction();
            if (builder.isNeedAnimation()) {
                fragmentTransaction.setCustomAnimations(position > lastPosition ? R.anim.jxgoo_slide_right_in : R.anim.jxgoo_slide_left_in
                        , position > lastPosition ? R.anim.jxgoo_slide_left_out : R.anim.jxgoo_slide_right_out);
            }
            fragmentTransaction.hide(builder.getFragmentList().get(lastPosition)).show(builder.getFragmentList()
                    .get(position)).commitAllowingStateLoss();
        }
        // Set in both modes after the commit call, so the next show() hides the correct fragment.
        lastPosition = position;
    }

    public static final class Builder {
        private FragmentManager fragmentManager;
        private List<Fragment> fragmentList;
        private int replace;
        /**
         * Read by initialize() with no range check, and List.get throws IndexOutOfBoundsException
         * if the value is outside the list.
         */
        private int showIndex;
        private boolean isNeedAnimation = true;
        private boolean isAddToBackStack;
        private String backStackName;
        private int exitBackStackEntryCount=1;

        public Builder setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = Preconditions.checkNotNull(fragmentManager);
            return this;
        }

        public Builder setFragmentList(List<Fragment> fragmentList) {
            this.fragmentList = Preconditions.checkNotNull(fragmentList);
            return this;
        }

        public Builder setReplace(int replace) {
            this.replace = replace;
            return this;
        }

        public Builder setShowIndex(int showIndex) {
            this.showIndex = showIndex;
            return this;
        }

        public Builder setNeedAnimation(boolean needAnimation) {
            this.isNeedAnimation = needAnimation;
            return this;
        }

        public Builder setAddToBackStack(boolean addToBackStack) {
            isAddToBackStack = addToBackStack;
            return this;
        }

        public Builder setBackStackName(String backStackName) {
            this.backStackName = backStackName;
            return this;
        }

        public Builder setExitBackStackEntryCount(int exitBackStackEntryCount){
            this.exitBackStackEntryCount=exitBackStackEntryCount;
            return this;
        }

        public int getExitBackStackEntryCount(){
            return exitBackStackEntryCount;
        }
        public boolean isAddToBackStack() {
            return isAddToBackStack;
        }

        public String getBackStackName() {
            return backStackName;
        }

        public FragmentManager getFragmentManager() {
            return fragmentManager;
        }

        public List<Fragment> getFragmentList() {
            return fragmentList;
        }

        public int getReplace() {
            return replace;
        }

        public int getShowIndex() {
            return showIndex;
        }

        public boolean isNeedAnimation() {
            return isNeedAnimation;
        }

        /**
         * Building commits transactions right away, so call it only once the FragmentManager can
         * accept commits.
         */
        public FragmentHelper build() {
            return new FragmentHelper(this);
        }
    }
}
