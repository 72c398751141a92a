/*
 * Activity that shows the shop_cart_activity layout and has no logic of its own beyond binding
 * views.
 */
package sizu.mingteng.com.yimeixuan.main.shoppingcart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import sizu.mingteng.com.yimeixuan.R;

public class ShopCartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_cart_activity);
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // just set.
        ButterKnife.bind(this);

    }
}
