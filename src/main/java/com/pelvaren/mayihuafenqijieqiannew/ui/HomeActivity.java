/*
 * Runs the main screen, whose four-tab bottom bar takes its look and content from an ab value the
 * server returns for the stored user id. initViews registers for events and requests getab. The
 * answer, or a fallback of 1 on failure, sets ab, draws the bar with the home tab selected, and
 * builds the fragment helper showing tab 0. Only after that are the tab listeners attached.
 * checkFragment swaps the shown fragment and recolours all four tabs through the set*Bg methods,
 * each of which reads ab. A FinishEvent closes the screen and a ClickEvent switches to tab 1.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.GetABBean;
import com.pelvaren.mayihuafenqijieqiannew.event.ClickEvent;
import com.pelvaren.mayihuafenqijieqiannew.event.FinishEvent;
import com.pelvaren.mayihuafenqijieqiannew.helper.FragmentHelper;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.ui.uibm.CenterBlistFragment;
import com.pelvaren.mayihuafenqijieqiannew.ui.uibm.HomeBFragment;
import com.pelvaren.mayihuafenqijieqiannew.ui.uibm.MyBFragment;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.lin_home)
    LinearLayout linHome;
    @BindView(R.id.lin_category)
    LinearLayout linCategory;
    @BindView(R.id.lin_shopping)
    RelativeLayout linShopping;
    @BindView(R.id.lin_my)
    LinearLayout linMy;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_category)
    ImageView ivCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.tv_my)
    TextView tvMy;

    private FragmentHelper fragmentHelper;
    private long mExitTime;
    private LoginModel loginModel;
    /**
     * 0 selects the "_b" icons, colours and fragment set. Any other value selects the default set.
     * Stays 1 until getab answers, and when it fails.
     */
    private int ab = 1;//控制底部颜色


    @Override
    protected int createLayout() {
        return R.layout.home_activity;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        loginModel = new LoginModel();

        // Fragments and tab listeners are created from the answer; if getab fails, the default set
        // is built as for any ab other than 0.
        addSubscriber(loginModel.getab(SpHelper.getId(HomeActivity.this)), new BaseSubscriber<HttpResult<GetABBean>>() {
            @Override
            protected void onSuccess(HttpResult<GetABBean> data) {

                Log.e("tagggggggggggg", "=====" + data.data.getAb());
                // ab must be stored before initFragments, because getFragments and the set*Bg
                // methods read it to choose their set.
                ab = data.data.getAb();

                // Sets the starting state: the home icon and label are selected and the other
                // three icons are unselected. The other labels keep their colours from the layout.
                if (data.data.getAb() == 0) {
                    ivHome.setImageResource(R.mipmap.homeselect_b);
                    ivCategory.setImageResource(R.mipmap.vip_b);
                    ivShopping.setImageResource(R.mipmap.jt_b);
                    ivMy.setImageResource(R.mipmap.my_b);
                    tvHome.setTextColor(getResources().getColor(R.color.main_color_b));
                } else {
                    ivHome.setImageResource(R.mipmap.homeselect);
                    ivCategory.setImageResource(R.mipmap.vip);
                    ivShopping.setImageResource(R.mipmap.jt);
                    ivMy.setImageResource(R.mipmap.my);
                    tvHome.setTextColor(getResources().getColor(R.color.main_color));
                }
                initFragments();
                // Listeners are attached only after initFragments, so a tap cannot reach
                // checkFragment while fragmentHelper is still null.
                linHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkFragment(0);
                    }
                });
                linCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkFragment(1);
                    }
                });
                linShopping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkFragment(2);
                    }
                });
                linMy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkFragment(3);
                    }
                });
            }

            @Override
            protected void onFail(String msg) {
                // Passes a default result with ab 1 through onSuccess, so a failure goes through
                // the same drawing, fragment and listener setup.
                HttpResult<GetABBean> defaults = new HttpResult<>();
                defaults.data = new GetABBean(1);
                onSuccess(defaults);
            }
        });
    }


    /**
     * Draws the home tab as selected when state is true and as unselected otherwise, using the set
     * chosen by ab. For ab 0 the unselected look is home_b with color_130. For any other ab it is
     * home with c_000.
     */
    public void setHomeMenuBg(boolean state) {
        if (ab == 0) {
            ivHome.setImageResource(state ? R.mipmap.homeselect_b : R.mipmap.home_b);
            tvHome.setTextColor(getResources().getColor(state ? R.color.main_color_b : R.color.color_130));
        } else {
            ivHome.setImageResource(state ? R.mipmap.homeselect : R.mipmap.home);
            tvHome.setTextColor(getResources().getColor(state ? R.color.main_color : R.color.c_000));
        }
    }

    public void setCategoryBg(boolean state) {
        if (ab == 0) {
            ivCategory.setImageResource(state ? R.mipmap.vipselect_b : R.mipmap.vip_b);
            tvCategory.setTextColor(getResources().getColor(state ? R.color.main_color_b : R.color.color_130));
        } else {
            ivCategory.setImageResource(state ? R.mipmap.vipselect : R.mipmap.vip);
            tvCategory.setTextColor(getResources().getColor(state ? R.color.main_color : R.color.c_000));
        }
    }

    public void setShoppingBg(boolean state) {
        if (ab == 0) {
            ivShopping.setImageResource(state ? R.mipmap.jtselect_b : R.mipmap.jt_b);
            tvShopping.setTextColor(getResources().getColor(state ? R.color.main_color_b : R.color.color_130));
        } else {
            // In the default set only the label colour follows state. The icon is not changed here
            // and keeps jt from the starting setup.
            tvShopping.setTextColor(getResources().getColor(state ? R.color.main_color : R.color.c_000));
        }
    }

    public void setMyBg(boolean state) {
        if (ab == 0) {
            ivMy.setImageResource(state ? R.mipmap.myselect_b : R.mipmap.my_b);
            tvMy.setTextColor(getResources().getColor(state ? R.color.main_color_b : R.color.color_130));
        } else {
            ivMy.setImageResource(state ? R.mipmap.myselect : R.mipmap.my);
            tvMy.setTextColor(getResources().getColor(state ? R.color.main_color : R.color.c_000));
        }
    }

    /**
     * Id of the container into which the fragment helper places the fragments.
     */
    public int getReplace() {
        return R.id.fl_replace;
    }

    /**
     * Each call builds new fragment instances. List positions are the tab positions that
     * checkFragment uses, with ZiXunFragment at position 2 in both sets.
     */
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        if (ab == 0)
        {
            list.add(new HomeBFragment());
            list.add(new CenterBlistFragment());
            list.add(new ZiXunFragment());
            list.add(new MyBFragment());
        }else {
            list.add(new HomeFragment());
            list.add(new CenterlistFragment());
            list.add(new ZiXunFragment());
            list.add(new MyFragment());
        }
        return list;
    }

    public FragmentManager getMyFragmentManager() {
        return getSupportFragmentManager();
    }


    @Override
    public void initData() {
        super.initData();

    }

    public void initFragments() {
        // Shows fragment 0 first, which matches the home tab drawn as selected in the getab
        // callback.
        fragmentHelper = FragmentHelper.builder()
                .setFragmentManager(getMyFragmentManager())
                .setFragmentList(getFragments())
                .setReplace(getReplace())
                .setShowIndex(0)
                .build();
    }

    /**
     * fragmentHelper is null until getab answers or fails, so this must not run earlier. A
     * ClickEvent arriving first would hit that null.
     */
    public void checkFragment(int position) {
        fragmentHelper.show(position);
        // Exactly one tab ends up selected. For position 2, only setShoppingBg gets true and the
        // other three are reset to unselected.
        setHomeMenuBg(position == 0);
        setCategoryBg(position == 1);
        setShoppingBg(position == 2);
        setMyBg(position == 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishevent(FinishEvent event) {
        // Closes this screen whenever a FinishEvent is posted. Delivery happens on the main
        // thread.
        this.finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoreClickEvent(ClickEvent message) {
        // Switches to tab 1, the second fragment of the chosen set, and draws that tab as
        // selected.
        checkFragment(1);
    }


}
