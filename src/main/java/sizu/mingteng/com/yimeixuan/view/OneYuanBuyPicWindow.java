/*
 * Bottom quantity picker: minus and plus buttons change a count shown in a text view, and a buy
 * button hands the current count to the caller's Listener. The count lives in num and starts at 1.
 * Each change updates the label before the listener is told, so the label and the callback always
 * agree. show places the full-width window at the bottom of the activity's decor view.
 */
package sizu.mingteng.com.yimeixuan.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;

public class OneYuanBuyPicWindow extends PopupWindow {
    /**
     * Current quantity, with a lower bound of 1. A new window starts again at 1.
     */
    private int num = 1;
    @BindView(R.id.one_yuan_number)
    TextView oneYuanNumber;
    private final Activity activity;
    private final Listener listener;

    public OneYuanBuyPicWindow(Activity context, Listener listener){
        super(context.getLayoutInflater().inflate(R.layout.layou_one_yuan_buy,null), ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this,getContentView());
        this.activity =context;
        this.listener=listener;
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    public void show(){
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.one_yuan_jian, R.id.one_yuan_jia,R.id.one_yuan_buy})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.one_yuan_jian:
                // At 1 a minus tap does nothing: the text does not change and toJian is not
                // called. From 3, a tap gives 2, shows "2" and calls toJian(2).
                if(num == 1){}
                else {
                    num--;
                    oneYuanNumber.setText(num + "");
                    listener.toJian(num);
                }
                break;
            case R.id.one_yuan_jia:
                // Plus has no upper bound. From 1, a tap shows "2" and calls toJia(2).
                num++;
                oneYuanNumber.setText(num + "");
                listener.toJia(num);
                break;
            case R.id.one_yuan_buy:
                listener.toBuy(num);
                break;
        }
    }

    public interface Listener{
        void toJia(int num);
        void toJian(int num);
        void toBuy(int num);
    }
}
