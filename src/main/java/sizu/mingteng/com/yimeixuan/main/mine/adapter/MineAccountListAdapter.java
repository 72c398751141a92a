/*
 * Shows a list of strings, one per item_account_list row, by writing each string into the
 * account_list_content text view from BaseQuickAdapter's convert callback.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;

public class MineAccountListAdapter  extends BaseQuickAdapter<String,BaseViewHolder>{
    public MineAccountListAdapter(List<String> data) {
        super(R.layout.item_account_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

        baseViewHolder.setText(R.id.account_list_content,s);
    }
}
