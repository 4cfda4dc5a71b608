/*
 * Builds a home screen whose product list carries a header and a footer. The header holds two
 * vertical banners, three shortcut rows and a second list view, and the footer holds a disclaimer
 * link. On setup, getab returns a value: 0 loads home content from getHomeList through
 * initBanners, and any other value hides the banners and fills the list with two locally built
 * products. Each product tap, whether from a row, a shortcut or the product banner, is posted as a
 * SubmitEvent on the default EventBus and handled by submitEvent on the main thread, which picks
 * the next screen from the stored ab value. rmList and abTestFlag are the state shared between
 * network callbacks and click handlers, and the fragment stays registered with EventBus from
 * initViews until onDestroy.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui.uibm;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.adapter.CommonAdapter;
import com.pelvaren.mayihuafenqijieqiannew.adapter.ViewHolder;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseFragment;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.BannerTextEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.GetABBean;
import com.pelvaren.mayihuafenqijieqiannew.entity.HomeMainEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.event.ClickEvent;
import com.pelvaren.mayihuafenqijieqiannew.event.SubmitEvent;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginModel;
import com.pelvaren.mayihuafenqijieqiannew.ui.MaShangRegisterActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.WebViewActivity;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.pelvaren.mayihuafenqijieqiannew.utils.ToastUtil;
import com.pelvaren.mayihuafenqijieqiannew.utils.UniversalItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Layout inflation through createLayout, the addSubscriber request helper, the loading dialogs and
 * the startActivity overloads are inherited rather than defined here.
 */
public class HomeBFragment extends BaseFragment {
    /**
     * Bound by ButterKnife to the list in this fragment's own layout. It hosts the remen adapter,
     * so the header and footer scroll together with its rows.
     */
    @BindView(R.id.rcl_home_fragment_remen)
    RecyclerView rcl_remen;
    /**
     * Not bound. initViews looks it up inside headerView, so it exists only after the header has
     * been inflated.
     */
    RecyclerView rcl_youxuan;
    @BindView(R.id.swf_home)
    SwipeRefreshLayout sw_ref;
    private CommonAdapter<ProductEntity> youxuanadapter;
    private CommonAdapter<ProductEntity> remenadapter;
    /**
     * Inflated once in initViews and added as the remen adapter's header, so every header widget
     * below lives inside the list and not in the fragment layout.
     */
    private View headerView;
    private View footerView;
    private LoginModel loginModel;
    private Banner banner;
    private Banner banner_phone;
    private LinearLayout ll_1;
    private LinearLayout ll_2;
    private LinearLayout ll_3;
    TextView tv_remen;
    TextView tv_tuijian;
    /**
     * Set only by the first getab reply in initViews, and refresh replies never change it. It
     * stays 0 until that reply arrives, so taps made earlier take the web view path in
     * submitEvent.
     */
    private int abTestFlag;

    /**
     * Products behind the three shortcut rows, at index 0, 1 and 2 for ll_1, ll_2 and ll_3.
     * Replaced by a non-empty rmList from getHomeList or by the two local products, and never
     * cleared.
     */
    private List<ProductEntity> rmList;
    /**
     * Last non-empty jrtjList from getHomeList. The banner click handler reads the list captured
     * from its own reply, not this field.
     */
    public List<ProductEntity> jrtjList;

