/*
 * Shows a paged list of products under a header row and a four-column top grid, with three
 * checkbox menus that filter the list. On start it calls getab: a result of 0 loads the menu data
 * and then page 1 of the product list, while any other result replaces the list with one product
 * built in code. Menu choices arrive as EventBus events that set the shared filter fields (value,
 * type, sort) and reload from page 1. Load-more raises page and appends, and pull-to-refresh
 * repeats the getab check. The fragment registers with EventBus in initViews and unregisters in
 * onDestroy.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.pelvaren.mayihuafenqijieqiannew.entity.GetABBean;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductListEntity;
import com.pelvaren.mayihuafenqijieqiannew.event.MenuSelectEvent;
import com.pelvaren.mayihuafenqijieqiannew.event.MenuSelectEvent2;
import com.pelvaren.mayihuafenqijieqiannew.event.MenuSelectEvent3;
import com.pelvaren.mayihuafenqijieqiannew.event.SubmitEvent;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.pelvaren.mayihuafenqijieqiannew.utils.ToastUtil;
import com.pelvaren.mayihuafenqijieqiannew.utils.UniversalItemDecoration;
import com.pelvaren.mayihuafenqijieqiannew.views.ChatMorePopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields marked with BindView are filled by ButterKnife when the layout is bound, so they can be
 * used only after that binding has run.
 */
public class CenterlistFragment extends BaseFragment {

    @BindView(R.id.swf_center)
    SwipeRefreshLayout sw_ref;

    @BindView(R.id.rcl_center_fragment_top)
    RecyclerView rcl_top;

    @BindView(R.id.rcl_center_fragment_list)
    RecyclerView rcl_list;
    @BindView(R.id.rb_center_fragment_1)
    RadioButton rbCenterFragment1;
    @BindView(R.id.rb_center_fragment_2)
    RadioButton rbCenterFragment2;
    @BindView(R.id.rb_center_fragment_3)
    RadioButton rbCenterFragment3;
    @BindView(R.id.rb_center_fragment_4)
    RadioButton rbCenterFragment4;
    @BindView(R.id.rg_center_framgent)
    RadioGroup rgCenterFramgent;

    /**
     * The top adapter feeds the four-column grid. The list adapter holds the header view as well
     * as the products, and its load-more listener drives paging.
     */
    private CommonAdapter<ProductEntity> topadapter;
    private CommonAdapter<ProductEntity> listadapter;

    /**
     * These views come from headerView, not from the fragment layout, so they are looked up by
     * hand in initViews instead of bound with BindView.
     */
    private LinearLayout ll_type;
    private RelativeLayout rl_type;
    private ImageView iv_message;
    private LinearLayout ll_1, ll_2, ll_3;
    private TextView tv_1, tv_2, tv_3;
    private View view_1, view_2, view_3;
    private View headerView;
    @BindView(R.id.cb_a)
    CheckBox cbA;
    @BindView(R.id.cb_b)
    CheckBox cbB;
    @BindView(R.id.cb_c)
    CheckBox cbC;
    @BindView(R.id.line)
    View line;
    /**
     * There is one popup per checkbox. Each is created on first open and reused after that.
     */
    private ChatMorePopWindow morePopWindow1;
    private ChatMorePopWindow morePopWindow2;
    private ChatMorePopWindow morePopWindow3;
    /**
     * These filters go with every getProductList call. value holds the title chosen in the first
     * menu and starts as "0-0", type is the typeId from the second menu, and sort comes from the
     * third. listType and bannerId are never changed in this class, so they always go out as 0.
     */
    private String value = "0-0";
    private int type = 0;
    private int sort = 0;
    private int listType = 0;
    private int bannerId = 0;
    /**
     * This holds the menu data from getLoanTypes and stays null until that call succeeds. The
     * refresh handler checks for null to decide whether the menus still need loading.
     */
    private List<ProductEntity> dataList;
    /**
     * page starts at 1 and is reset to 1 on every refresh or filter change. totalPage is worked
     * out again from dataCount on each successful list answer.
     */
    private int page = 1;
    private LoginModel loginModel;
    private int totalPage;

