/*
 * Inflates the refund layout in onCreate and binds seven of its views through ButterKnife: the
 * product image, name, tag, price, count, a container and the refund text box.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class WandianReFundActivity extends AppCompatActivity{

    @BindView(R.id.wandian_pay_immediately_img)
    SimpleDraweeView img;
    @BindView(R.id.wandian_pay_immediately_name)
    TextView name;
    @BindView(R.id.wandian_pay_immediately_tag)
    TextView tag;
    @BindView(R.id.wandian_pay_immediately_price)
    TextView price;
    @BindView(R.id.wandian_pay_immediately_count)
    TextView count;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.wandian_refund_edit)
    EditText edit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_refund);
        // Binding must come after setContentView, because the lookup searches the content view
        // that was just set. Before that, the ids would not be found and the binding would throw.
        ButterKnife.bind(this);
    }

    private void initView() {

    }
}
