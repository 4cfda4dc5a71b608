/*
 * Fetches one product by the fixed id 2 for the stored user and fills five text views once the
 * reply arrives. On failure only a toast is shown, and the views keep their layout text.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.widget.TextView;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;

/**
 * Details of the partner product (id 2), shown after partner registration.
 */
public class MaShangDetailsActivity extends BaseActivity {

    @Override
    protected int createLayout() {
        return R.layout.activity_mashang_details;
    }

    @Override
    public void initData() {
        addSubscriber(new LoginModel().getProductDetail(SpHelper.getId(this), 2), new BaseSubscriber<HttpResult<ProductEntity>>() {
            @Override
            protected void onSuccess(HttpResult<ProductEntity> result) {
                // result.data is read without a check, so a successful reply must carry a product.
                ProductEntity p = result.data;
                setText(R.id.tv_ms_name, p.name);
                // The range is joined as min-max between the prefix and the unit; for example,
                // moneyMin 1000 and moneyMax 5000 give prefix + 1000-5000 + unit.
                setText(R.id.tv_ms_money, "额度：" + p.moneyMin + "-" + p.moneyMax + "元");
                setText(R.id.tv_ms_conditions, p.applicationConditions);
                setText(R.id.tv_ms_materials, p.requiredMaterials);
                setText(R.id.tv_ms_process, p.applicationProcess);
            }

            @Override
            protected void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Casts to TextView, so every id passed must name a TextView in this layout.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
