/*
 * Builds a trial-report editor: a list header holds the cover image, heading and description, the
 * rows hold images with text, and the footer holds a tag picker. Everything is then posted as one
 * multipart request. The cover path from the intent and every picked image go through the same
 * Luban instance. Its shared compressListener routes each result by `type` (0 sets the cover, 1
 * adds a row) and `clickItem` (where the row goes). Tags come from a GET request and are kept as
 * menu id strings in `tag`. The complete button checks the inputs, copies the rows into `files`
 * and `infos`, then calls Upload.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.TrialReportAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.UpTrialReportBean;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.UpCommentAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.UploadCommentBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class TrialReportActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    private Context context;
    @BindView(R.id.trial_report_recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Backing list handed to the adapter. Insert, swap and remove all act on it, followed by
     * notifyDataSetChanged.
     */
    private List<UpTrialReportBean> datalist = new ArrayList<>();
    private TrialReportAdapter adapter;
    private EditText title;
    private EditText toptitle;
    private ImageView fenmian;
    private ImageView midImg;
    private RelativeLayout rl_add_item;
    private Button bianji;
    /**
     * Shown while an image is being compressed or the report is uploading. The compress and upload
     * callbacks dismiss it.
     */
    private ProgressDialog mProgressDialog;

    //图片压缩
    private Luban luban;
    private String mAddImgPath;
    /**
     * Compressed cover image, set only by type-0 compress results and sent as `indexFile`.
     */
    private File fmfile;

    /**
     * Chooses what the next compress result becomes. It starts at 0, so the startup compression of
     * the intent's cover image lands in the cover branch.
     */
    private int type;
    private String mFmImgPath;
    private static final int PICK_AVATAR_REQUEST = 14;

    //根据position确定 插入位置
    private int clickItem;
    //文件
    private List<File> files = new ArrayList<>();
    //二级标题
    private List<String> infos = new ArrayList<>();
    //标签列表
    private List<String> tag = new ArrayList<>();
    private FlowTagLayout commentTagFlowLayout;//一级标签
    private UpCommentAdapter<HelpCenterInfo.DataBean> mMobileTagAdapter;//一级标签适配器
    /**
     * Read from the intent extra "pId" with a default of 0, and sent as `probationApplyId`.
     */
    private int pId;//申请ID


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. bind must run before initTB touches myTb. The intent extras must be
        // read before initTB compresses the cover. initview must create mMobileTagAdapter before
        // requestTag's callback fills it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trial_report_activity);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        ButterKnife.bind(this);
        pId = getIntent().getIntExtra("pId",0);
        mFmImgPath = getIntent().getStringExtra("FmImg");
        context = this;
        initTB();
        setProgressDialog();
        initview();
        requestTag();
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Built once with the shared listener; onActivityResult reuses this instance for every
        // picked image.
        luban = Luban.get(this).putGear(Luban.THIRD_GEAR).setCompressListener(compressListener);
        File file = new File(mFmImgPath);
        luban.load(file).launch();
    }

    private void setProgressDialog() {
        // The dialog can't be dismissed by tapping outside it, so it stays up until a callback
        // dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在处理，请稍等...");
    }

    private void initview() {
        // This must come first, because it looks up commentTagFlowLayout inside the inflated
        // footer.
        setRecyclerView();
        mMobileTagAdapter = new UpCommentAdapter<>(this);
        // Several tags can be checked at once; onViewClicked accepts the report only when exactly
        // 3 are selected.
        commentTagFlowLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        commentTagFlowLayout.setAdapter(mMobileTagAdapter);

        commentTagFlowLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // `tag` is rebuilt from the whole current selection. With a null or empty
                // selection it keeps its previous contents.
                if (selectedList != null && selectedList.size() > 0) {
                    tag.clear();
                    for (int i : selectedList) {
                        // Maps selected positions to adapter items and stores each menuId as text.
                        // For example, positions [0, 2] with menuIds 5 and 9 give ["5", "9"].
                        HelpCenterInfo.DataBean tagbean = (HelpCenterInfo.DataBean) parent.getAdapter().getItem(i);
                        tag.add(tagbean.getMenuId() + "");
                    }
                }
            }
        });
    }

    private void requestTag() {
        // Asks for level-30 menu entries. Only a body with code 200 fills the tag adapter; other
        // codes and network errors add nothing.
        OkGo.get("https://www.api-server.example//api/menu/level")
                .tag(this)
                .params("level", 30)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        HelpCenterInfo hbean = new Gson().fromJson(s, HelpCenterInfo.class);
                        if (hbean.getCode() == 200) {
                            mMobileTagAdapter.onlyAddAll(hbean.getData());
                        }
                    }
                });
    }

    private void setRecyclerView() {
        // Views inside the header and footer are found by hand, since ButterKnife.bind only filled
        // the activity's own fields.
        View headview = LayoutInflater.from(this).inflate(R.layout.ontrial_report_head, null);
        View footview = LayoutInflater.from(this).inflate(R.layout.ontrial_report_foot, null);
        commentTagFlowLayout = footview.findViewById(R.id.comment_tag_flow_layout);

        fenmian = headview.findViewById(R.id.iv_fenmian_img);
        midImg = headview.findViewById(R.id.iv_img);
        title = headview.findViewById(R.id.edt_title);
        toptitle = headview.findViewById(R.id.edt_top_title);
        rl_add_item = headview.findViewById(R.id.rl_add_item);
        bianji = headview.findViewById(R.id.btn_bianji);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrialReportAdapter(R.layout.item_trial_report, datalist);
        adapter.addHeaderView(headview);
        adapter.addFooterView(footview);
        mRecyclerview.setAdapter(adapter);

        // Handles taps on a row's children: add after this row, delete, move up and move down.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_add_item:
                        // Type 1 with clickItem = position makes the compressed image a new row,
                        // inserted at clickItem + 1 unless clickItem equals the list size.
                        type = 1;
                        clickItem = position;
                        PickImageHelper.PickImageOption option1 = new PickImageHelper.PickImageOption();
                        option1.titleResId = R.string.choice_img;
                        option1.crop = false;
                        option1.multiSelect = false;
                        option1.cropOutputImageWidth = 720;// 裁剪的大小
                        option1.cropOutputImageHeight = 720;// 裁剪的大小
                        PickImageHelper.pickImage(TrialReportActivity.this, PICK_AVATAR_REQUEST, option1);
                        break;
                    case R.id.iv_close:
                        Log.e("dd", "当前点击的是position: " + position);
                        //删除

                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_shang:
                        // The row swaps with its upper neighbour, e.g. position 2 trades places
                        // with 1; position 0 stays put.
                        if (position > 0) {
                            Collections.swap(datalist, position, position - 1);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_xia:
                        // The row swaps with the one below; the last row can't move down.
                        if (position < datalist.size() - 1) {
                            Collections.swap(datalist, position, position + 1);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        rl_add_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header add button uses clickItem 0. With an empty list the new row is
                // appended (0 == size); otherwise it goes in at index 1.
                clickItem = 0;
                type = 1;
                PickImageHelper.PickImageOption option1 = new PickImageHelper.PickImageOption();
                option1.titleResId = R.string.choice_img;
                option1.crop = false;
                option1.multiSelect = false;
                option1.cropOutputImageWidth = 720;
                option1.cropOutputImageHeight = 720;// 裁剪的大小
                PickImageHelper.pickImage(TrialReportActivity.this, PICK_AVATAR_REQUEST, option1);
            }
        });
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItem = 0;
                // Type 0 makes the next compressed image replace the cover.
                type = 0;
                PickImageHelper.PickImageOption option1 = new PickImageHelper.PickImageOption();
                option1.titleResId = R.string.choice_img;
                option1.crop = false;
                option1.multiSelect = false;
                option1.cropOutputImageWidth = 720;
                option1.cropOutputImageHeight = 720;// 裁剪的大小
                PickImageHelper.pickImage(TrialReportActivity.this, PICK_AVATAR_REQUEST, option1);
            }
        });
    }

    private void Upload() {
        mProgressDialog.show();
        // Sends the apply id, the user token, the description, the cover file and the heading. The
        // `title` field goes out as "content" and `toptitle` as "title". Row images and texts are
        // repeated "files" and "infos" parameters, and the tag ids are sent as "menuId".
        OkGo.post("https://www.api-server.example//api/probation/sun/v2")
                .tag(this)
                .params("probationApplyId", pId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("content", title.getText().toString())
                .params("indexFile", fmfile)
                .params("title", toptitle.getText().toString())
                .addFileParams("files", files)
                .addUrlParams("infos", infos)
                .addUrlParams("menuId", tag)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UploadCommentBean mCommentBean = new Gson().fromJson(s, UploadCommentBean.class);
                        // On code 200 a success dialog opens, and closing it finishes the
                        // activity. Any other code shows the server's message. Both paths hide the
                        // progress dialog.
                        if (mCommentBean.getCode() == 200) {
                            mProgressDialog.dismiss();
                            FengSweetDialog.showSuccess(context, mCommentBean.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    finish();
                                }
                            });
                        } else {
                            mProgressDialog.dismiss();
                            FengSweetDialog.showError(context, mCommentBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mProgressDialog.dismiss();
                        FengSweetDialog.showError(context, "上传失败，请检查网络后重试");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for PICK_AVATAR_REQUEST is handled. The chosen path comes from
        // the "file_path" extra, and the type and clickItem set at pick time decide where the
        // result goes.
        if (resultCode == RESULT_OK && requestCode == PICK_AVATAR_REQUEST) {
            mProgressDialog.show();
            mAddImgPath = data.getStringExtra("file_path");
            luban.load(new File(mAddImgPath)).launch();
        }
    }

    /**
     * Shared by the startup cover compression and every picked image; the state in `type` and
     * `clickItem` picks the branch.
     */
    private OnCompressListener compressListener = new OnCompressListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {

            switch (type) {
                case 0:
                    // Stored for upload and shown in both header image views.
                    fmfile = file;
                    ImageLoader.getInstance().displayImage("file:/" + file, fenmian);
                    ImageLoader.getInstance().displayImage("file:/" + file, midImg);
                    mProgressDialog.dismiss();
                    break;
                case 1:
                    UpTrialReportBean bean = new UpTrialReportBean();
                    bean.setImg(file);
                    bean.setContent("");
                    // For example, with 2 rows and clickItem 1 the bean goes in at index 2. With 3
                    // rows and clickItem 0 it goes in at index 1.
                    if (clickItem == adapter.getData().size()) {
                        datalist.add(bean);
                    } else {
                        datalist.add(clickItem + 1, bean);
                    }

                    adapter.notifyDataSetChanged();
                    mProgressDialog.dismiss();
                    break;
            }

        }

        @Override
        public void onError(Throwable e) {
            // Failure leaves fmfile and the rows unchanged.
            mProgressDialog.dismiss();
            Toast.makeText(context, "图片处理失败，请重试", Toast.LENGTH_SHORT).show();
        }
    };

    @OnClick(R.id.txt_complete)
    public void onViewClicked() {
        // Checks run in order and stop at the first failure: heading present, description of at
        // least 20 characters (19 fails, 20 passes), exactly 3 tags, at least 2 rows.
        if (TextUtils.isEmpty(toptitle.getText().toString())){
            Toast.makeText(this, "请点添加标题！（点击封面图的标题标签）", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(title.getText().toString()) || title.getText().toString().length()<20) {
            Toast.makeText(this, "请您填写封面描述且大于20个字！", Toast.LENGTH_SHORT).show();
        }else {
            if (tag.size()!=3){
                Toast.makeText(this, "请您选择3个标签！", Toast.LENGTH_SHORT).show();
            }else{
                if (adapter.getData().size()<2){
                    Toast.makeText(this, "请您点击加号继续添加图文（至少2张图）！", Toast.LENGTH_SHORT).show();
                }else {
                    // Cleared first, so a repeated tap after a failed upload doesn't send earlier
                    // rows twice.
                    files.clear();
                    infos.clear();
                    for (int i = 0; i <adapter.getData().size() ; i++) {
                        files.add(adapter.getData().get(i).getImg());
                        infos.add(adapter.getData().get(i).getContent());
                    }
                    Upload();
                }
            }
        }

    }

}
