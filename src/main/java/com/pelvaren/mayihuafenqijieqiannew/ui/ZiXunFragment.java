/*
 * Builds an articles tab: a header row showing today's date with four tappable areas, then a
 * RecyclerView filled from six parallel string arrays. initViews wires the radio group and the
 * header, then calls listAdapter, which creates the adapter, attaches the header and installs it
 * through setListAdapter. Only after that does it call updateList, which writes into listadapter.
 * Swipe refresh and the adapter's load-more callback both rerun updateList, which rebuilds the
 * same rows. Checking a radio button sets types and redraws every row, which changes only each
 * row's tag text.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.adapter.CommonAdapter;
import com.pelvaren.mayihuafenqijieqiannew.adapter.MultiTypeItemAdapter;
import com.pelvaren.mayihuafenqijieqiannew.adapter.ViewHolder;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseFragment;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.ZixunBean;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.Constant;
import com.pelvaren.mayihuafenqijieqiannew.utils.UniversalItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a fixed list of six articles below a header; the radio group only relabels rows, it never
 * changes which articles are listed.
 */
public class ZiXunFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rcl_zixun_fragment_list)
    RecyclerView rcl_list;
    @BindView(R.id.swf_zixun)
    SwipeRefreshLayout sw_ref;
    @BindView(R.id.rg_zixun_framgent)
    RadioGroup rg_check;
    private RelativeLayout rl_banner,rl_jsq,rl_xzs;
    private TextView tv_time;
    private RecyclerView rcl_znjx;
    private ImageView iv_message;

    private LinearLayout ll_type;
    private String value = "0-0";
    private int type = 0;//商品类型
    private int sort = 0;//商品排序方式
    private int listType = 0;//商品列表类型
    private int bannerId = 0;
    private int page = 1;
    private int totalPage;
    private List<ProductEntity> dataList;
    List<ProductEntity> list;
    private CommonAdapter<ProductEntity> topadapter;
    private LoginModel loginModel;
    private View headerView;

    @Override
    public void initViews() {
        super.initViews();
        //绑定监听事件
        rg_check.setOnCheckedChangeListener(this);


        // Inflated with no parent, so the header carries no container layout params; it becomes
        // the adapter's header row in listAdapter.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.zixunheardview,null);
        rl_banner = headerView.findViewById(R.id.rl_zixunheard_bannner);
        rl_jsq = headerView.findViewById(R.id.rl_zixunheard_jsq);
        rl_xzs = headerView.findViewById(R.id.rl_zixunheard_xzs);
        ll_type = headerView.findViewById(R.id.ll_zixunheard_type1);
        tv_time = headerView.findViewById(R.id.tv_zixunheard_time);

        // Uses the default locale and time zone; the date is computed once here and stays fixed
        // until the views are built again.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today =format.format(new Date(System.currentTimeMillis()));
        tv_time.setText(today);

        rl_xzs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Constant.APP_ID is appended as the app query parameter; WebViewActivity is
                // handed only the url and title keys.
                bundle.putString("url", "https://loan.lender.example/html/question.html?app=" + Constant.APP_ID);
                bundle.putString("title","帮助中心");
                startActivity(WebViewActivity.class,bundle);
            }
        });

        rl_jsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://loan.lender.example/jsq/");
                bundle.putString("title","贷款计算器");
                startActivity(WebViewActivity.class,bundle);
            }
        });


        rl_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(GuanYuActivity.class);
            }
        });
        // Opens the product list with type 0 and id 0; the dbList key holds an empty String stored
        // as a Serializable.
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type",0);
                bundle.putInt("id",0);
                bundle.putSerializable("dbList","");
                bundle.putString("img","");
                bundle.putString("url","");
                startActivity(ProductListActivity.class,bundle);
            }
        });



        // Order matters: listAdapter must assign listadapter before updateList runs, or updateList
        // would dereference null.
        listAdapter();
        loginModel = new LoginModel();
        updateList();
        sw_ref.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging before rebuilding; updateList itself does not read page.
                page =1;
                updateList();
            }
        });

    }
    ArrayList<ZixunBean> zixunList = new ArrayList<>();
    /**
     * titles, contents, sees, comments and urls are parallel arrays read at the same index i, so
     * each needs at least six entries.
     */
    String[] titles = {
            "上了这5种名单，你的贷款会被秒拒！",
            "【干货】信用卡和网贷同时逾期，你应该先还这个！",
            "贷款逾期直接还款补上就没事了吗？",
            "【干货】信用卡和网贷同时逾期，你应该先还这个！",
            "分析个人征信常遇到的3个问题，以及解决办法！",
            "贷款逾期的后果竟如此严重？这8点你必须了解！"
    };
    String[] contents = {
            "“黑名单”，俗称“黑户”，一般指没有户口的人。金融界也有这样的“黑名单”，甚至不止一个！ " +
                    "一般逾期太久等原因都会被加入黑名单，一旦被加入黑名单，可能就没有机构敢把钱借给你了。除此之外，还有这5种",
            "什么是个人信用？ " +
                    "　　个人信用是整个社会信用的基础。市场主体是由个体组成的，市场交易中所有的经济活动，与个人信用息息相关。一旦个人行为失之约束，就会发生个人失信行为，进而出现集体失信",
            "逾期真的特别常见，经常有一部分借款人因为种种原因逾期，贷款逾期是否严重好像还有一部分人不是很清楚，什么是贷款逾期呢？",
            "现如今，“提前消费”的时代已经到来。说到借款，信用卡和网贷成为了当下越来越多人的选择，既能能免除对亲朋好友张口的尴尬，钱到账的速度也一个比一个快。",
            "只要与银行有过信贷往来，都会在个人的征信上体现。而个人征信对我们的申卡申贷也尤为重要，无论是黑征信还是花征信，都会或多或少的影响未来的申卡申贷。\n" +
                    "因此，在日常一定要注意保护好个人征信，不要让征信太难看，一旦征信出了问题，修复起来会比较麻烦。以下我们总结了3个常见的问题，一起来看你是否也遇到过同样的问题。",
            "所谓贷款逾期是指该笔贷款到期后，借款人在未办理相关展期或转贷手续的前提下，未按照借款合同约定，向发放贷款的银行归还贷款本金及利息，从而造成贷款形成超出约定期限。\n" +
                    "有的客户，对贷款逾期认识不足，以至于给自己今后生活带来很大麻烦。这里，各位信贷经理有义务向每一位客户讲清楚，贷款逾期对借款人的严重后果。"
    };
    String[] sees = {
            "6571",
            "3245",
            "3789",
            "4898",
            "1029",
            "4456"

    };
    String[] comments = {
            "23",
            "56",
            "99",
            "54",
            "34",
            "9",
            "4"
    };
    String[] urls = {
            "http://articles.lender.example/zx/1.html",
            "http://articles.lender.example/zx/2.html",
             "http://articles.lender.example/zx/3.html",
            "http://articles.lender.example/zx/4.html",
            "http://articles.lender.example/zx/5.html",
             "http://articles.lender.example/zx/6.html",
    };
    /**
     * Rebuilds six beans from the arrays, replaces the adapter's items, refreshes the list and
     * then hides the pull spinner if a pull is in progress.
     */
    private void updateList() {
        zixunList.clear();
      // The fixed bound of 6 must not exceed any array's length, or an
      // ArrayIndexOutOfBoundsException is thrown.
      for (int i = 0 ; i < 6 ;i++){
          ZixunBean zixunBean = new ZixunBean();
          zixunBean.setTitle(titles[i]);
          zixunBean.setContent(contents[i]);
          zixunBean.setComment(comments[i]);
          zixunBean.setSee(sees[i]);
          zixunBean.setListUrl(urls[i]);
          zixunList.add(zixunBean);
      }
        // Calls are chained, so clearn and addAll each return the adapter; the old rows are
        // dropped before the new ones are added.
        listadapter.clearn().addAll(zixunList).notifyDataSetChanged();
        if (sw_ref.isRefreshing()){
            sw_ref.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing registers this fragment; EventBus only logs an unregister of an unknown
        // subscriber.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets up the layout manager, item spacing, adapter and load-more callback, and stores the
     * adapter in listadapter. Each call adds another decoration to the RecyclerView, so spacing
     * would stack if it ran twice.
     */
    public void setListAdapter(CommonAdapter<ZixunBean> adapter) {
        rcl_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcl_list.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                // Both branches are identical, so every row, the last included, gets a white
                // bottom gap of 30.
                if (position == adapter.getItemCount()-1){
                    decoration.bottom = 30;
                    decoration.decorationColor = getResources().getColor(R.color.white);
                }else {
                    decoration.bottom = 30;
                    decoration.decorationColor = getResources().getColor(R.color.white);
                }
                return decoration;
            }

        });
        rcl_list.setAdapter(adapter);
        listadapter = adapter;
        // Load-more increments page, then rebuilds the same six rows through updateList.
        adapter.setOnLoadMoreListener(new MultiTypeItemAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                updateList();
            }
        });
    }

    /**
     * Assigned in listAdapter and again in setListAdapter, both times to the same object.
     */
    private CommonAdapter<ZixunBean> listadapter;
    public void listAdapter(){
        listadapter = new CommonAdapter<ZixunBean>(R.layout.item_zixun) {
            @Override
            public void convert(ViewHolder holder, ZixunBean dataBean, int position) {
                holder.setText(R.id.title,dataBean.title);
                // The content view shows today's date rather than the bean's content, and the date
                // is formatted anew on each bind.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time =format.format(new Date(System.currentTimeMillis()));
                holder.setText(R.id.content,time);

                // Rows alternate icons: odd positions get zixun1 and even positions get zixun2.
                if (position%2==1){
                    holder.setBackgroundResource(R.id.iv_icon,R.mipmap.zixun1);
                }else{
                    holder.setBackgroundResource(R.id.iv_icon,R.mipmap.zixun2);
                }
                // types is read at bind time, which is why onCheckedChanged must call
                // notifyDataSetChanged to relabel rows already on screen.
                if (types ==0) {
                    holder.setText(R.id.tv_type,"生活");
                }else{
                    holder.setText(R.id.tv_type,"头条");
                }

                // The listener is set again on every bind, so a recycled holder opens its current
                // bean's title and URL rather than a stale one.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", dataBean.title);
                        bundle.putString("url",dataBean.listUrl);
                        startActivity(WebViewActivity.class, bundle);
                    }
                });
            }
        };
        // The header must be attached before setListAdapter installs the adapter on the
        // RecyclerView.
        listadapter.addHeaderView(headerView);
        setListAdapter(listadapter);
    }

    @OnClick(R.id.iv_zixun_fragment_message)
    public void onViewClicked() {
        startActivity(MessageActivity.class);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other checked id leaves types unchanged and triggers no redraw.
        switch (checkedId){
            case R.id.rb_zixun_fragment_1:
                types =0 ;
                listadapter.notifyDataSetChanged();
                break;
            case R.id.rb_zixun_fragment_2:
                types =1 ;
                listadapter.notifyDataSetChanged();
                break;
        }
    }
    /**
     * 0 selects the first tag label in convert, and any other value selects the second.
     */
    private int types = 0 ;

    @Override
    protected int createLayout() {
        // Layout resource returned to BaseFragment for inflation.
        return R.layout.zixun_fragment;
    }
}