    @Override
    public void initViews() {
        super.initViews();

        // Paired with unregister in onDestroy. While registered, this fragment receives every
        // SubmitEvent posted on the default bus, including the ones it posts itself.
        EventBus.getDefault().register(this);
        loginModel = new LoginModel();
        // Inflated with a null parent, so layout attributes on the header's root element are not
        // applied as layout params at inflation.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.homeheardviewb, null);
        rcl_youxuan = headerView.findViewById(R.id.rcl_home_fragment_youxuan);
        tv_remen = headerView.findViewById(R.id.tv_homeheard_jrtj_remen);
        banner = headerView.findViewById(R.id.banner);
        banner_phone = headerView.findViewById(R.id.banner_home_heard);
        tv_tuijian = headerView.findViewById(R.id.tv_home_heard_fragment_tjgd);
        ll_1 = headerView.findViewById(R.id.ll_home_heard_type1);
        ll_2 = headerView.findViewById(R.id.ll_home_heard_type2);
        ll_3 = headerView.findViewById(R.id.ll_home_heard_type3);
        // Each shortcut posts the product at its fixed index, or shows a toast saying no
        // recommended product is available when rmList is null or too short. With two entries,
        // ll_1 and ll_2 post their products while ll_3 shows the toast.
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rmList == null || rmList.size() == 0) {
                    ToastUtil.showToast(getActivity(), "暂无推荐产品");
                } else {
                    if (rmList.size() >= 1) {
                        EventBus.getDefault().post(new SubmitEvent(rmList.get(0).productId, rmList.get(0).url, rmList.get(0).name));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无推荐产品");
                    }
                }
            }
        });
        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rmList == null || rmList.size() == 0) {
                    ToastUtil.showToast(getActivity(), "暂无推荐产品");
                } else {
                    if (rmList.size() >= 2) {
                        EventBus.getDefault().post(new SubmitEvent(rmList.get(1).productId, rmList.get(1).url, rmList.get(1).name));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无推荐产品");
                    }
                }
            }
        });
        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rmList == null || rmList.size() == 0) {
                    ToastUtil.showToast(getActivity(), "暂无推荐产品");
                } else {
                    if (rmList.size() >= 3) {
                        EventBus.getDefault().post(new SubmitEvent(rmList.get(2).productId, rmList.get(2).url, rmList.get(2).name));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无推荐产品");
                    }
                }
            }
        });
        // Posts a ClickEvent with no payload, and this fragment has no handler for that event.
        tv_tuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ClickEvent());
            }
        });
        // Inflated with a null parent like the header, then attached as the remen adapter's footer
        // in remenAdapter.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.home_item_list_fooder, null);
        TextView mianze = footerView.findViewById(R.id.tv_home_item_list_fooder_mianze);
        mianze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the disclaimer page in WebViewActivity using the same url and title keys
                // that submitEvent uses.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://disclaimer.loanapp.example/");
                bundle.putString("title", "免责声明");
                startActivity(WebViewActivity.class, bundle);
            }
        });

        // Must run after headerView and footerView are inflated, because it attaches them. It must
        // also run before the getab reply, whose nonzero branch writes into remenadapter.
        remenAdapter();

        // The first getab reply decides the screen. A value of 0 loads remote content, and any
        // other value, for example 2, takes the local branch, although submitEvent treats only
        // exactly 1 specially.
        addSubscriber(loginModel.getab(SpHelper.getId(getContext())), new BaseSubscriber<HttpResult<GetABBean>>() {
            @Override
            protected void onSuccess(HttpResult<GetABBean> data) {
                Log.e("tagggggggggggg", "=====" + data.data.getAb());
                abTestFlag = data.data.getAb();
                if (data.data.getAb() == 0) {
                    initBanners();
                } else {
                    // Hide the banners and show a fixed local product list instead
                    banner.setVisibility(View.GONE);
                    banner_phone.setVisibility(View.GONE);
                    // Builds two products with productIds 2 and 3. Once they are in rmList, ll_1
                    // and ll_2 post them and ll_3 shows the empty toast.
                    List<ProductEntity> list = new ArrayList<>();
                    ProductEntity productEntity = new ProductEntity("示例借款");
                    productEntity.moneyMax = 50000;
                    productEntity.rateType = 1;
                    productEntity.rateMin = "0.01";
                    productEntity.success = 98;
                    productEntity.loanNum = "3485985";
                    productEntity.dayMax = 360;
                    productEntity.productId = 2;
                    productEntity.loanTime = "3";
                    productEntity.url = "http://product.loanapp.example/";
                    productEntity.imgUrl = "https://assets.loanapp.example/logo/%E5%BE%AE%E4%BF%A1%E5%9B%BE%E7%89%87_20201020183111.png";
                    list.add(productEntity);
                    ProductEntity productEntity1 = new ProductEntity("示例借款");
                    productEntity1.moneyMax = 60000;
                    productEntity1.rateType = 1;
                    productEntity1.rateMin = "0.01";
                    productEntity1.loanTime = "1";
                    productEntity1.success = 97;
                    productEntity1.loanNum = "3485985";
                    productEntity1.dayMax = 270;
                    productEntity1.productId = 3;
                    productEntity1.url = "http://product.loanapp.example/";
                    productEntity1.imgUrl = "https://assets.loanapp.example/logo/%E5%BE%AE%E4%BF%A1%E5%9B%BE%E7%89%87_20201020183111.png";
                    list.add(productEntity1);
                    rmList = list;
                    // clearn empties the adapter's items and returns the adapter, so addAll and
                    // the notify call can chain.
                    remenadapter.clearn().addAll(list).notifyDataSetChanged();
                }
            }

            @Override
            protected void onFail(String message) {
                // rmList stays null after this failure, so all three shortcuts show the toast
                // until a refresh loads content.
                ToastUtil.showToast(getActivity(), message);
            }
        });

        // A refresh only reloads content when ab is 0. In that case initBanners stops the spinner
        // in its own callbacks. Otherwise, or when getab fails, the spinner is stopped here.
        sw_ref.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats the getab request, but never stores the value in abTestFlag and does not
                // rebuild the local list on a nonzero reply.
                addSubscriber(loginModel.getab(SpHelper.getId(getContext())), new BaseSubscriber<HttpResult<GetABBean>>() {
                    @Override
                    protected void onSuccess(HttpResult<GetABBean> data) {
                        Log.e("tagggggggggggg", "=====" + data.data.getAb());
                        if (data.data.getAb() == 0) {
                            initBanners();
                        } else {
                            if (sw_ref.isRefreshing()) {
                                sw_ref.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    protected void onFail(String message) {
                        if (sw_ref.isRefreshing()) {
                            sw_ref.setRefreshing(false);
                        }
                        ToastUtil.showToast(getActivity(), message);
                    }
                });
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // banner and banner_phone are assigned only in initViews, so that method must have run
        // before onStart. Tying start and stop to the visible lifecycle keeps the auto loop from
        // running while the fragment is off screen.
        banner.start();
        banner_phone.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
        banner_phone.stop();
    }

    /**
     * Shows the loading dialog, fetches home content and fills three header sections independently
     * from one reply. Both callbacks also end a pull-to-refresh spinner, which is why the refresh
     * listener leaves that to this method when ab is 0. Runs on a first getab reply of 0 and on
     * every refresh that gets 0.
     */
    private void initBanners() {
        showBaseLoading(null, true);

        addSubscriber(loginModel.getHomeList(SpHelper.getId(getContext())), new BaseSubscriber<HttpResult<HomeMainEntity>>() {
            @Override
            protected void onSuccess(HttpResult<HomeMainEntity> result) {
                hideLoading();
                if (sw_ref.isRefreshing()) {
                    sw_ref.setRefreshing(false);
                }

                // A null or empty rmList only hides the heading. The adapter and the rmList field
                // keep what they held, so the old rows and shortcut targets remain.
                if (result.data.rmList != null && result.data.rmList.size() != 0) {
                    tv_remen.setVisibility(View.VISIBLE);
                    rmList = result.data.rmList;
                    remenadapter.clearn().addAll(result.data.rmList).notifyDataSetChanged();
                } else {
                    tv_remen.setVisibility(View.GONE);
                }


                if (result.data.jrtjList != null && result.data.jrtjList.size() != 0) {
                    jrtjList = result.data.jrtjList;
                    // Vertical with 5000 ms per page and a 1 ms scroll, so cards switch almost
                    // instantly. User swipes are off, and both indicator colors are transparent,
                    // so the dots never show.
                    banner.setAdapter(new ImageAdapter(result.data.jrtjList)).setOrientation(Banner.VERTICAL)
                            .setLoopTime(5000)
                            .setScrollTime(1).setIndicator(new CircleIndicator(getActivity()))
                            .setUserInputEnabled(false)
                            .setIndicatorSelectedColor(getActivity().getResources().getColor(R.color.transparent))
                            .setIndicatorNormalColor(getActivity().getResources().getColor(R.color.transparent));
                    banner.addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Takes the tapped card from the captured reply's jrtjList by
                            // position, so position 2 posts the third product's id, url and name.
                            EventBus.getDefault().post(new SubmitEvent(result.data.jrtjList.get(position).productId, result.data.jrtjList.get(position).url, result.data.jrtjList.get(position).name));
                        }
                    });
                    banner.setVisibility(View.VISIBLE);
                } else {
                    banner.setVisibility(View.GONE);
                }

                if (result.data.informationsList != null && result.data.informationsList.size() != 0) {
                    // Same setup as the product banner, but with 1000 ms per page and a 500 ms
                    // slide, which gives a steadily ticking text line. Its click listener does
                    // nothing.
                    banner_phone.setAdapter(new PhoneAdapter(result.data.informationsList)).setOrientation(Banner.VERTICAL)
                            .setLoopTime(1000)
                            .setScrollTime(500).setIndicator(new CircleIndicator(getActivity()))
                            .setUserInputEnabled(false)
                            .setIndicatorSelectedColor(getActivity().getResources().getColor(R.color.transparent))
                            .setIndicatorNormalColor(getActivity().getResources().getColor(R.color.transparent));
                    banner_phone.addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    banner_phone.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {

                        }
                    });
                    banner_phone.setVisibility(View.VISIBLE);
                } else {
                    banner_phone.setVisibility(View.GONE);
                }


            }

            @Override
            protected void onFail(String message) {
                // A failure shows no message. The banners and lists keep their last content.
                hideBaseLoading();
                if (sw_ref.isRefreshing()) {
                    sw_ref.setRefreshing(false);
                }
                Log.d("eerr", message);
            }
        });
    }

    public void setYouXuanAdapter(CommonAdapter<ProductEntity> adapter) {
        // The second layout manager replaces the first, so this list ends up as a single
        // horizontal row.
        rcl_youxuan.setLayoutManager(new StaggeredGridLayoutManager(100, StaggeredGridLayoutManager.VERTICAL));
        rcl_youxuan.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rcl_youxuan.setAdapter(adapter);
        // youxuanadapter is assigned only here, and youxuanAdapter is the only caller in this
        // class.
        youxuanadapter = adapter;
    }

    public void setReMenAdapter(CommonAdapter<ProductEntity> adapter) {
        // Installs a vertical linear layout and a row divider, then stores the adapter so the
        // getab and getHomeList callbacks can refill it.
        rcl_remen.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every row, including the last, gets a bottom offset of 1 drawn in R.color.line, because
        // both branches set the same values.
        rcl_remen.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                if (position == adapter.getItemCount() - 1) {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.line);
                } else {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.line);
                }
                return decoration;
            }
        });
        rcl_remen.setAdapter(adapter);
        remenadapter = adapter;
    }

    /**
     * Builds the adapter for the header's second list, showing name, maximum amount and icon for
     * each product, and hands it to setYouXuanAdapter.
     */
    public void youxuanAdapter() {
        CommonAdapter<ProductEntity> adapter;
        adapter = new CommonAdapter<ProductEntity>(R.layout.item_remen_b_home1) {

            @Override
            public void convert(ViewHolder holder, ProductEntity dataBean, int pos) {
                holder.setText(R.id.tv_item_centerlist_name, dataBean.name);
                holder.setText(R.id.tv_item_centerlist_money, dataBean.moneyMax + "");
                if (dataBean.dayMin > 30) {
                    int days = dataBean.dayMin / 30;
                } else {
                    int days = dataBean.dayMin;
                }
                if (dataBean.dayMax > 30) {
                    int days = dataBean.dayMax / 30;
                } else {
                    int days = dataBean.dayMax;
                }
                Glide.with(getActivity()).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_item_centerlist_icon));
                holder.setText(R.id.tv_item_centerlist_name, dataBean.name);
                Glide.with(getActivity()).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_item_centerlist_icon));
                // A tap posts a SubmitEvent carrying this row's product id, url and name, which
                // submitEvent then handles.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new SubmitEvent(dataBean.productId, dataBean.url, dataBean.name));
                    }
                });
            }
        };

        setYouXuanAdapter(adapter);
    }

    /**
     * Builds the main list adapter, one row per product in rmList, and attaches the header and
     * footer before installing it through setReMenAdapter.
     */
    public void remenAdapter() {
        CommonAdapter<ProductEntity> adapter;
        adapter = new CommonAdapter<ProductEntity>(R.layout.item_remen_b_home1) {

            @Override
            public void convert(ViewHolder holder, ProductEntity dataBean, int pos) {
                holder.setText(R.id.tv_item_centerlist_name, dataBean.name);
                // Shows the amount as a min-max range, so moneyMin 1000 and moneyMax 50000 give
                // 1000-50000.
                holder.setText(R.id.tv_item_centerlist_money, dataBean.moneyMin + "-" + dataBean.moneyMax);
                holder.setText(R.id.tv_item_centerlist_rens, dataBean.loanNum + "");
                if (dataBean.dayMin > 30) {
                    int days = dataBean.dayMin / 30;
                } else {
                    int days = dataBean.dayMin;
                }
                String lilv = "";
                // Terms over 30 days are shown in whole months by integer division, and all others
                // in days. dayMax 360 gives 12月, 45 gives 1月 and 30 gives 30天.
                if (dataBean.dayMax > 30) {
                    lilv = (dataBean.dayMax / 30) + "月";
                } else {
                    lilv = dataBean.dayMax + "天";
                }
                // Builds the fastest-payout line from loanTime, so loanTime "3" reads as payout in
                // 3 minutes at the fastest.
                holder.setText(R.id.tv_item_centerlist_title, "最快" + dataBean.loanTime + "分钟放款");
                holder.setText(R.id.tv_item_centerlist_lilv, lilv);
                Glide.with(getActivity()).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_item_centerlist_icon));
                // With no labels, both tags are hidden. With one label, only the first tag shows.
                // With two or more, the first two labels fill the tags and any others are ignored.
                if (dataBean.labels == null || dataBean.labels.size() == 0) {
                    holder.setVisible(R.id.tv_item_remen_home_b_remen, View.GONE);
                    holder.setVisible(R.id.tv_item_remen_home_b_mxk, View.GONE);
                } else {
                    if (dataBean.labels.size() == 1) {
                        holder.setText(R.id.tv_item_remen_home_b_remen, dataBean.labels.get(0));
                        holder.setVisible(R.id.tv_item_remen_home_b_remen, View.VISIBLE);
                        holder.setVisible(R.id.tv_item_remen_home_b_mxk, View.GONE);
                    } else if (dataBean.labels.size() > 1) {
                        holder.setText(R.id.tv_item_remen_home_b_remen, dataBean.labels.get(0));
                        holder.setText(R.id.tv_item_remen_home_b_mxk, dataBean.labels.get(1));
                        holder.setVisible(R.id.tv_item_remen_home_b_remen, View.VISIBLE);
                        holder.setVisible(R.id.tv_item_remen_home_b_mxk, View.VISIBLE);
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new SubmitEvent(dataBean.productId, dataBean.url, dataBean.name));
                    }
                });
            }
        };
        // The header carries the banners and shortcut rows, and the footer carries the disclaimer
        // link. Both are attached before the adapter is installed.
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        setReMenAdapter(adapter);
    }

    @Override
    protected int createLayout() {
        return R.layout.home_b_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitEvent(SubmitEvent event) {
        if (abTestFlag == 1) {
            // With an ab value of exactly 1, the event's product is ignored, the registration
            // screen opens and nothing is recorded.
            startActivity(MaShangRegisterActivity.class);
        } else {
            // Any other ab value, including the default 0 before getab replies, opens the product
            // url in WebViewActivity under the product name.
            Bundle bundle = new Bundle();
            bundle.putString("title", event.title);
            bundle.putString("url", event.url);
            startActivity(WebViewActivity.class, bundle);
            // After opening the page, reports the product id with the stored user id. Both
            // callbacks are empty, so the result of the report is not acted on.
            addSubscriber(loginModel.addRecord(event.id, SpHelper.getId(getContext())), new BaseSubscriber<HttpResult>() {
                @Override
                protected void onSuccess(HttpResult data) {

                }

                @Override
                protected void onFail(String message) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initViews. The bus keeps delivering events to this fragment
        // until this call runs.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Banner adapter for product cards. Each card shows maximum amount, name, lowest rate and
     * fastest payout time from one ProductEntity.
     */
    public class ImageAdapter extends BannerAdapter<ProductEntity, ImageAdapter.BannerViewHolder> {

        public ImageAdapter(List list) {
            super(list);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.banner_item, parent, false);
            return new BannerViewHolder(view);
        }

        @Override
        public void onBindView(BannerViewHolder holder, ProductEntity data, int position, int size) {
            holder.tv_money.setText("" + data.moneyMax);
            holder.tv_name.setText(data.name);
            if (data.dayMax > 30) {
                int days = data.dayMax / 30;
            } else {
                int days = data.dayMax;
            }
            // rateType 1 labels the rate as the lowest daily rate, and any other value as the
            // lowest monthly rate. rateType 1 with rateMin "0.01" gives 最低日利率0.01%.
            holder.tv_lilv.setText((data.rateType == 1 ? "最低日利率" : "最低月利率") + data.rateMin + "%");
            // Shows loanTime as the fastest payout in minutes, so "1" reads as payout in 1 minute
            // at the fastest.
            holder.tv_time.setText("最快放款时间" + data.loanTime + "分钟");
        }

        /**
         * Caches the four text views of one card so onBindView does not look them up again for
         * each bind.
         */
        class BannerViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView tv_money;
            public TextView tv_name;
            public TextView tv_lilv;
            public TextView tv_time;

            public BannerViewHolder(@NonNull View view) {
                super(view);
                this.rootView = view;
                this.tv_money = view.findViewById(R.id.tv_homeheard_jrtj_money);
                this.tv_name = view.findViewById(R.id.tv_homeheard_jrtj_name);
                this.tv_lilv = view.findViewById(R.id.tv_homeheard_jrtj_lilv);
                this.tv_time = view.findViewById(R.id.tv_homeheard_jrtj_time);
            }
        }
    }

    /**
     * Banner adapter for the scrolling text line. Each page shows the content field of one
     * BannerTextEntity.
     */
    public class PhoneAdapter extends BannerAdapter<BannerTextEntity, PhoneAdapter.BannerViewHolder> {

        public PhoneAdapter(List list) {
            super(list);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.banner_phone_item, parent, false);
            return new BannerViewHolder(view);
        }

        @Override
        public void onBindView(BannerViewHolder holder, BannerTextEntity data, int position, int size) {
            holder.tv_content.setText(data.content);
        }

        /**
         * Caches the single text view of one text line for reuse across binds.
         */
        class BannerViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView tv_content;


            public BannerViewHolder(@NonNull View view) {
                super(view);
                this.rootView = view;
                this.tv_content = view.findViewById(R.id.tv_homeheard_infon_content);
            }
        }
    }
}
