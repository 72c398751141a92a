/*
 * Base class for FragmentActivity screens that also act as click listeners. onCreate records the
 * saved-state Bundle, then calls setContentView, iniView and setListener in that order. Subclasses
 * therefore set the layout before finding views, and find views before attaching listeners.
 */
package sizu.mingteng.com.yimeixuan.tools;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    //自定义的bundle，方便整个继承BaseActivity的Activity使用到savedInstanceState进行数据恢复
    private Bundle savedInstanceState;

    public void setSavedInstanceState(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Bundle is readable through getSavedInstanceState during the three hooks below, and
        // it is null on a first launch.
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        setContentView();
        iniView();
        setListener();
    }

    protected abstract void setContentView();

    protected abstract void iniView();

    protected abstract void setListener();

}
