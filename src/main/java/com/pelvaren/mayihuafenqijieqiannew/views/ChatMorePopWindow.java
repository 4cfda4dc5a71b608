/*
 * Drop-down menu of six checkable text slots, reused in three modes that showWindow sets: plain
 * text picks, a product list and a sort list. showWindow stores the mode and the list and fills
 * the slot labels. onClick later reads those same fields to choose which EventBus event to post,
 * so showWindow must run before a click can mean anything. A click checks only the tapped slot,
 * posts at most one event and dismisses the window.
 */
package com.pelvaren.mayihuafenqijieqiannew.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.event.MenuSelectEvent;
import com.pelvaren.mayihuafenqijieqiannew.event.MenuSelectEvent2;
import com.pelvaren.mayihuafenqijieqiannew.event.MenuSelectEvent3;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatMorePopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Slot n maps to list index n-1 in product mode and to sort position n-1 in sort mode.
     */
    private CheckedTextView menuOption1,menuOption2,menuOption3,menuOption4,menuOption5,menuOption6;
    /**
     * Holds the mode from the last showWindow call. A value other than 1, 2 or 3 makes clicks post
     * nothing.
     */
    private int type;
    private List<ProductEntity> dataList;

    public ChatMorePopWindow(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context){
        // The content is inflated without a parent, so width and height are set on the popup
        // window itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_chat_more_layout,null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        menuOption1 = contentView.findViewById(R.id.tv_1);
        menuOption2 = contentView.findViewById(R.id.tv_2);
        menuOption3 = contentView.findViewById(R.id.tv_3);
        menuOption4 = contentView.findViewById(R.id.tv_4);
        menuOption5 = contentView.findViewById(R.id.tv_5);
        menuOption6 = contentView.findViewById(R.id.tv_6);
        // This view closes the menu without checking a slot or posting any event.
        contentView.findViewById(R.id.dissmiss).setOnClickListener(view -> ChatMorePopWindow.this.dismiss());
        menuOption1.setOnClickListener(this);
        menuOption2.setOnClickListener(this);
        menuOption3.setOnClickListener(this);
        menuOption4.setOnClickListener(this);
        menuOption5.setOnClickListener(this);
        menuOption6.setOnClickListener(this);

        // A transparent background, together with outside-touchable and focusable, lets a touch
        // outside the popup dismiss it.
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setOutsideTouchable(true);
        setFocusable(true);
        setContentView(contentView);
    }

    @Override
    public void onClick(View view) {
        // All checks are cleared first, so exactly one slot stays checked after the click.
        menuOption1.setChecked(false);
        menuOption2.setChecked(false);
        menuOption3.setChecked(false);
        menuOption4.setChecked(false);
        menuOption5.setChecked(false);
        menuOption6.setChecked(false);
        // index stays 0 for the first slot and for any view id not matched below.
        int index = 0;

        // The tapped label is read before the switch. Sort mode posts it with its position, and
        // text mode posts it alone.
        String temp = ((TextView)view).getText().toString();
        switch (view.getId()){
            case R.id.tv_1:
                menuOption1.setChecked(true);
                if(type == 3)
                    EventBus.getDefault().post(new MenuSelectEvent3(0,temp));
                break;
            case R.id.tv_2:
                menuOption2.setChecked(true);
                index = 1;
                if(type == 3)
                    EventBus.getDefault().post(new MenuSelectEvent3(1,temp));
                break;
            case R.id.tv_3:
                menuOption3.setChecked(true);
                index = 2;
                if(type == 3)
                    EventBus.getDefault().post(new MenuSelectEvent3(2,temp));
                break;
            case R.id.tv_4:
                menuOption4.setChecked(true);
                index = 3;
                if(type == 3)
                    EventBus.getDefault().post(new MenuSelectEvent3(3,temp));
                break;
            case R.id.tv_5:
                menuOption5.setChecked(true);
                index = 4;
                if(type == 3)
                    EventBus.getDefault().post(new MenuSelectEvent3(4,temp));
                break;
            case R.id.tv_6:
                menuOption6.setChecked(true);
                // The sixth slot posts no sort event; sort mode hides it anyway.
                index = 5;
                break;
        }

        if(type == 1){
            EventBus.getDefault().post(new MenuSelectEvent(temp));
        }else if(type == 2){
            // In product mode, index selects the matching entry. For example, tapping the third
            // slot gives index 2, which posts dataList.get(2) only if the list holds at least
            // three items.
            if(dataList != null && index < dataList.size()){
                EventBus.getDefault().post(new MenuSelectEvent2(dataList.get(index)));
            }
        }
       // Every click path ends by closing the window.
       dismiss();
    }

    //1 文字事件 2产品列表 3排序
    public void  showWindow(View parent, int type, List<ProductEntity> dataList){
        this.type = type;
        this.dataList = dataList;
        // A second call while showing acts as a toggle and only dismisses, although the new type
        // and list are still stored for later clicks.
        if (isShowing()) {
            dismiss();
        } else {
            // Product mode reads dataList.size() directly, so the list must not be null. All slots
            // are hidden, then one slot is revealed per product, up to six. For example, a list of
            // 4 shows slots 1 to 4 with those names and leaves slots 5 and 6 invisible; products
            // beyond the sixth are never shown.
            if(type == 2){
                menuOption1.setVisibility(View.INVISIBLE);
                menuOption2.setVisibility(View.INVISIBLE);
                menuOption3.setVisibility(View.INVISIBLE);
                menuOption4.setVisibility(View.INVISIBLE);
                menuOption5.setVisibility(View.INVISIBLE);
                menuOption6.setVisibility(View.INVISIBLE);
                if(dataList.size() > 0){
                    menuOption1.setText(dataList.get(0).name);
                    menuOption1.setVisibility(View.VISIBLE);
                }
                if(dataList.size() > 1){
                    menuOption2.setText(dataList.get(1).name);
                    menuOption2.setVisibility(View.VISIBLE);
                }
                if(dataList.size() > 2){
                    menuOption3.setText(dataList.get(2).name);
                    menuOption3.setVisibility(View.VISIBLE);
                }
                if(dataList.size() > 3){
                    menuOption4.setText(dataList.get(3).name);
                    menuOption4.setVisibility(View.VISIBLE);
                }
                if(dataList.size() > 4){
                    menuOption5.setText(dataList.get(4).name);
                    menuOption5.setVisibility(View.VISIBLE);
                }
                if(dataList.size() > 5){
                    menuOption6.setText(dataList.get(5).name);
                    menuOption6.setVisibility(View.VISIBLE);
                }
            }else if( type == 3){
                // Slots hidden by an earlier, shorter product list are shown again.
                menuOption1.setVisibility(View.VISIBLE);
                menuOption2.setVisibility(View.VISIBLE);
                menuOption3.setVisibility(View.VISIBLE);
                menuOption4.setVisibility(View.VISIBLE);
                menuOption5.setVisibility(View.VISIBLE);
                // These fixed labels are the text that sort mode posts with each position.
                menuOption1.setText("默认排序");
                menuOption2.setText("成功率高");
                menuOption3.setText("利率低");
                menuOption4.setText("额度高");
                menuOption5.setText("放款快");
                // Sort mode uses only five slots, so the sixth is hidden.
                menuOption6.setVisibility(View.INVISIBLE);
            }
            // Anchors the popup directly below parent with no offset.
            showAsDropDown(parent, 0, 0);
        }
    }
}
