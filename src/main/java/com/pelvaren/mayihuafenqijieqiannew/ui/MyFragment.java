/*
 * Account page fragment: it shows the stored name, and of its eight bound tap targets seven open
 * another screen while one opens a confirmation dialog that clears stored data. It also holds
 * helpers that build a product list adapter; tapping a row posts a SubmitEvent over EventBus
 * carrying that product's id, url and name. tv_name is filled by the binding class, and initViews
 * reads it and creates loginModel.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.adapter.CommonAdapter;
import com.pelvaren.mayihuafenqijieqiannew.adapter.ViewHolder;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseFragment;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.event.FinishEvent;
import com.pelvaren.mayihuafenqijieqiannew.event.SelectDialogListener;
import com.pelvaren.mayihuafenqijieqiannew.event.SubmitEvent;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.Constant;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.pelvaren.mayihuafenqijieqiannew.utils.UniversalItemDecoration;
import com.pelvaren.mayihuafenqijieqiannew.views.NormalTextView;
import com.pelvaren.mayihuafenqijieqiannew.views.SelectDialog;

import org.greenrobot.eventbus.EventBus;

public class MyFragment extends BaseFragment {

    @BindView(R.id.tv_my_name)
    NormalTextView tv_name;
    RecyclerView rcl_list;

    private int type = 0;
    private String value = "0-0";
    private int sort = 0;
    private int page = 1;
    private int totalPage;
    private CommonAdapter<ProductEntity> listadapter;

    private int listType = 0;
    private int bannerId = 0;
    private LoginModel loginModel;

    @Override
    public void initViews() {
        super.initViews();
        // The name is read from SpHelper once per initViews call, and nothing else in this class
        // updates the label.
        tv_name.setText(SpHelper.getName(getContext()));
        loginModel = new LoginModel();
    }

    @Override
    protected int createLayout() {
        return R.layout.my_fragment;
    }

    @OnClick({R.id.iv_my_setting, R.id.tv_my_tous,
            R.id.tv_my_hktx, R.id.tv_my_zxkf, R.id.tv_my_jkjl, R.id.tv_my_zhuxiao, R.id.tv_my_cjwt, R.id.tv_my_lljl})
    public void onViewClicked(View view) {
        // bundle is declared once but created fresh in each branch that passes extras, so no keys
        // carry over from one tap to another.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_my_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.tv_my_tous:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.tv_my_zhuxiao:

                // leftClick clears SpHelper data, opens LoginActivity and posts a FinishEvent for
                // any subscribers, while rightClick has an empty body.
                new SelectDialog(getActivity())
                        .setTitle("确认注销账号？")
                        .setListener(new SelectDialogListener() {
                            @Override
                            public void leftClick() {
                                SpHelper.clear(getActivity());
                                startActivity(LoginActivity.class);
                                EventBus.getDefault().post(new FinishEvent());
                            }

                            @Override
                            public void rightClick() {

                            }
                        }).show();

                break;
            case R.id.tv_my_hktx:
                startActivity(MessageActivity.class);
                break;
            case R.id.tv_my_zxkf:
                // The web screen receives a url ending in Constant.APP_ID and a title, under the
                // keys "url" and "title".
                bundle = new Bundle();
                bundle.putString("url", "http://support.example/?app=" + Constant.APP_ID);
                bundle.putString("title", "咨询客服");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_my_jkjl:
                // This branch and the next both open LiebiaoActivity and differ only in the
                // "title" extra they pass.
                bundle = new Bundle();
                bundle.putString("title", "我的收藏");
                startActivity(LiebiaoActivity.class, bundle);
                break;
            case R.id.tv_my_cjwt:
                bundle = new Bundle();
                bundle.putString("title", "订单中心");
                startActivity(LiebiaoActivity.class, bundle);
                break;
            case R.id.tv_my_lljl:
                startActivity(MyOrderActivity.class);
                break;
        }
    }

    /**
     * Sets a vertical LinearLayoutManager, adds the spacing decoration, attaches the adapter and
     * keeps it in listadapter. Each call adds one more decoration, so calling it twice on the same
     * list stacks the offsets.
     */
    public void setListAdapter(final CommonAdapter<ProductEntity> adapter) {
        rcl_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcl_list.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                UniversalItemDecoration.ColorDecoration decoration = new UniversalItemDecoration.ColorDecoration();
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
    }

    public void listAdapter() {
        // Each row shows the name, a fixed prefix followed by moneyMax, and the icon that Glide
        // loads from imgUrl.
        CommonAdapter<ProductEntity> adapter = new CommonAdapter<ProductEntity>(R.layout.item_my_list) {
            @Override
            public void convert(ViewHolder holder, final ProductEntity dataBean, int position) {
                holder.setText(R.id.tv_item_my_name, dataBean.name);
                holder.setText(R.id.tv_item_my_jieshao, "新用户可借，最高额度" + dataBean.moneyMax);
                Glide.with(getActivity()).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_item_my_icon));

                // A new listener is set on every bind and captures that row's dataBean, so a
                // recycled view always posts the product it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new SubmitEvent(dataBean.productId, dataBean.url, dataBean.name));
                    }
                });
            }
        };
        listadapter = adapter;
        setListAdapter(adapter);
    }
}
