/*
 * Shows the editable rows of a trial report, each with a local image, a text field and up and down
 * arrow buttons. convert binds a row, shows only the arrows that fit the row's place in the list,
 * and forwards clicks on the row, the arrows and the close icon to the adapter's child-click
 * listener. It installs a TextWatcher that writes each edit straight back into the bound
 * UpTrialReportBean, so getData() always holds the typed text. Adapter positions are treated as
 * one ahead of list indexes: position 1 is element 0 and position getData().size() is the last
 * element.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.UpTrialReportBean;

//试用报告
public class TrialReportAdapter extends BaseQuickAdapter<UpTrialReportBean, BaseViewHolder> {
    public TrialReportAdapter(@LayoutRes int layoutResId, @Nullable List<UpTrialReportBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, UpTrialReportBean item) {
        // A recycled EditText still carries the watcher from the row it showed before. That
        // watcher is kept in the view's tag and removed first, so setting this row's text cannot
        // write into another item's bean.
        EditText info = (EditText) helper.getView(R.id.edt_info);
        Object oldWatcher = info.getTag(R.id.edt_info);
        if (oldWatcher instanceof TextWatcher) {
            info.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        final ImageView img = (ImageView) helper.getView(R.id.iv_img);
        ImageView shang = (ImageView) helper.getView(R.id.iv_shang);
        ImageView xia = (ImageView) helper.getView(R.id.iv_xia);

        // The bean holds a local file path, so it is prefixed to form a file URI that ImageLoader
        // can load. With 3 items, position 1 hides the up arrow, position 3 hides the down arrow
        // and position 2 shows both.
        ImageLoader.getInstance().displayImage("file:/" + item.getImg(), img);

        // A single item matches this first branch, because position 1 also equals size 1, so it
        // shows only the down arrow.
        if (helper.getPosition() == 1) {
            shang.setVisibility(View.GONE);
            xia.setVisibility(View.VISIBLE);
        } else if (helper.getPosition() == getData().size()) {
            shang.setVisibility(View.VISIBLE);
            xia.setVisibility(View.GONE);
        } else {
            shang.setVisibility(View.VISIBLE);
            xia.setVisibility(View.VISIBLE);
        }
        // The text is set before the new watcher is attached, so filling the field does not fire
        // onTextChanged and overwrite the bean with its own value.
        if ("".equals(item.getContent())) {
            info.setText("");
            info.setHint("点击添加文字");
        } else {
            helper.setText(R.id.edt_info, item.getContent());
        }

        helper.addOnClickListener(R.id.rl_add_item)//item条目的点击
                .addOnClickListener(R.id.iv_shang)//向上添加新item点击
                .addOnClickListener(R.id.iv_xia)//向下添加新item点击
                .addOnClickListener(R.id.iv_close);//添加载全局里面的点击


        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Subtracting one turns the adapter position into the list index, for example
                // position 2 writes to getData().get(1).
                getData().get(helper.getPosition() - 1).setContent(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        info.addTextChangedListener(watcher);
        // The watcher is stored under the same view id, so the next convert on this view can find
        // it and remove it.
        info.setTag(R.id.edt_info, watcher);


    }
}
