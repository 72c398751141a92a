/*
 * onCreate reads the extras and hides the follow and deposit views when asked. It then attaches
 * the two list adapters to their backing lists and calls requestSellerDetail. On success,
 * setSellerInfo fills the views, stores the seller in mSeller and refills both lists. The follow
 * and deposit handlers act on the seller only after that first response has been stored in
 * mSeller. The all-comments handler needs only mId.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerDetailInfo;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.seller.Seller;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellerDetailCommentsAdapter;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.pager_adapter.SellerDetailTopicsAdapter2;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 卖手（店主）详情：个人信息、关注、预付定金、评价和话题。
 * extras：mId（卖手 id，广告位传 id），type（true 为店主），buton（false 时不显示关注和定金按钮）。
 */
public class SellerDetailActivity extends AppCompatActivity {

    @BindView(R.id.seller_detail_toolbar)
    Toolbar sellerDetailToolbar;
    @BindView(R.id.seller_detail_head_img)
    SimpleDraweeView sellerDetailHeadImg;
    @BindView(R.id.seller_detail_name)
    TextView sellerDetailName;
    @BindView(R.id.seller_detail_experience)
    TextView sellerDetailExperience;
    @BindView(R.id.seller_detail_skill)
    TextView sellerDetailSkill;
    @BindView(R.id.seller_detail_service)
    TextView sellerDetailService;
    @BindView(R.id.seller_detail_ratingbar)
    RatingBar sellerDetailRatingbar;
    @BindView(R.id.seller_detail_follow)
    TextView sellerDetailFollow;
    @BindView(R.id.seller_detail_money)
    ImageView sellerDetailMoney;
    @BindView(R.id.seller_detail_comments_rv)
    RecyclerView sellerDetailCommentsRv;
    @BindView(R.id.seller_detail_topics_lv)
    ListView sellerDetailTopicsLv;

