/*
 * Lists the user's orders in a RecyclerView. initData builds the adapter first, then the model,
 * then loads page 1 for the id from SpHelper. On success the rows are appended and totalPage is
 * worked out from the item count. Tapping a row posts a SubmitEvent on the default EventBus with
 * that row's productId, url and name.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.adapter.CommonAdapter;
import com.pelvaren.mayihuafenqijieqiannew.adapter.ViewHolder;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductListEntity;
import com.pelvaren.mayihuafenqijieqiannew.event.SubmitEvent;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.pelvaren.mayihuafenqijieqiannew.utils.UniversalItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    private LoginModel loginModel;

    /**
     * Page number sent with the order request; it starts at 1.
     */
    private int page = 1;
    /**
     * Page count worked out in onSuccess from dataCount, with pages of 10.
     */
    private int totalPage;
    private CommonAdapter<ProductEntity> listadapter;

    @Override
    protected int createLayout() {
        return R.layout.activity_order_layout;
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter has to exist before loadData, because onSuccess appends to listadapter.
        listAdapter();
        loginModel = new LoginModel();
        loadData();
    }

    private void loadData() {
        addSubscriber(loginModel.getOrderList(SpHelper.getId(this), page), new BaseSubscriber<HttpResult<ProductListEntity>>() {
            @Override
            protected void onSuccess(HttpResult<ProductListEntity> listHttpResult) {
                if (listHttpResult.data.dataCount == 0) {
                    totalPage = 0;
                } else {
                    // Integer division plus one; for example, a dataCount of 25 gives 25 / 10 + 1
                    // = 3.
                    totalPage = (listHttpResult.data.dataCount / 10) + 1;
                }
                // addAll returns the adapter, so the new rows are appended and the list is
                // refreshed in one chain.
                listadapter.addAll(listHttpResult.data.dataList).notifyDataSetChanged();
            }

            @Override
            protected void onFail(String errorMessage) {

            }
        });
    }

    public void setListAdapter(final CommonAdapter<ProductEntity> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first row returns null, so nothing is drawn above the list; every later row gets a
        // bottom decoration of 1 in color_ffffff.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                if (position == 0) return null;//如果是第一条的话不需要绘制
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
        // Also keeps the adapter in listadapter, the field onSuccess appends to.
        listadapter = adapter;
    }

    public void listAdapter() {
        setListAdapter(listadapter = new CommonAdapter<ProductEntity>(R.layout.item_jilu_centerlist) {
            @Override
            public void convert(ViewHolder holder, final ProductEntity dataBean, int position) {
                // Each row shows the image from imgUrl, the name, and the time after a label.
                Glide.with(MyOrderActivity.this).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.img_logo));
                holder.setText(R.id.tv_name, dataBean.name);
                holder.setText(R.id.tv_time, "最近申请时间：" + dataBean.time);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row only posts the event; an EventBus subscriber elsewhere decides
                        // what to open.
                        EventBus.getDefault().post(new SubmitEvent(dataBean.productId,dataBean.url,dataBean.name));
                    }
                });
            }
        });
    }
}
