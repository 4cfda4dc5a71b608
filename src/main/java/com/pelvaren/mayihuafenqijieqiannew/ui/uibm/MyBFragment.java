/*
 * Shows a profile-style screen: the stored user name, up to five products fetched from the server,
 * and a set of tappable rows that open other screens, web pages or an external chat app. initViews
 * builds the adapter (which also sets up the RecyclerView), creates the LoginModel and starts the
 * first request. Swipe-to-refresh and load-more both go back through updateList, which reads the
 * shared page counter and writes totalPage. Tapping a product does not navigate here; it posts a
 * SubmitEvent on the default EventBus.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui.uibm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.adapter.CommonAdapter;
import com.pelvaren.mayihuafenqijieqiannew.adapter.MultiTypeItemAdapter;
import com.pelvaren.mayihuafenqijieqiannew.adapter.ViewHolder;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseFragment;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductListEntity;
import com.pelvaren.mayihuafenqijieqiannew.event.SubmitEvent;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.Constant;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.ui.FeedbackActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.GuanYuActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginModel;
import com.pelvaren.mayihuafenqijieqiannew.ui.MessageActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MyInfoActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MyOrderActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.SettingActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.WebViewActivity;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.pelvaren.mayihuafenqijieqiannew.utils.ToastUtil;
import com.pelvaren.mayihuafenqijieqiannew.utils.UniversalItemDecoration;
import com.pelvaren.mayihuafenqijieqiannew.views.NormalTextView;

import org.greenrobot.eventbus.EventBus;

public class MyBFragment extends BaseFragment {
   /**
    * MyBFragment_ViewBinding assigns these from the inflated layout and sets them back to null in
    * its unbind, which is why they are package-visible rather than private.
    */
   @BindView(R.id.tv_my_chenggong) TextView tv_chenggong;
     @BindView(R.id.tv_my_name) NormalTextView tv_name;
    @BindView(R.id.rcl_my_fragment_list) RecyclerView rcl_list;
    /**
     * listAdapter creates this and setListAdapter stores it again; updateList's callbacks and the
     * load-more listener both reach the list through this field.
     */
    private CommonAdapter<ProductEntity> listadapter;
    @BindView(R.id.swf_my) SwipeRefreshLayout sw_ref;

    private LoginModel loginModel;
    /**
     * These filter and sort arguments go unchanged to getProductList on every request, since
     * nothing in this class reassigns them.
     */
    private String value = "0-0";
    private int type = 0;
    private int sort = 0;
    private int listType = 0;
    private int bannerId = 0;
    /**
     * Pages start at 1; load-more increments it up to totalPage and refresh resets it.
     */
    private int page = 1;
    /**
     * Page count from the last successful response, and 0 until one arrives, so a load-more before
     * the first answer stops at once because page 1 >= 0.
     */
    private int totalPage;

    @Override
    protected int createLayout() {
        return R.layout.my_b_fragment;
    }

    @Override
    public void initViews() {
        // The adapter must exist before updateList because its callbacks write to listadapter, and
        // loginModel must exist before updateList calls it; the name is read from SpHelper only
        // here.
        super.initViews();
        tv_name.setText(SpHelper.getName(getContext()));
        listAdapter();
        loginModel = new LoginModel();
        updateList();
        sw_ref.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so later load-mores count from the start again; the
                // old rows stay until a successful answer clears and refills the adapter.
                page = 1;
                updateList();
            }
        });

    }

    @OnClick({R.id.iv_my_setting,R.id.ll_home_jkjl,R.id.ll_home_write,R.id.ll_my_tousu,R.id.tv_my_lxkf,R.id.tv_my_yszc,R.id.tv_my_bangzhu,R.id.ll_my_guanyu,R.id.ll_home_xyed,R.id.ll_home_lxkf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_home_jkjl:
                startActivity(MyOrderActivity.class);
                break;
            case R.id.ll_home_write:
                Intent intent = new Intent(getActivity(),MyInfoActivity.class);
                intent.putExtra("title","编辑资料");
                startActivity(intent);
                break;
            case R.id.ll_my_tousu:
                Bundle bundle = new Bundle();
                // The web pages all open WebViewActivity and differ only in the url and title put
                // in the Bundle; this one appends the app id from Constant as a query parameter.
                bundle.putString("url", "http://kf.example/?app=" + Constant.APP_ID);
                bundle.putString("title", "投诉中心");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_my_lxkf:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.tv_my_yszc:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", "http://privacy.example/xy/yszc.html");
                bundle2.putString("title", "隐私政策");
                startActivity(WebViewActivity.class, bundle2);
                break;
            case R.id.tv_my_bangzhu:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "https://help.example/html/question.html?app=3");
                bundle1.putString("title", "帮助中心");
                startActivity(WebViewActivity.class, bundle1);
                break;
            case R.id.ll_my_guanyu:
                startActivity(GuanYuActivity.class);
                break;
            case R.id.ll_home_xyed:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.ll_home_lxkf:
                // opens a QQ chat with customer service
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                // startActivity throws ActivityNotFoundException when no installed app handles
                // this custom scheme; catching it turns that into a toast instead of a crash.
                try {
                    startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast(getActivity(), "请先安装QQ");
                }
                break;
        }
    }

    /**
     * Requests one page of products for the stored user id, using the current filter fields and
     * page, and passes the result to addSubscriber with a callback. The same callbacks run for the
     * first load, a refresh or a load-more, and can tell these apart only through page.
     */
    private void updateList() {
        addSubscriber(loginModel.getProductList(SpHelper.getId(getContext()), value, type, sort, page, listType,bannerId), new BaseSubscriber<HttpResult<ProductListEntity>>() {
            @Override
            protected void onFail(String error) {
                if (sw_ref.isRefreshing()) {
                    sw_ref.setRefreshing(false);
                }
                // A failed load-more gives its page back.
                if (page > 1) {
                    page--;
                    listadapter.showLoadEndForOnce();
                }
                ToastUtil.showToast(getActivity(), error);
            }

            @Override
            protected void onSuccess(HttpResult<ProductListEntity> data) {
                // The spinner is stopped on every answer.
                if (sw_ref.isRefreshing()) {
                    sw_ref.setRefreshing(false);
                }
                // The heading number is capped at five: 8 items give TOP5, 3 items give TOP3, and
                // an empty list gives TOP0; dataList must be non-null or this line throws.
                tv_chenggong.setText(data.data.dataList.size()>5?"- 成功率TOP5 -":"- 成功率TOP"+data.data.dataList.size()+" -");
                // subList(0, 5) is a view over the response list rather than a copy, and the
                // clear, addAll and notifyDataSetChanged calls are chained on the adapter.
                listadapter.clearn().addAll(data.data.dataList.size()>5?data.data.dataList.subList(0,5):data.data.dataList).notifyDataSetChanged();
                // Pages count 10 items; no load-more starts past the last one.
                totalPage = (data.data.dataCount + 9) / 10;
            }
        });
    }

    /**
     * Installs a vertical LinearLayoutManager, a spacing decoration and the adapter, then stores
     * the adapter and registers load-more on it; each call adds one more decoration, and
     * RecyclerView sums the offsets of all its decorations.
     */
    public  void  setListAdapter(CommonAdapter<ProductEntity> adapter){
        rcl_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcl_list.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // Every row, the last one included, gets a white bottom gap of 10.
                ColorDecoration decoration = new ColorDecoration();
                if (position == adapter.getItemCount() - 1) {
                    decoration.bottom = 10;
                    decoration.decorationColor = getResources().getColor(R.color.white);
                } else {
                    decoration.bottom = 10;
                    decoration.decorationColor = getResources().getColor(R.color.white);
                }
                return decoration;
            }
        });
        rcl_list.setAdapter(adapter);
        listadapter = adapter;
        listadapter.setOnLoadMoreListener(new MultiTypeItemAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, so the first load-more asks for page 2;
                // the result still replaces the list and is trimmed to five items. Past the last
                // page the list is complete.
                if (page >= totalPage) {
                    listadapter.showLoadEndForAll();
                    return;
                }
                page++;
                updateList();
            }
        });
    }

    /**
     * Builds the adapter for item_my_list and hands it to setListAdapter, which stores the same
     * object in listadapter.
     */
    public void listAdapter(){
        listadapter = new CommonAdapter<ProductEntity>(R.layout.item_my_list) {
            @Override
            public void convert(ViewHolder holder, ProductEntity dataBean, int position) {
                // Each row shows the name, a fixed text followed by moneyMax, and the icon Glide
                // loads from imgUrl. The click listener is set each time convert runs, replacing
                // the one left by the item that the recycled view showed before.
                holder.setText(R.id.tv_item_my_name, dataBean.name);
                holder.setText(R.id.tv_item_my_jieshao,"新用户可借，最高额度"+dataBean.moneyMax);
                Glide.with(MyBFragment.this.getActivity()).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_item_my_icon));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is only announced on the default EventBus, so whichever
                        // subscriber is registered for SubmitEvent decides what follows.
                        EventBus.getDefault().post(new SubmitEvent(dataBean.productId, dataBean.url, dataBean.name));
                    }
                });
            }
        };
        setListAdapter(listadapter);
    }
}
