/*
 * Builds a home screen as one scrolling RecyclerView: a hot-product list whose header holds a
 * four-column category grid and a featured-product card. Until the user pulls to refresh, the list
 * and card click handlers use one hard-coded product. A refresh first calls getab, and only when
 * it returns 0 does initBanners fetch the home data and replace each non-empty section. Product
 * taps post a SubmitEvent on the default EventBus, and this fragment's own submitEvent subscriber
 * answers every such event by opening MaShangRegisterActivity. Registration in initViews and
 * unregistration in onDestroy bracket that subscription.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.adapter.CommonAdapter;
import com.pelvaren.mayihuafenqijieqiannew.adapter.ViewHolder;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseFragment;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.BannerEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.GetABBean;
import com.pelvaren.mayihuafenqijieqiannew.entity.HomeMainEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.event.SubmitEvent;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.pelvaren.mayihuafenqijieqiannew.utils.ToastUtil;
import com.pelvaren.mayihuafenqijieqiannew.utils.UniversalItemDecoration;
import com.pelvaren.mayihuafenqijieqiannew.views.GridNormalDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.rcl_home_fragment_remen)
    RecyclerView rcl_remen;
    @BindView(R.id.swf_home)
    SwipeRefreshLayout sw_ref;
    private View top_view;
    List<BannerEntity> bannerList;
    private CommonAdapter<HomeMainEntity.MenuEntity> youxuanadapter;
    private CommonAdapter<ProductEntity> remenadapter;
    private LoginModel loginModel;
    /**
     * Inflated once in initViews and attached as the hot adapter's header, so the grid and
     * featured card scroll with the list; it must exist before remenAdapter runs.
     */
    private View headerView;
    private LinearLayout ll_chanp;
    RecyclerView rcl_youxuan;
    /**
     * Only element 0 is ever read, by the card texts and by click handlers that read this field at
     * click time; a refresh replaces it only with a non-empty server list.
     */
    public List<ProductEntity> jrtjList;
    private LinearLayout ll_type2;
    private LinearLayout rl_type;
    RelativeLayout ll_remen;
    private TextView tv_lilv;
    private TextView tv_money;
    private TextView tv_name;
    private TextView tv_adver;
    private List<ProductEntity> dbList;
    private LinearLayout ll_top;


    @Override
    public void initViews() {
        super.initViews();
        // Needed so submitEvent receives the SubmitEvents posted by the click handlers below; it
        // is undone in onDestroy.
        EventBus.getDefault().register(this);

        loginModel = new LoginModel();
        // A null parent is passed because the view is handed to the adapter as a header rather
        // than attached to a container here.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.homeheardview, null);
        rcl_youxuan = headerView.findViewById(R.id.rcl_home_fragment_youxuan);
        ll_chanp = headerView.findViewById(R.id.ll_homeheard_center);
        ll_top = headerView.findViewById(R.id.ll_homeheard_type);
        top_view = headerView.findViewById(R.id.top_view);
        rl_type = headerView.findViewById(R.id.rl_homeheard_type);
        tv_lilv = headerView.findViewById(R.id.tv_homeheard_lilv);
        tv_money = headerView.findViewById(R.id.tv_homeheard_money);
        tv_name = headerView.findViewById(R.id.tv_homeheard_name);
        tv_adver = headerView.findViewById(R.id.tv_homeheard_adver);

        // Opens the product list with type 0, id 0 and empty strings; initBanners replaces this
        // handler when the server returns hot products.
        ll_top.setOnClickListener(view -> {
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
        );

        // Order matters: youxuanAdapter needs rcl_youxuan from the header, and remenAdapter adds
        // headerView as its header, so both must follow the lookups above.
        youxuanAdapter();
        remenAdapter();
        // Seeds the hot list and jrtjList with one fixed product so the list and the get(0) calls
        // in the click handlers have data before any fetch.
        List<ProductEntity> products = new ArrayList<>();
        ProductEntity product = new ProductEntity("马上消费金融");
        product.moneyMax = 50000;
        product.rateType = 1;
        product.rateMin = "0.08";
        product.success = 98;
        product.loanNum = "3485985";
        product.dayMax = 360;
        product.productId = 2;
        product.adver = "下款快";
        product.url = "https://app.example/#/";
        product.imgUrl = "https://app.example/static/img/logo.png";
        products.add(product);
        remenadapter.clearn().addAll(products).notifyDataSetChanged();
        jrtjList = products;

        // jrtjList is read when clicked, not when the listener is set, so after a refresh the post
        // carries the new first featured product.
        ll_chanp.setOnClickListener(view -> {
            EventBus.getDefault().post(new SubmitEvent(jrtjList.get(0).productId,jrtjList.get(0).url,jrtjList.get(0).name));


        });

        top_view.setOnClickListener(view -> {
            EventBus.getDefault().post(new SubmitEvent(jrtjList.get(0).productId,jrtjList.get(0).url,jrtjList.get(0).name));


        });

        // Home data is requested only from here; the getab result decides whether initBanners runs
        // at all.
        sw_ref.setOnRefreshListener(() -> {

            addSubscriber(loginModel.getab(SpHelper.getId(getContext())), new BaseSubscriber<HttpResult<GetABBean>>() {


                @Override
                protected void onSuccess(HttpResult<GetABBean> result) {
                    Log.e("tagggggggggggg","====="+result.data.getAb());

                   // With ab of 0, initBanners takes over and stops the spinner itself on success
                   // or failure; any other value stops it here and leaves the shown data
                   // untouched.
                   if (result.data.getAb()==0){
                       initBanners();
                   }else if (sw_ref.isRefreshing()){
                            sw_ref.setRefreshing(false);
                        }

                }

                @Override
                protected void onFail(String msg) {
                    // A failed getab stops the spinner and shows the message as a toast.
                    if (sw_ref.isRefreshing()) {
                        sw_ref.setRefreshing(false);
                    }
                    ToastUtil.showToast(getActivity(), msg);
                }
            });

        });

    }

    private void initBanners() {


        // Each section changes only when its list is non-empty, so an empty list keeps the
        // previous content, except the featured card, which is hidden instead.
        addSubscriber(loginModel.getHomeList(SpHelper.getId(getContext())), new BaseSubscriber<HttpResult<HomeMainEntity>>() {

            @Override
            protected void onSuccess(HttpResult<HomeMainEntity> result) {
                if (sw_ref.isRefreshing()) {
                    sw_ref.setRefreshing(false);
                }

                if (result.data.bannerList != null && result.data.bannerList.size() != 0) {
                        // The banners are only stored in the field here; nothing in this class
                        // shows them.
                        bannerList = result.data.bannerList;
                }

                if (result.data.rmList != null && result.data.rmList.size() != 0) {

                    // Replaces the hot list and rebinds the header's top area to post the first
                    // hot product instead of opening the product list.
                    remenadapter.clearn().addAll(result.data.rmList).notifyDataSetChanged();


                    //热门推荐
                    ll_top.setOnClickListener(view -> {
                        EventBus.getDefault().post(new SubmitEvent(result.data.rmList.get(0).productId,result.data.rmList.get(0).url,result.data.rmList.get(0).name));


                    });
                }

                //精选推荐
                if (result.data.jrtjList != null && result.data.jrtjList.size() != 0) {
                    jrtjList = result.data.jrtjList;

                    // Durations above 30 are divided by 30 with integer division, e.g. 360 gives
                    // 12 and 45 gives 1; 30 or less is kept as is.
                    int dayMin = 0;
                    if (jrtjList.get(0).dayMin > 30) {
                        dayMin = jrtjList.get(0).dayMin / 30;
                    } else {
                        dayMin = jrtjList.get(0).dayMin;
                    }
                    int dayMax = 0;
                    if (jrtjList.get(0).dayMax > 30) {
                        dayMax = jrtjList.get(0).dayMax / 30;
                    } else {
                        dayMax = jrtjList.get(0).dayMax;
                    }

                        ll_chanp.setVisibility(View.VISIBLE);
                        rl_type.setVisibility(View.GONE);

                        // rateType 1 selects the daily-rate label, any other value the monthly
                        // one; rateMin is appended as text with a percent sign, e.g. "0.08" gives
                        // "…0.08%".
                        tv_lilv.setText((jrtjList.get(0).rateType ==1?"最低日利率" : "最低月利率")  +jrtjList.get(0).rateMin +"%");
                        tv_money.setText(jrtjList.get(0).moneyMax+"");
                        tv_name.setText(jrtjList.get(0).name+"");
                        tv_adver.setText(jrtjList.get(0).adver+"");

                        ll_chanp.setOnClickListener(view -> {
                            EventBus.getDefault().post(new SubmitEvent(jrtjList.get(0).productId,jrtjList.get(0).url,jrtjList.get(0).name));


                        });

                } else {

                        // No featured products: the type area takes the card's place.
                        rl_type.setVisibility(View.VISIBLE);
                        ll_chanp.setVisibility(View.GONE);

                }

                if (result.data.typeList != null && result.data.typeList.size() != 0) {
                    // Capped at four so the categories fit one row of the four-column grid; e.g.
                    // six types show only the first four.
                    if (result.data.typeList.size() > 4) {
                        youxuanadapter.clearn().addAll(result.data.typeList.subList(0, 4)).notifyDataSetChanged();

                    } else {
                        youxuanadapter.clearn().addAll(result.data.typeList).notifyDataSetChanged();
                    }

                }


            }

            @Override
            protected void onFail(String msg) {
                if (sw_ref.isRefreshing()) {
                    sw_ref.setRefreshing(false);
                }
                // Unlike a failed getab, this failure is only logged and shows no toast.
                Log.d("eerr",msg);

            }
        });


    }

    public void setYouXuanAdapter(CommonAdapter<HomeMainEntity.MenuEntity> youxuanadapter) {
        // addItemDecoration appends, so each call stacks another GridNormalDecoration; the adapter
        // is also kept in the field that initBanners fills.
        rcl_youxuan.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rcl_youxuan.addItemDecoration(new GridNormalDecoration(13, 4));
        rcl_youxuan.setAdapter(youxuanadapter);
        this.youxuanadapter = youxuanadapter;
    }

    public void setReMenAdapter(CommonAdapter<ProductEntity> remenadapter) {
        rcl_remen.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every row, the last one included, gets a bottom offset of 1 drawn in c_ff.
        rcl_remen.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                if (position == remenadapter.getItemCount() - 1) {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.c_ff);
                } else {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.c_ff);
                }
                return decoration;
            }
        });
        rcl_remen.setAdapter(remenadapter);
        this.remenadapter = remenadapter;
    }

    public void youxuanAdapter() {
        // Each cell shows the menu name and icon; a tap opens ProductListActivity with type 3 and
        // the entry's typeId, listType, listImgUrl and listUrl.
        CommonAdapter<HomeMainEntity.MenuEntity> youxuanadapter = new CommonAdapter<HomeMainEntity.MenuEntity>(R.layout.item_youxuan_home) {
            @Override
            public void convert(ViewHolder holder, HomeMainEntity.MenuEntity dataBean, int position) {
                holder.setText(R.id.tv_youxuanadaoter_name, dataBean.name);
                Glide.with(getActivity()).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_youxuanadaoter_icon));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ProductListActivity.class);
                        Bundle b = new Bundle();
                        b.putInt("type", 3);
                        b.putString("title", dataBean.name);
                        b.putInt("id", dataBean.typeId);
                        b.putInt("listType", dataBean.listType);
                        b.putString("img", dataBean.listImgUrl);
                        b.putString("url", dataBean.listUrl);
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                });
            }

        };
        setYouXuanAdapter(youxuanadapter);
    }

    public void remenAdapter() {
        // Rows show name, moneyMax and icon; a tap posts a SubmitEvent, which submitEvent turns
        // into opening MaShangRegisterActivity.
        remenadapter = new CommonAdapter<ProductEntity>(R.layout.item_remen_home) {
            @Override
            public void convert(ViewHolder holder, ProductEntity dataBean, int position) {
                holder.setText(R.id.tv_item_remen_home_name, dataBean.name);
                holder.setText(R.id.tv_item_remen_home_money, String.valueOf(dataBean.moneyMax));
                // Same conversion as in initBanners: above 30 becomes whole units of 30 (360 gives
                // 12), otherwise unchanged.
                int dayMin = 0;
                if (dataBean.dayMin > 30) {
                    dayMin = dataBean.dayMin / 30;
                } else {
                    dayMin = dataBean.dayMin;
                }
                int dayMax = 0;
                if (dataBean.dayMax > 30) {
                    dayMax = dataBean.dayMax / 30;
                } else {
                    dayMax = dataBean.dayMax;
                }

                Glide.with(getActivity()).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_item_remen_home_icon));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new SubmitEvent(dataBean.productId,dataBean.url,dataBean.name));

                    }
                });

            }
        };

        // The header is added before the adapter is set on rcl_remen, so it appears on the first
        // layout.
        remenadapter.addHeaderView(headerView);


        setReMenAdapter(remenadapter);
    }


    /**
     * Runs on the main thread for any SubmitEvent; its productId, url and name are not read here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitEvent(SubmitEvent event) {
        startActivity(MaShangRegisterActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews so the destroyed fragment no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int createLayout() {
        // Holds rcl_home_fragment_remen and swf_home, the two views bound by @BindView.
        return R.layout.home_fragment;
    }

}
