/*
 * Binds the title view and the list view of ProductListActivity to its fields, and clears them
 * again on unbind. Each lookup goes through findRequiredViewAsType, which fails if a view is
 * missing or has the wrong type.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;

public class ProductListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProductListActivity target;

    @UiThread
    public ProductListActivity_ViewBinding(ProductListActivity target) {
        // Uses the window's decor view, so the activity's layout has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductListActivity target = this.target;
        // unbind works once. A second call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.recyclerView = null;

        super.unbind();
    }
}
