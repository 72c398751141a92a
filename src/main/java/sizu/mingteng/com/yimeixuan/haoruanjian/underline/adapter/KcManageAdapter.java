/*
 * Binds each stock-management row to a ListBean and writes the row's editable stock field back
 * into the adapter's data list as the user types. Each bind detaches the TextWatcher left in the
 * EditText's tag before attaching a new one, so a reused row only updates the item it now shows.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean.ULManageBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class KcManageAdapter extends BaseQuickAdapter<ULManageBean.DataBean.ListBean, BaseViewHolder> {

    public KcManageAdapter(@LayoutRes int layoutResId, @Nullable List<ULManageBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ULManageBean.DataBean.ListBean item) {
        ImageView img = helper.getView(R.id.iv_show_pic);
        EditText stock = helper.getView(R.id.edt_kucun);
        // Rows are recycled, so the earlier bind's watcher is removed first; otherwise the setText
        // below would fire it, writing this item's stock into the other item, and watchers would
        // pile up.
        TextWatcher oldWatcher = (TextWatcher) stock.getTag(R.id.edt_kucun);
        if (oldWatcher != null) {
            stock.removeTextChangedListener(oldWatcher);
        }
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item.getCommodityImg(), img);
        helper.setText(R.id.tv_commodity_name, item.getCommodityName() + "")
                .setText(R.id.tv_commodity_price, item.getCommodityPeas() + "")
                .setText(R.id.edt_kucun, item.getCommodityStock() + "")
                .addOnClickListener(R.id.txt_save);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is stored as stock 0 rather than parsed.
                if ("".equals(s.toString())) {
                    getData().get(helper.getPosition()).setCommodityStock(0);
                } else {
                    // The index is read from the holder at edit time, so the edit goes to
                    // whichever position the row currently shows.
                    getData().get(helper.getPosition()).setCommodityStock(Integer.parseInt(stock.getText().toString()));
                }

            }
        };
        // Added only after setText, so filling the field during bind writes nothing back; the tag
        // keeps it for removal on the next bind.
        stock.addTextChangedListener(watcher);
        stock.setTag(R.id.edt_kucun, watcher);
    }

}
