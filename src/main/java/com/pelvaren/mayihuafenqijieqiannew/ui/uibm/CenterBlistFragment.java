/*
 * Shows a filterable, paged product list under a header and a grid of top items, loading both
 * through LoginModel. initViews inflates the header, builds both adapters and then requests the
 * menu data. When that succeeds it stores dataList, loads the first list page and wires the three
 * checkboxes, each of which unchecks the other two and opens its own popup. Menu choices arrive as
 * EventBus events on the main thread; each updates value, type or sort, resets page to 1 and
 * reloads. The fields value, type, sort, page, listType and bannerId together form every list
 * request, and page also drives paging.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui.uibm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.adapter.CommonAdapter;
import com.pelvaren.mayihuafenqijieqiannew.adapter.MultiTypeItemAdapter;
import com.pelvaren.mayihuafenqijieqiannew.adapter.ViewHolder;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseFragment;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductListEntity;
import com.pelvaren.mayihuafenqijieqiannew.event.MenuSelectEvent;
import com.pelvaren.mayihuafenqijieqiannew.event.MenuSelectEvent2;
import com.pelvaren.mayihuafenqijieqiannew.event.MenuSelectEvent3;
import com.pelvaren.mayihuafenqijieqiannew.event.SubmitEvent;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginModel;
import com.pelvaren.mayihuafenqijieqiannew.ui.ProductListActivity;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.pelvaren.mayihuafenqijieqiannew.utils.ToastUtil;
import com.pelvaren.mayihuafenqijieqiannew.utils.UniversalItemDecoration;
import com.pelvaren.mayihuafenqijieqiannew.views.ChatMorePopWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CenterBlistFragment extends BaseFragment {
    @BindView(R.id.rcl_center_fragment_top)
    RecyclerView rcl_top;
    @BindView(R.id.rcl_center_fragment_list)
    RecyclerView rcl_list;
    @BindView(R.id.cb_a)
    CheckBox cbA;
    @BindView(R.id.cb_b)
    CheckBox cbB;
    @BindView(R.id.cb_c)
    CheckBox cbC;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.swf_center)
    SwipeRefreshLayout sw_ref;
    /**
     * The header views are inflated in initViews before listAdapter runs, because listAdapter adds
     * headerView to the list adapter.
     */
    private View headerView;
    private View view_ksjdq;
    private LinearLayout ll_type;

    private CommonAdapter<ProductEntity> topadapter;
    private CommonAdapter<ProductEntity> listadapter;
    /**
     * Menu data from getLoanTypes. It stays null until the first successful response, and
     * onRefresh uses that null to decide whether to load the menus or just the list.
     */
    private List<ProductEntity>dataList;

    /**
     * Each popup is created on first use and then reused, one per checkbox.
     */
    private ChatMorePopWindow morePopWindow1;
    private ChatMorePopWindow morePopWindow2;
    private ChatMorePopWindow morePopWindow3;
    private LoginModel loginModel;


    /**
     * Filter state that updateList sends with each request. Nothing in this class changes listType
     * or bannerId, so both stay 0.
     */
    private int type=0;
    private int sort=0;
    private int listType=0;
    private int bannerId=0;
    private int page=1;
    /**
     * Set from each response as dataCount/10 rounded up, so it is only meaningful after the first
     * page has loaded.
     */
    private int totalPage;


    @Override
    public void initViews() {
        super.initViews();
        EventBus.getDefault().register(this);
        //获取头布局
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.centerheardviewb, null);
        view_ksjdq = headerView.findViewById(R.id.view_centerlist_heard_fragment_ksjdq);
        ll_type = headerView.findViewById(R.id.ll_centerlist_heard_fragment_type);
        // Opens ProductListActivity with type, id, listType and bannerId set to 0, a fixed title,
        // and empty dbList, img and url.
        view_ksjdq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("title", "每日下款推荐");
                bundle.putInt("id", 0);
                bundle.putSerializable("dbList", "");
                bundle.putInt("listType", 0);
                bundle.putString("img", "");
                bundle.putString("url", "");
                bundle.putInt("bannerId", 0);
                startActivity(ProductListActivity.class, bundle);
            }
        });
        // Opens ProductListActivity with the same bundle as the header view above.
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("title", "每日下款推荐");
                bundle.putInt("id", 0);
                bundle.putSerializable("dbList", "");
                bundle.putInt("listType", 0);
                bundle.putString("img", "");
                bundle.putString("url", "");
                bundle.putInt("bannerId", 0);
                startActivity(ProductListActivity.class, bundle);
            }
        });
        // Order matters: listAdapter needs headerView from the lines above, and loginModel must
        // exist before loadMenuData uses it.
        topAdapter();
        listAdapter();
        loginModel = new LoginModel();
        loadMenuData();
        sw_ref.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh restarts at page 1, so updateList clears the list instead of
                // appending to it; the menus come first if they never came.
                page=1;
                if (dataList == null) {
                    loadMenuData();
                } else {
                    updateList();
                }
            }
        });
    }

    /**
     * On success, the first list request goes out with whatever page holds, which is 1 at start
     * and after a refresh. Each success re-attaches the checkbox listeners, and the new ones
     * replace the old.
     */
    private void loadMenuData(){
        // The checkbox listeners are attached only after the menu data arrives, so the popups
        // never open with a null dataList. If the request fails, the checkboxes open nothing
        // until a pull to refresh loads the menus.
        addSubscriber(loginModel.getLoanTypes(SpHelper.getId(getContext())), new BaseSubscriber<HttpResult<ProductListEntity>>() {
            @Override
            protected void onSuccess(HttpResult<ProductListEntity> result) {
                dataList = result.data.dataList;
                updateList();
                // Unchecking the other two boxes fires their listeners with checked false, which
                // do nothing, so this causes no loop.
                cbA.setOnCheckedChangeListener((view, checked) -> {
                    if (checked) {
                        cbB.setChecked(false);
                        cbC.setChecked(false);
                        showPopWin(1, dataList);
                    }
                });
                cbB.setOnCheckedChangeListener((view, checked) -> {
                    if (checked) {
                        cbA.setChecked(false);
                        cbC.setChecked(false);
                        showPopWin2(2, dataList);
                    }
                });
                cbC.setOnCheckedChangeListener((view, checked) -> {
                    if (checked) {
                        cbB.setChecked(false);
                        cbA.setChecked(false);
                        showPopWin3(3, dataList);
                    }
                });
            }

            @Override
            protected void onFail(String msg) {
                if(sw_ref.isRefreshing()){
                    sw_ref.setRefreshing(false);
                }
                ToastUtil.showToast(getActivity(), msg);
            }
        });
    }

    /**
     * value starts as "0-0" and changes only through MenuSelectEvent. Results go into listadapter,
     * so listAdapter must have run first.
     */
    private void updateList(){
        // Sends the current filter state and page. Each menu event resets page to 1 first.
        addSubscriber(loginModel.getProductList(SpHelper.getId(getContext()),value,type,sort,page,listType,bannerId), new BaseSubscriber<HttpResult<ProductListEntity>>() {
            @Override
            protected void onSuccess(HttpResult<ProductListEntity> result) {
                // Stops the refresh spinner; onFail stops it too.
                if(sw_ref.isRefreshing()){
                    sw_ref.setRefreshing(false);
                }
                // Assumes 10 items per page. For example, dataCount 25 gives 3 pages and 20 gives 2.
                totalPage=(result.data.dataCount+9)/10;
                // Page 1 replaces the list contents, while later pages append. This is why
                // refreshes and menu changes reset page to 1.
                if(page==1){
                    listadapter.clearn().addAll(result.data.dataList).notifyDataSetChanged();
                }else{
                    listadapter.addAll(result.data.dataList).notifyDataSetChanged();
                }
                // The end-of-list state shows once page reaches totalPage (or an empty list's 0).
                if(page>=totalPage){
                    listadapter.showLoadEndForAll();
                }else{
                    listadapter.showLoadEndForOnce();
                }
            }

            @Override
            protected void onFail(String msg) {
                if(sw_ref.isRefreshing()){
                    sw_ref.setRefreshing(false);
                }
                // A failed load-more gives its page back, so the next scroll asks for it again.
                if(page>1){
                    page--;
                    listadapter.showLoadEndForOnce();
                }
                ToastUtil.showToast(getActivity(), msg);
            }
        });
    }

    @Override
    protected int createLayout() {
        return R.layout.center_b_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViews, so menu events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置热门菜单
     * @param adapter
     */
    public void setTopAdapter(CommonAdapter<ProductEntity> adapter) {
        // Four columns per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        rcl_top.setLayoutManager(manager);
        rcl_top.setAdapter(adapter);
        this.topadapter = adapter;
    }

    /**
     * 设置热门列表
     * @param adapter
     */
    public void setListAdapter(CommonAdapter<ProductEntity> adapter) {
        rcl_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every row, the last one included, gets a bottom gap of 10 drawn in bgcolor.
        rcl_list.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                if (position == adapter.getItemCount() - 1) {
                    //底部
                    decoration.bottom = 10;
                    decoration.decorationColor = getResources().getColor(R.color.bgcolor);
                } else {
                    decoration.bottom = 10;
                    decoration.decorationColor = getResources().getColor(R.color.bgcolor);
                }
                return decoration;
            }
        });
        rcl_list.setAdapter(adapter);
        this.listadapter = adapter;
        // Scrolling to the end increments page and requests the next page. updateList then appends
        // because page is above 1.
        adapter.setOnLoadMoreListener(new MultiTypeItemAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before the request; a failed request rolls it back.
                page++;
                updateList();
            }
        });
    }

    /**
     * Each top item shows its name and image. A click opens ProductListActivity with the same
     * fixed bundle as the header, except that bannerId is not put.
     */
    public void topAdapter(){
        topadapter = new CommonAdapter<ProductEntity>(R.layout.item_top_centerlist) {
            @Override
            public void convert(ViewHolder holder, ProductEntity dataBean, int position) {
                holder.setText(R.id.tv_centeritemtop_name, dataBean.name);
                Glide.with(getActivity()).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_centeritemtop_icon));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putString("title", "每日下款推荐");
                        bundle.putInt("id", 0);
                        bundle.putSerializable("dbList", "");
                        bundle.putInt("listType", 0);
                        bundle.putString("img", "");
                        bundle.putString("url", "");
                        startActivity(ProductListActivity.class, bundle);
                    }
                });
            }
        };
        setTopAdapter(topadapter);
    }

    /**
     * Each row shows the name, the top amount, a term range, a rate label with the minimum rate,
     * and the applicant count.
     */
    public void listAdapter(){
        listadapter = new CommonAdapter<ProductEntity>(R.layout.item_remen_b_home) {
            @Override
            public void convert(ViewHolder holder, ProductEntity dataBean, int position) {
                holder.setText(R.id.tv_item_remen_home_name, dataBean.name);
                holder.setText(R.id.tv_item_remen_home_money, "￥" + String.valueOf(dataBean.moneyMax));
                String min;
                // Terms over 30 days are shown as whole months using integer division: dayMin 45
                // gives "1月", while 30 stays "30天".
                if (dataBean.dayMin > 30) {
                    min = (dataBean.dayMin / 30) + "月";

                } else {
                    min = dataBean.dayMin + "天";
                }

                String max;
                if (dataBean.dayMax > 30) {
                    max = (dataBean.dayMax / 30) + "月";
                } else {
                    max = dataBean.dayMax + "天";
                }

                holder.setText(R.id.tv_item_remen_home_qixian, min + "-" + max);
                // A rateType of 1 selects the daily label. Any other value selects the monthly
                // label.
                holder.setText(R.id.tv_item_remen_home_lilvtype, (dataBean.rateType == 1 ? "日利率 " : "月利率 "));
                holder.setText(R.id.tv_item_remen_home_lilv, dataBean.rateMin + "%");
                holder.setText(R.id.tv_item_remen_home_renshu, dataBean.loanNum + "人已成功申请");
                Glide.with(getActivity()).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_item_remen_home_logo));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click only posts a SubmitEvent carrying productId, url and name, and
                        // leaves the handling to whatever subscribes to it.
                        EventBus.getDefault().post(new SubmitEvent(dataBean.productId, dataBean.url, dataBean.name));
                    }
                });
            }
        };
        // The header is added before the adapter is attached, so it is in place from the first
        // layout pass.
        listadapter.addHeaderView(headerView);
        setListAdapter(listadapter);
    }

    /**
     * Shows the popup anchored to line and passes it the from number and the menu list. The
     * dismiss listener unchecks cbA, so the next tap checks it again and reopens the popup.
     */
    private void showPopWin(int from, List<ProductEntity> dataList) {
        if (morePopWindow1 == null) {
            morePopWindow1 = new ChatMorePopWindow(getContext());
        }
        morePopWindow1.showWindow(line, from, dataList);
        morePopWindow1.setOnDismissListener(() -> cbA.setChecked(false));//设置悬浮窗口消失事件
    }

    /**
     * Same as showPopWin, but for the second popup, which unchecks cbB on dismiss.
     */
    private void showPopWin2(int from, List<ProductEntity> dataList) {
        if (morePopWindow2 == null) {
            morePopWindow2 = new ChatMorePopWindow(getContext());
        }
        morePopWindow2.showWindow(line, from, dataList);
        morePopWindow2.setOnDismissListener(() -> cbB.setChecked(false));//设置悬浮窗口消失事件
    }

    /**
     * Same pattern for the third popup, which unchecks cbC on dismiss.
     */
    private void showPopWin3(int from, List<ProductEntity> dataList) {
        if (morePopWindow3 == null) {
            morePopWindow3 = new ChatMorePopWindow(getContext());
        }
        morePopWindow3.showWindow(line, from, dataList);
        morePopWindow3.setOnDismissListener(() -> cbC.setChecked(false));//设置悬浮窗口消失事件
    }

    /**
     * Sent as the first filter until a MenuSelectEvent replaces it with that event's title.
     */
    private String value = "0-0";
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuEvent(MenuSelectEvent event) {
        // Only cbA's text and the value filter change; type and sort keep theirs, page restarts at 1.
        if (event != null) {
            cbA.setText(event.title);
            value = event.title;
            page = 1;
            updateList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuEvent2(MenuSelectEvent2 event) {
        // The entity's typeId becomes the type filter and its name becomes cbB's label. value and
        // sort keep their current settings.
        if (event != null) {
            ProductEntity entity = event.entity;
            type = entity.typeId;
            cbB.setText(entity.name);
            page = 1;
            updateList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuEvent3(MenuSelectEvent3 event) {
        if (event != null) {
            // Takes the sort from the event and shows its title on cbC. value and type keep their
            // current settings.
            sort = event.sort;
            cbC.setText(event.title);
            page = 1;
            updateList();
        }
    }
}
