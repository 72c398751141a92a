/*
 * Shows one menu's commodities as a two-column staggered grid with a header and sort tabs, and
 * loads them page by page from Wandian.commodityListByMenu. Every request is built from three
 * shared fields: pageNum, menuId and status. Pull-to-refresh, a tab click and forceLoad each reset
 * pageNum to 1 and request with REFRESH, which replaces the adapter contents. Reaching the end of
 * the list calls onLoadMore, which advances pageNum and requests with LOADMORE, which appends. The
 * callback picks the data, empty, no-more or error state from the response code and the action it
 * was created with.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianCommodityOtherBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.WanDianP2ViewHolder;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;

public class WandianP2Fragment extends BaseFragment implements View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.wandian_other_recyclerview)
    EasyRecyclerView recyclerview;
    /**
     * One-based page sent with each request. onLoadMore raises it before requesting, and a failed
     * load-more lowers it again, so a retry asks for the same page.
     */
    private int pageNum = 1;
    private TextView txt_qb, txt_jiage, txt_xl;
    private ImageView iv_shang, iv_xia;
    /**
     * Sent unchanged as the sort argument of every request. It starts at 3, so the first load is
     * unsorted, and onClick is the only place it changes.
     */
    private int status = 3;//0:低到高，1，高到低，2销量，3全部
    private View headview;
    private RelativeLayout rl_qb, rl_jiage, rl_xl;
    private RecyclerArrayAdapter<WandianCommodityOtherBean.DataBean.ListBean> adapter;
    protected int menuId;
    /**
     * Action codes captured by the request callback: REFRESH replaces the list and LOADMORE
     * appends to it, and each has its own empty and error handling.
     */
    protected final int REFRESH = 0;
    protected final int LOADMORE = 1;

    /**
     * Stores menuId in the arguments bundle, where onCreateView reads it back; a fragment created
     * without this factory requests with menuId 0.
     */
    public static WandianP2Fragment getInstance(int menuId) {
        WandianP2Fragment fragment = new WandianP2Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("menuId", menuId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ActivityUtils activityUtils;
    private View view;
    private boolean isPrepared;
    private boolean isVisible;
    private boolean needLoadData = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wandian_fragment_other, container, false);
        ButterKnife.bind(this, view);
        activityUtils = new ActivityUtils(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Must be set before any request, because getDataFromNet sends it as the menu filter.
            menuId = getArguments().getInt("menuId");
        }
        initView(view);
        isPrepared = true;
        if (isPrepared && isVisible && needLoadData) {
            pageNum = 1;
            getDataFromNet(REFRESH);

        }
        return view;
    }

    /**
     * Lets the host reload from page 1 with the current sort, discarding the items already shown.
     */
    public void forceLoad() {
        pageNum = 1;
        getDataFromNet(REFRESH);
    }

    public void initView(View view) {
        rl_qb = (RelativeLayout) view.findViewById(R.id.rl_qb);
        rl_jiage = (RelativeLayout) view.findViewById(R.id.rl_jiage);
        rl_xl = (RelativeLayout) view.findViewById(R.id.rl_xl);
        txt_qb = (TextView) view.findViewById(R.id.txt_qb);
        txt_jiage = (TextView) view.findViewById(R.id.txt_wandian_jiage);
        txt_xl = (TextView) view.findViewById(R.id.txt_xl);
        iv_shang = (ImageView) view.findViewById(R.id.iv_shang);
        iv_xia = (ImageView) view.findViewById(R.id.iv_xia);
        rl_qb.setOnClickListener(this);
        rl_jiage.setOnClickListener(this);
        rl_xl.setOnClickListener(this);
        // Two columns laid out vertically; staggered cells may differ in height.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<WandianCommodityOtherBean.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new WanDianP2ViewHolder(parent);
            }
        });

        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                headview = LayoutInflater.from(getActivity()).inflate(R.layout.wandian_head_view_add, null);
                return headview;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadMore; setNoMore supplies the footer shown once paging stops.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerview.setRefreshListener(this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked item's CId is passed to the detail screen under the extra
                // "commodityId".
                Intent intent = new Intent(getActivity(), CommodityInfoActivity.class);
                intent.putExtra("commodityId", adapter.getItem(position).getCId());
                getActivity().startActivity(intent);
            }
        });
    }

    public void getDataFromNet(final int action) {
        Log.e("WandianP2Fragment: ", "menuId" + menuId);
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WandianCommodityOtherBean bean = new Gson().fromJson(s, WandianCommodityOtherBean.class);
                // A 200 reply carries a page of items, 500 is treated as no items, and any other
                // code is an error.
                if (bean.getCode() == 200) {
                    if (action == REFRESH) {
                        // Clearing first makes a refresh replace the list rather than append to
                        // it; switching sort with 20 items shown leaves only the new page's items.
                        adapter.clear();
                        adapter.addAll(bean.getData().getList());

                    } else if (action == LOADMORE) {
                        adapter.addAll(bean.getData().getList());
                    }
                } else if (bean.getCode() == 500) {
                    if (action == REFRESH) {
                        // A refresh that returns 500 has nothing to show, so the empty view
                        // replaces the list.
                        recyclerview.showEmpty();
                    } else if (action == LOADMORE) {
                        // On load-more, 500 ends paging and shows the no-more footer; pageNum
                        // stays at the page that returned nothing.
                        adapter.stopMore();
                        adapter.setNoMore(R.layout.view_nomore);
                    }
                } else {
                    if (action == LOADMORE) {
                        // Undoes the increment made in onLoadMore: if page 3 fails, pageNum goes
                        // back to 2, and the next load-more asks for 3 again.
                        pageNum--;
                    }
                    adapter.setError(R.layout.view_error);
                    recyclerview.showError();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Same rollback as for an error code, so a network failure does not skip a page.
                if (action == LOADMORE) {
                    pageNum--;
                }
                adapter.stopMore();
                adapter.setError(R.layout.view_error);
                recyclerview.showError();
            }
        };
        // The request reads pageNum and status at call time, so callers set them first; the
        // callback captures only action.
        Wandian.commodityListByMenu(getContext(), pageNum, menuId, status, callback);

    }

    @Override
    void forceInit() {

    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getDataFromNet(REFRESH);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request because getDataFromNet reads the field; the callbacks undo
        // this on failure.
        pageNum++;
        getDataFromNet(LOADMORE);
    }

    @Override
    public void onClick(View v) {
        // Each tab sets status, colours its own label orangered and the others gray, sets the
        // arrow icons, then reloads from page 1.
        switch (v.getId()) {
            case R.id.rl_qb:
                status = 3;
                txt_qb.setTextColor(getResources().getColor(R.color.orangered));
                txt_jiage.setTextColor(getResources().getColor(R.color.gray));
                txt_xl.setTextColor(getResources().getColor(R.color.gray));
                iv_shang.setImageResource(R.drawable.shang_3x);
                iv_xia.setImageResource(R.drawable.xia_3x);
                pageNum = 1;
                getDataFromNet(REFRESH);
                break;
            case R.id.rl_jiage:
                // The price tab toggles. Only when the current order is ascending (0) does a tap
                // switch to descending (1); from all, sales or descending it goes to ascending.
                // Starting from status 3, taps give 0, then 1, then 0.
                if (status == 0 && status != 1) {
                    status = 1;
                    txt_qb.setTextColor(getResources().getColor(R.color.gray));
                    txt_jiage.setTextColor(getResources().getColor(R.color.orangered));
                    txt_xl.setTextColor(getResources().getColor(R.color.gray));
                    iv_shang.setImageResource(R.drawable.shang_3x);//高到低
                    iv_xia.setImageResource(R.drawable.dian_xia_3x);
                } else {
                    status = 0;
                    txt_qb.setTextColor(getResources().getColor(R.color.gray));
                    txt_jiage.setTextColor(getResources().getColor(R.color.orangered));
                    txt_xl.setTextColor(getResources().getColor(R.color.gray));
                    iv_shang.setImageResource(R.drawable.dian_shang_3x);
                    iv_xia.setImageResource(R.drawable.xia_3x);//低到高
                }
                pageNum = 1;
                getDataFromNet(REFRESH);
                break;
            case R.id.rl_xl:
                status = 2;
                txt_qb.setTextColor(getResources().getColor(R.color.gray));
                txt_jiage.setTextColor(getResources().getColor(R.color.gray));
                txt_xl.setTextColor(getResources().getColor(R.color.orangered));
                iv_shang.setImageResource(R.drawable.shang_3x);
                iv_xia.setImageResource(R.drawable.xia_3x);
                pageNum = 1;
                getDataFromNet(REFRESH);
                break;
            default:
                break;
        }
    }
}
