/*
 * Binds a TopicFragment's views into its fields and wires one click handler, then clears them
 * again on unbind. The constructor finds the RecyclerView at R.id.rv and an ImageView at
 * R.id.seller_detail_money, and throws using the quoted field text if either view is missing or
 * has the wrong type. A debounced listener on the image calls target.onViewClicked.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class TopicFragment_ViewBinding<T extends TopicFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View viewSellerDetailMoney;

    @UiThread
    public TopicFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.seller_detail_money, "field 'sellerDetailMoney' and method 'onViewClicked'");
        target.sellerDetailMoney = Utils.castView(view, R.id.seller_detail_money, "field 'sellerDetailMoney'", ImageView.class);
        viewSellerDetailMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.sellerDetailMoney = null;

        viewSellerDetailMoney.setOnClickListener(null);
        viewSellerDetailMoney = null;

        this.target = null;
    }
}
