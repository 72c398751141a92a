/*
 * Shows a user's album pictures in a paged three-column grid and opens a full-screen image viewer
 * when one is tapped. onViewCreated builds the views and the adapter, then DataRequest fetches
 * page 1 as a refresh. The adapter's load-more callback raises page and fetches again with type
 * "load", which appends. Each successful response feeds two lists: the adapter receives the page's
 * display list, while Originallist collects the original-image paths that onItemClick turns into
 * full URLs for the viewer. Requests are tagged with the fragment so that onDestroyView can cancel
 * any still pending.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.Albumdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterAlbumBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GridSpacingItemDecoration;
import sizu.mingteng.com.yimeixuan.tools.largeimage.Image;
import sizu.mingteng.com.yimeixuan.tools.largeimage.ImageDetailActivity;

public class AlbumFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rv)
    RecyclerView recyclerView;

    private View notDataView;
    private View errorView;

    /**
     * One-based number of the last page requested. It is raised before a load-more request and
     * lowered again if that request fails, so a retry asks for the same page.
     */
    private int page=1;

    private List<String>datalist=new ArrayList<>();
    private Context context;
    private Albumdapter adapter;
    /**
     * Page count from the latest successful response. It stays 0 until the first response arrives,
     * so a load-more call before then ends loading at once, because 1 < 0 is false.
     */
    private int totalPage;
    private List<ImageView> imgs=new ArrayList<>();

    /**
     * Original-image paths gathered page by page alongside the adapter's items. onItemClick uses
     * the tapped grid position as an index into the viewer list built from these paths, so it
     * relies on the two lists lining up.
     */
    private List<String> Originallist=new ArrayList<>();

    /**
     * Scratch list, rebuilt on every item click from Originallist with the image base URL
     * prepended.
     */
    private List<String> imgslist=new ArrayList<>();

    private int userId;

    /**
     * Stores the user id under the "id" argument key, which onCreateView reads back with -1 as the
     * default.
     */
    public static AlbumFragment newInstance(int id){
        AlbumFragment fragment=new AlbumFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_twitter, container, false);
        context=getActivity();
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance or otherwise given arguments.
        userId=getArguments().getInt("id",-1);

        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // initView needs the RecyclerView bound in onCreateView. It must run before DataRequest,
        // because the response callbacks use adapter, notDataView and errorView.
        initView();
        // Fields outlive a destroyed view, so resetting page makes a recreated view start again
        // from page 1.
        page=1;
        DataRequest("refresh");
    }
    private void initView(){
        // Inflated against the RecyclerView's parent only to get layout params (attach is false);
        // the adapter shows it later through setEmptyView.
        notDataView= LayoutInflater.from(context).inflate(R.layout.view_empty,(ViewGroup) recyclerView.getParent(),false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequest("refresh");
            }
        });
        errorView=LayoutInflater.from(context).inflate(R.layout.view_error,(ViewGroup) recyclerView.getParent(),false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequest("refresh");
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 4, false));
        // The adapter wraps datalist, so replaceData and addData in the response handler change
        // what the grid shows.
        adapter=new Albumdapter(R.layout.item_album,datalist);
       adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }
    private void DataRequest(final String type){
        // userId -1 means no user was passed in: show the logged-in user's own album
        GetRequest request= OkGo.get("https://www.social-app.example//api/social/personalPicturePage")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("userId",userId==-1?CachePreferences.getUserInfo().getUserid():userId)
                .params("page",page);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Code 200 carries data, 500 is treated as no content, and any other code is
                // treated as an error.
                TwitterAlbumBean info=new Gson().fromJson(s,TwitterAlbumBean.class);
                if (info.getCode()==200){
                    totalPage=info.getData().getUrlPage().getTotalPage();
                    if (type.equals("refresh")){
                        // A refresh clears Originallist and replaces the adapter's data together,
                        // so both restart from the same page. It then re-enables load more.
                        Originallist.clear();
                        Originallist.addAll(info.getData().getUrlOriginalPage().getList());
                        adapter.replaceData(info.getData().getUrlPage().getList());
                        adapter.setEnableLoadMore(true);
                    }else {
                        // Load more appends to both lists in the same response order, which keeps
                        // grid positions aligned with Originallist.
                        Originallist.addAll(info.getData().getUrlOriginalPage().getList());
                        adapter.addData(info.getData().getUrlPage().getList());
                        adapter.loadMoreComplete();
                    }
                }else if (info.getCode()==500){
                    // On refresh, 500 shows the empty placeholder. On load more it only completes
                    // the footer, and page stays advanced.
                    if (type.equals("refresh")){
                        adapter.setEmptyView(notDataView);
                    }else {
                        adapter.loadMoreComplete();
                    }
                }else {
                    if (type.equals("refresh")){
                        adapter.setEmptyView(errorView);
                    }else {
                        // Undoes the page++ from onLoadMoreRequested so the adapter's retry
                        // fetches the same page. For example, a failed fetch of page 3 leaves page
                        // at 2.
                        page--;
                        adapter.loadMoreFail();
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A network or parse failure is handled like an error code: refresh shows the
                // error view, and load more rolls back page.
                if (type.equals("refresh")){
                    adapter.setEmptyView(errorView);
                }else {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPage 4, calls made at page 1, 2 and 3 fetch pages 2, 3 and 4. At page 4,
        // loadMoreEnd(false) marks the list finished and keeps the end footer visible.
        if (page < totalPage) {
            page++;
            DataRequest("load");
        } else {
            adapter.loadMoreEnd(false);
        }

    }



    @Override
    public void onDestroyView() {
        // Cancelling the tagged requests first stops late callbacks from touching the adapter and
        // the placeholder views after the view is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
        imgslist.clear();
        // Full URLs are rebuilt on each tap so they cover every page loaded so far.
        for (int i=0; i < Originallist.size(); i++){
            imgslist.add(HttpUrl.getImag_Url()+Originallist.get(i));
        }
        ArrayList<Image> imageArrayList = new ArrayList<>(imgslist.size());
        for (String url : imgslist) {
            // The same URL is passed as both Image arguments.
            imageArrayList.add(new Image(url,url));
        }
        // context is the hosting Activity taken in onCreateView, so the cast holds while the
        // fragment is attached. position becomes the viewer's starting index.
        ImageDetailActivity.launch((Activity) context, imageArrayList, null, position);
    }




}