    @Override
    protected int createLayout() {
        return R.layout.center_fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        EventBus.getDefault().register(this);
        // The header is inflated with no parent; listAdapter adds it to the product list.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.centerheardview, null);
        ll_type = headerView.findViewById(R.id.ll_centerlist_heard_fragment_type);
        rl_type = headerView.findViewById(R.id.rl_centerlist_heard_fragment_type);
        iv_message = headerView.findViewById(R.id.iv_center_heard_message);
        ll_1 = headerView.findViewById(R.id.ll_center_heard_1);
        ll_2 = headerView.findViewById(R.id.ll_center_heard_2);
        ll_3 = headerView.findViewById(R.id.ll_center_heard_3);
        tv_1 = headerView.findViewById(R.id.tv_center_heard_1);
        tv_2 = headerView.findViewById(R.id.tv_center_heard_2);
        tv_3 = headerView.findViewById(R.id.tv_center_heard_3);
        view_1 = headerView.findViewById(R.id.view_center_heard_1);
        view_2 = headerView.findViewById(R.id.view_center_heard_2);
        view_3 = headerView.findViewById(R.id.view_center_heard_3);
        // The three header tabs change only their own look. The tapped tab becomes bold at size 15
        // with its underline visible, and the other two become normal at size 11 with the
        // underline invisible. No request or filter changes.
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_1.setTextSize(15);
                view_1.setVisibility(View.VISIBLE);
                tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_2.setTextSize(11);
                view_2.setVisibility(View.INVISIBLE);
                tv_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_3.setTextSize(11);
                view_3.setVisibility(View.INVISIBLE);
            }
        });
        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_1.setTextSize(11);
                view_1.setVisibility(View.INVISIBLE);
                tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_2.setTextSize(15);
                view_2.setVisibility(View.VISIBLE);
                tv_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_3.setTextSize(11);
                view_3.setVisibility(View.INVISIBLE);
            }
        });
        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_1.setTextSize(11);
                view_1.setVisibility(View.INVISIBLE);
                tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_2.setTextSize(11);
                view_2.setVisibility(View.INVISIBLE);
                tv_3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_3.setTextSize(15);
                view_3.setVisibility(View.VISIBLE);
            }
        });
        // The row and the block both open ProductListActivity with the same fixed bundle: type,
        // id, listType and bannerId all 0, and empty image and url.
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bd = new Bundle();
                bd.putInt("type", 0);
                bd.putString("title", "每日下款推荐");
                bd.putInt("id", 0);
                bd.putSerializable("dbList", "");
                bd.putInt("listType", 0);
                bd.putString("img", "");
                bd.putString("url", "");
                bd.putInt("bannerId", 0);
                startActivity(ProductListActivity.class, bd);
            }
        });
        rl_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bd = new Bundle();
                bd.putInt("type", 0);
                bd.putString("title", "每日下款推荐");
                bd.putInt("id", 0);
                bd.putSerializable("dbList", "");
                bd.putInt("listType", 0);
                bd.putString("img", "");
                bd.putString("url", "");
                bd.putInt("bannerId", 0);
                startActivity(ProductListActivity.class, bd);
            }
        });

        topAdapter();
        listAdapter();

        loginModel = new LoginModel();
        // The first getab result decides what the list shows. A result of 0 goes to loadMenuData,
        // which loads the menus and then page 1. Any other result shows the fixed entry below and
        // loads neither the menus nor the product list, so no checkbox listener is installed in
        // that case.
        addSubscriber(loginModel.getab(SpHelper.getId(getContext())), new BaseSubscriber<HttpResult<GetABBean>>() {
            @Override
            protected void onSuccess(HttpResult<GetABBean> result) {
                Log.e("tagggggggggggg", "=====" + result.data.getAb());
                if (result.data.getAb() == 0) {
                    loadMenuData();
                } else {
                    // The entry is built from fixed values. clearn() empties the adapter before
                    // addAll, so this entry is the only item under the header.
                    List list = new ArrayList<ProductEntity>();
                    ProductEntity p = new ProductEntity("马上消费金融");
                    p.moneyMax = 50000;
                    p.rateType = 1;
                    p.rateMin = "0.08";
                    p.success = 98;
                    p.loanNum = "3485985";
                    p.dayMax = 360;
                    p.productId = 2;
                    p.adver = "下款快";
                    p.url = "https://loan.example/#/";
                    p.imgUrl = "https://loan.example/static/img/top_logo.f72f366.png";
                    list.add(p);
                    listadapter.clearn()
                            .addAll(list)
                            .notifyDataSetChanged();
                }
            }
            @Override
            protected void onFail(String msg) {
                ToastUtil.showToast(getActivity(), msg);
            }
        });

        // A pull asks getab again rather than reloading the list directly, so the outcome follows
        // the same 0 or non-0 split as at start-up.
        sw_ref.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                addSubscriber(loginModel.getab(SpHelper.getId(getContext())), new BaseSubscriber<HttpResult<GetABBean>>() {
                    @Override
                    protected void onSuccess(HttpResult<GetABBean> result) {
                        Log.e("tagggggggggggg", "=====" + result.data.getAb());
                        // On refresh only ab 0 reloads from page 1, with the menus first if they
                        // never came. Otherwise the spinner is just stopped, so the fixed entry
                        // stays as it is.
                        if (result.data.getAb() == 0) {
                            page = 1;
                            if (dataList == null) {
                                loadMenuData();
                            } else {
                                updateList();
                            }
                        } else {
                            if (sw_ref.isRefreshing()) {
                                sw_ref.setRefreshing(false);
                            }
                        }
                    }
                    @Override
                    protected void onFail(String msg) {
                        if (sw_ref.isRefreshing()) {
                            sw_ref.setRefreshing(false);
                        }
                        ToastUtil.showToast(getActivity(), msg);
                    }
                });
            }
        });
    }

    private void loadMenuData() {
        addSubscriber(loginModel.getLoanTypes(SpHelper.getId(getContext())), new BaseSubscriber<HttpResult<ProductListEntity>>() {
            @Override
            protected void onSuccess(HttpResult<ProductListEntity> products) {
                // dataList is stored first and then handed to every popup. The checkbox listeners
                // are installed only here, after the menus arrive, so before that a check opens
                // nothing.
                dataList = products.data.dataList;
                updateList();

                // Checking one box unchecks the other two, so at most one menu is open from a
                // checkbox. Those unchecks reach the other listeners with isChecked false, and
                // those listeners ignore it.
                cbA.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        cbB.setChecked(false);
                        cbC.setChecked(false);
                        showPopWin(1, dataList);
                    }
                });
                cbB.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        cbA.setChecked(false);
                        cbC.setChecked(false);
                        showPopWin2(2, dataList);
                    }
                });
                cbC.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        cbB.setChecked(false);
                        cbA.setChecked(false);
                        showPopWin3(3, dataList);
                    }
                });
            }

            @Override
            protected void onFail(String msg) {
                if (sw_ref.isRefreshing()) {
                    sw_ref.setRefreshing(false);
                }
                ToastUtil.showToast(getActivity(), msg);
            }
        });
    }

    private void updateList() {
        // Each call sends the current filters and page. An answer for page 1 replaces the list,
        // and any later page appends to it.
        addSubscriber(loginModel.getProductList(SpHelper.getId(getContext()), value, type, sort, page, listType, bannerId), new BaseSubscriber<HttpResult<ProductListEntity>>() {
            @Override
            protected void onSuccess(HttpResult<ProductListEntity> products) {
                // The spinner is stopped on every answer, a load-more one included.
                if (sw_ref.isRefreshing()) {
                    sw_ref.setRefreshing(false);
                }
                // Page count assumes 10 items per page, e.g. 25 items give 3 pages and 30 give 3.
                totalPage = (products.data.dataCount + 9) / 10;
                // For example, with dataCount 25 (3 pages): page 1 replaces the items and keeps
                // load-more open, and scrolling then gives pages 2 and 3. Page 3 appends, and
                // because 3 >= 3 the end marker is shown.
                if (page == 1) {
                    listadapter.clearn()
                            .addAll(products.data.dataList)
                            .notifyDataSetChanged();
                } else {
                    listadapter.addAll(products.data.dataList)
                            .notifyDataSetChanged();
                }
                // The end-of-list marker shows once page reaches totalPage (or an empty list's 0).
                if (page >= totalPage) {
                    listadapter.showLoadEndForAll();
                } else {
                    listadapter.showLoadEndForOnce();
                }
            }

            @Override
            protected void onFail(String msg) {
                if (sw_ref.isRefreshing()) {
                    sw_ref.setRefreshing(false);
                }
                // A failed load-more gives its page back, so the next scroll asks for it again.
                if (page > 1) {
                    page--;
                    listadapter.showLoadEndForOnce();
                }
                ToastUtil.showToast(getActivity(), msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the register call in initViews. EventBus refuses to register
        // the same subscriber twice, so initViews must not run again before this.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setTopAdapter(CommonAdapter<ProductEntity> mAdapter) {
        // Four items go in each grid row.
        rcl_top.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rcl_top.setAdapter(mAdapter);
        this.topadapter = mAdapter;
    }

    public void setListAdapter(CommonAdapter<ProductEntity> mAdapter) {
        rcl_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every item except the last gets a transparent bottom offset of 1. The last index is
        // taken from getItemCount when layout runs. For example, with 5 items, positions 0 to 3
        // get the gap and position 4 does not.
        rcl_list.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                if (position != mAdapter.getItemCount() - 1) {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.transparent);
                }
                return decoration;
            }
        });
        rcl_list.setAdapter(mAdapter);
        this.listadapter = mAdapter;
        // Whenever the adapter reports that the end of the list has been reached, this asks for
        // the next page.
        mAdapter.setOnLoadMoreListener(new MultiTypeItemAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page is bumped before the request is made; onFail rolls it back.
                page++;
                updateList();
            }
        });
    }

    public void topAdapter() {
        // Each grid cell shows the product name and loads its image with Glide. A tap opens
        // ProductListActivity with the same fixed bundle as the header, minus bannerId.
        topadapter = new CommonAdapter<ProductEntity>(R.layout.item_top_centerlist) {
            @Override
            public void convert(ViewHolder holder, final ProductEntity dataBean, int position) {
                holder.setText(R.id.tv_centeritemtop_name, dataBean.name);
                Glide.with(getActivity()).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_centeritemtop_icon));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bd = new Bundle();
                        bd.putInt("type", 0);
                        bd.putString("title", "每日下款推荐");
                        bd.putInt("id", 0);
                        bd.putSerializable("dbList", "");
                        bd.putInt("listType", 0);
                        bd.putString("img", "");
                        bd.putString("url", "");
                        startActivity(ProductListActivity.class, bd);
                    }
                });
            }
        };
        setTopAdapter(topadapter);
    }

    public void listAdapter() {
        // Each row shows the name, moneyMax as plain text and the image. The rate label is a fixed
        // string, not a product field.
        listadapter = new CommonAdapter<ProductEntity>(R.layout.item_remen_home) {
            @Override
            public void convert(ViewHolder holder, final ProductEntity dataBean, int position) {
                holder.setText(R.id.tv_item_remen_home_name, dataBean.name);
                holder.setText(R.id.tv_item_remen_home_money, String.valueOf(dataBean.moneyMax));
                int dayMin = 0;
                int dayMax = 0;
                if (dataBean.dayMin > 30) {
                    dayMin = dataBean.dayMin / 30;//最低期限
                } else {
                    dayMin = dataBean.dayMin;//最低期限
                }
                if (dataBean.dayMax > 30) {
                    dayMax = dataBean.dayMax / 30;//最高期限
                } else {
                    dayMax = dataBean.dayMax;//最高期限
                }
                holder.setText(R.id.tv_item_remen_home_lilv, "最低日息");
                Glide.with(getActivity()).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_item_remen_home_icon));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does not navigate from here. It posts a SubmitEvent carrying the
                        // product's id, url and name on the default EventBus.
                        EventBus.getDefault().post(new SubmitEvent(dataBean.productId, dataBean.url, dataBean.name));
                    }
                });
            }
        };
        // The header has to be added before setListAdapter attaches the adapter to the
        // RecyclerView.
        listadapter.addHeaderView(headerView);
        setListAdapter(listadapter);
    }

    /**
     * from is passed to showWindow as 1, 2 or 3 to match the checkbox. Closing the popup unchecks
     * cbA, and this matters because the checkbox listener reacts only to a change to checked, so a
     * box left checked could not reopen its menu. The dismiss listener is set again on every show.
     */
    private void showPopWin(int from, List<ProductEntity> dataList) {
        if (morePopWindow1 == null) {
            morePopWindow1 = new ChatMorePopWindow(getContext());
        }
        morePopWindow1.showWindow(line, from, dataList);
        morePopWindow1.setOnDismissListener(() -> cbA.setChecked(false));
    }

    /**
     * This works like showPopWin with the second popup, and dismissing it unchecks cbB.
     */
    private void showPopWin2(int from, List<ProductEntity> dataList) {
        if (morePopWindow2 == null) {
            morePopWindow2 = new ChatMorePopWindow(getContext());
        }
        morePopWindow2.showWindow(line, from, dataList);
        morePopWindow2.setOnDismissListener(() -> cbB.setChecked(false));
    }

    /**
     * This works like showPopWin with the third popup, and dismissing it unchecks cbC.
     */
    private void showPopWin3(int from, List<ProductEntity> dataList) {
        if (morePopWindow3 == null) {
            morePopWindow3 = new ChatMorePopWindow(getContext());
        }
        morePopWindow3.showWindow(line, from, dataList);
        morePopWindow3.setOnDismissListener(() -> cbC.setChecked(false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuEvent(MenuSelectEvent event) {
        if (event != null) {
            cbA.setText(event.title);
            value = event.title;
            // A new filter starts again from page 1, replacing the list.
            page = 1;
            updateList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuEvent2(MenuSelectEvent2 event) {
        if (event != null) {
            ProductEntity p = event.entity;
            type = p.typeId;
            cbB.setText(p.name);
            page = 1;
            updateList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuEvent3(MenuSelectEvent3 event) {
        if (event != null) {
            sort = event.sort;
            cbC.setText(event.title);
            page = 1;
            updateList();
        }
    }

    @OnClick({R.id.iv_center_fragment_lljl, R.id.iv_center_fragment_bz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_center_fragment_lljl:
                startActivity(MessageActivity.class);
                break;
            case R.id.iv_center_fragment_bz:
                startActivity(SettingActivity.class);
                break;
        }
    }
}