    /**
     * Seller id used for the detail and follow requests and passed on to the deposit and review
     * screens.
     */
    private int mId;
    /**
     * Read from the type extra; it only changes the wording of the service count.
     */
    private boolean isStorer;
    /**
     * Null until a 200 detail response arrives; the follow and deposit handlers check it before
     * using the seller.
     */
    private SellerDetailInfo.DataBean mSeller;
    private List<SellerDetailInfo.DataBean.TopicsBean> mTopics = new ArrayList<>();
    private List<SellerDetailInfo.DataBean.EvaluateBean> mEvaluates = new ArrayList<>();
    private SellerDetailTopicsAdapter2 mTopicsAdapter;
    private SellerDetailCommentsAdapter mCommentsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_detail);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        Intent intent = getIntent();
        // Prefers the mId extra, then id, then 0. An intent carrying only id=7 yields 7; one
        // carrying mId=3 and id=7 yields 3.
        mId = intent.getIntExtra("mId", intent.getIntExtra("id", 0));
        isStorer = intent.getBooleanExtra("type", false);
        // The buton extra defaults to true, so both views stay visible unless a caller passes
        // false.
        if (!intent.getBooleanExtra("buton", true)) {
            sellerDetailFollow.setVisibility(View.GONE);
            sellerDetailMoney.setVisibility(View.GONE);
        }

        sellerDetailToolbar.setTitle("");
        setSupportActionBar(sellerDetailToolbar);
        sellerDetailToolbar.setNavigationIcon(R.mipmap.black_back);

        sellerDetailCommentsRv.setLayoutManager(new LinearLayoutManager(this));
        sellerDetailCommentsRv.setNestedScrollingEnabled(false);
        mCommentsAdapter = new SellerDetailCommentsAdapter(this, mEvaluates);
        sellerDetailCommentsRv.setAdapter(mCommentsAdapter);
        mTopicsAdapter = new SellerDetailTopicsAdapter2(this, mTopics, false);
        sellerDetailTopicsLv.setAdapter(mTopicsAdapter);

        requestSellerDetail();
    }

    private void requestSellerDetail() {
        // The token is read when the request is made. A non-200 answer toasts the server message
        // and leaves the views empty, and a network error goes to OkGoExceptionCheck for its
        // toast.
        Seller.maiDetail(this, mId, CachePreferences.getUserInfo().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SellerDetailInfo info = new Gson().fromJson(s, SellerDetailInfo.class);
                if (info.getCode() == 200) {
                    setSellerInfo(info.getData());
                } else {
                    Toast.makeText(SellerDetailActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(SellerDetailActivity.this, e);
            }
        });
    }

    private void setSellerInfo(SellerDetailInfo.DataBean data) {
        mSeller = data;
        // The image address is the image base URL, a slash and the relative path from the
        // response.
        sellerDetailHeadImg.setImageURI(HttpUrl.getImag_Url() + "/" + data.getImg());
        sellerDetailName.setText(data.getName());
        sellerDetailExperience.setText("从业时间：" + data.getExperience());
        sellerDetailSkill.setText("特长技能：" + data.getSkill());
        sellerDetailRatingbar.setRating(data.getLevel());
        // For a shop owner the count reads as orders published, otherwise as homes served; a count
        // of 12 becomes 已经发布12单 or 已经服务12家.
        if (isStorer) {
            sellerDetailService.setText("已经发布" + data.getServiceCount() + "单");
        } else {
            sellerDetailService.setText("已经服务" + data.getServiceCount() + "家");
        }
        setFollowText(data.isFollow());

        // Both lists are cleared and refilled in place, and a null list in the response counts as
        // empty. Each adapter is then told to redraw.
        mEvaluates.clear();
        if (data.getEvaluate() != null) {
            mEvaluates.addAll(data.getEvaluate());
        }
        mCommentsAdapter.notifyDataSetChanged();
        mTopics.clear();
        if (data.getTopics() != null) {
            mTopics.addAll(data.getTopics());
        }
        mTopicsAdapter.notifyDataSetChanged();
    }

    private void setFollowText(boolean follow) {
        sellerDetailFollow.setText(follow ? "已关注" : "+ 关注");
        // The selected state mirrors the follow flag, so the view's look can track it along with
        // the text.
        sellerDetailFollow.setSelected(follow);
    }

    @OnClick(R.id.seller_detail_follow)
    public void onFollowClick() {
        String token = CachePreferences.getUserInfo().getToken();
        // A null token is taken as logged out; the user is asked to log in and no request is made.
        if (token == null) {
            Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
        } else if (mSeller != null && !mSeller.isFollow()) {
            Seller.maiFollow(this, mId, token, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    SimpleResultBean result = new Gson().fromJson(s, SimpleResultBean.class);
                    if (result.getCode() == 200) {
                        // The local flag and the label change only on code 200; the server message
                        // is toasted either way.
                        mSeller.setFollow(true);
                        setFollowText(true);
                    }
                    Toast.makeText(SellerDetailActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    OkGoExceptionCheck.checkExceptionShowToast(SellerDetailActivity.this, e);
                }
            });
        }
    }

    @OnClick(R.id.seller_detail_money)
    public void onPayEarnestClick() {
        // The deposit screen needs the seller's name, experience and skill, so the click is
        // ignored until they have loaded.
        if (mSeller == null) {
            return;
        }
        Intent intent = new Intent(this, PayEarnestActivity.class);
        intent.putExtra("depositname", mSeller.getName());
        intent.putExtra("depositexperience", mSeller.getExperience());
        intent.putExtra("depositskill", mSeller.getSkill());
        intent.putExtra("maiId", mId);
        startActivity(intent);
    }

    @OnClick(R.id.seller_detail_all_comments)
    public void onAllCommentsClick() {
        Intent intent = new Intent(this, SellerDetailAllCommentsActivity.class);
        // Only the id is passed; the review screen reads it under CommentsmId and fetches its own
        // pages.
        intent.putExtra("CommentsmId", mId);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home item finishes the screen, and the superclass still decides the returned
            // value.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
