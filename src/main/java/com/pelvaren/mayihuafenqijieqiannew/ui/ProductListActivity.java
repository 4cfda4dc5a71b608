/*
 * Shows a vertical list of products and reports which one the user taps. initData reads the launch
 * extras, builds the adapter through listAdapter and setListAdapter, then asks the server for an
 * ab flag keyed by the stored user id. A flag of 0 calls loadData, which appends the server's
 * product list; any other value replaces the rows with one entry built locally. Tapping a row
 * posts a SubmitEvent on the default EventBus instead of navigating here. listadapter is the state
 * both network callbacks share, so it must be set before either request is sent.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.adapter.CommonAdapter;
import com.pelvaren.mayihuafenqijieqiannew.adapter.ViewHolder;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.GetABBean;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductListEntity;
import com.pelvaren.mayihuafenqijieqiannew.event.SubmitEvent;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.pelvaren.mayihuafenqijieqiannew.utils.UniversalItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    /*=======页面接收参数=========*/
    private int type;
    private int id;
    private int listType;
    private String url;
    private String image;//图片链接
    /*=======列表页请求参数=========*/
    private int page = 1;

    /**
     * Assigned only in setListAdapter, which runs before any request is made.
     */
    private CommonAdapter<ProductEntity> listadapter;
    private LoginModel loginModel;
    List<ProductEntity>dbList=new ArrayList<>();
    /**
     * Stays 0 unless the extras carry a bannerId; it is passed straight to getProductList.
     */
    private int bannerId=0;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Without extras the method returns before the adapter exists and before any request, so
        // the screen keeps an empty list.
        if (bundle != null) {
            type = bundle.getInt("type");
            id = bundle.getInt("id");
            image = bundle.getString("img");
            listType = bundle.getInt("listType");
            bannerId=bundle.getInt("bannerId");
            url = bundle.getString("url");
            String title = bundle.getString("title");
            // A missing or empty title leaves the layout's own text in place.
            if (title != null && !title.isEmpty()) {
                titleTv.setText(title);
            }
        } else {
            return;
        }
        // This must come before the ab request, because both of its outcomes write into
        // listadapter.
        listAdapter();
        loginModel = new LoginModel();

        addSubscriber(loginModel.getab(SpHelper.getId(this)), new BaseSubscriber<HttpResult<GetABBean>>() {
            @Override
            protected void onSuccess(HttpResult<GetABBean> result) {
                Log.e("tagggggggggggg","====="+result.data.getAb());
                // An ab of 0 selects the server list; every other value selects the single local
                // entry below.
                if (result.data.getAb()==0){
                    loadData();
                }else{
                    // Fills only the fields the row binder reads: amount, rate type and rate,
                    // term, id, link and logo.
                    List<ProductEntity>productEntityList=new ArrayList<>();
                    ProductEntity productEntity=new ProductEntity("马上消费金融");
                    productEntity.moneyMax=50000;
                    productEntity.rateType=1;
                    productEntity.rateMin="0.08";
                    productEntity.success=98;
                    productEntity.loanNum="3485985";
                    productEntity.dayMax=360;
                    productEntity.productId=2;
                    productEntity.url="https://loan-portal.example/#/";
                    productEntity.imgUrl="https://loan-portal.example/static/img/top_logo.f72f366.png";
                    productEntityList.add(productEntity);
                    // clearn() runs before addAll, so this list is not appended to whatever rows
                    // were already shown.
                    listadapter.clearn().addAll(productEntityList).notifyDataSetChanged();
                }

            }

            @Override
            protected void onFail(String errorMsg) {
            }
        });


    }

    private void loadData() {
        // The arguments are the stored user id, "0-0", the id extra, 0, page, listType and
        // bannerId, in the order getProductList expects.
        addSubscriber(loginModel.getProductList(SpHelper.getId(this),"0-0",id,0,page,listType,bannerId),
                new BaseSubscriber<HttpResult<ProductListEntity>>() {
                    @Override
                    protected void onSuccess(HttpResult<ProductListEntity> result) {
                        // Results are appended without clearing, so each further call adds its
                        // rows after the existing ones.
                        listadapter.addAll(result.data.dataList).notifyDataSetChanged();
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                    }
                });
    }
    /**
     * Sets up the layout manager, a row divider and the adapter, then keeps the adapter in
     * listadapter for later updates.
     */
    public void setListAdapter(CommonAdapter<ProductEntity> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // A null decoration gives the first row no divider. Every later row, the last one
                // included, gets a bottom value of 1 in color_ffffff.
                if (position == 0)
                    return null;
                ColorDecoration decoration = new ColorDecoration();
                if (position == adapter.getItemCount() - 1) {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.color_ffffff);
                } else {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.color_ffffff);
                }
                return decoration;
            }
        });
        recyclerView.setAdapter(adapter);
        listadapter = adapter;
    }

    public void listAdapter() {
        CommonAdapter<ProductEntity> listAdapter = new CommonAdapter<ProductEntity>(R.layout.item_list_centerlist) {
            @Override
            public void convert(ViewHolder holder, final ProductEntity dataBean, int position) {
                holder.setText(R.id.tv_centerlistitemlistadapter_name, dataBean.name);
                // moneyMax is shown as a plain integer string, so 50000 appears as "50000".
                holder.setText(R.id.tv_centerlistitemlistadapter_money, String.valueOf(dataBean.moneyMax));

                Glide.with(ProductListActivity.this).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_centerlistitemlistadapter_icon));
                String min = "";
                // Terms above 30 days become whole months by integer division, so 360 becomes
                // "12月" and 45 becomes "1月". Terms of 30 or fewer stay in days, so 30 becomes
                // "30天".
                if (dataBean.dayMin > 30) {
                    min = dataBean.dayMin / 30 + "月";
                } else {
                    min = dataBean.dayMin + "天";
                }
                String max = "";
                if (dataBean.dayMax > 30) {
                    max = dataBean.dayMax / 30 + "月";
                } else {
                    max = dataBean.dayMax + "天";
                }
                String rateTypestr = "";
                // A rateType of 1 labels the rate as daily and any other value labels it as
                // monthly. rateMin is then followed by "%", so "0.08" shows as "参考日利率：0.08%".
                if (dataBean.rateType==1){
                    rateTypestr="参考日利率：";
                }else{
                    rateTypestr="参考月利率：";
                }
                holder.setText(R.id.tv_centerlistitemlistadapter_lilv, rateTypestr+ dataBean.rateMin+ "%");
                holder.setText(R.id.tv_centerlistitemlistadapter_qixian, "借款期限：" + max);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener holds the item bound at this point, so recycled rows post
                        // the data of the product they currently show.
                        EventBus.getDefault().post(new SubmitEvent(dataBean.productId,dataBean.url,dataBean.name));

                    }
                });
            }
        };
        setListAdapter(listAdapter);
    }
    @Override
    protected int createLayout() {
        return R.layout.activity_product_home;
    }
}
