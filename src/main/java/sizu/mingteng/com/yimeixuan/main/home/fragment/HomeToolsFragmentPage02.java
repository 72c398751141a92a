/*
 * A second page of home tool icons. Every icon id handled in onClick shows the same coming-soon
 * toast and opens nothing. The host activity is stored in onCreate for those toasts, and clicks
 * are connected by ButterKnife when onCreateView binds the view.
 */
package sizu.mingteng.com.yimeixuan.main.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;

public class HomeToolsFragmentPage02 extends Fragment {
    private FragmentActivity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored once at creation and used as the context for every toast below.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tools_page_02, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * ButterKnife routes clicks on these ids to this method after bind runs in onCreateView.
     */
    @OnClick({
            R.id.iv_share, R.id.iv_invitation_creator, R.id.iv_chef_home, R.id.iv_game_center,
            R.id.iv_beauty, R.id.iv_love_live,
            R.id.iv_promotion_center, R.id.iv_live
    })
    public void onClick(View view) {
        // Each case shows the same short toast, so adding a real screen means replacing one case's
        // toast with an Intent.
        switch (view.getId()) {
            case R.id.iv_share:
                Toast.makeText(mActivity, "尽请期待", Toast.LENGTH_SHORT).show();
                break;

            case R.id.iv_invitation_creator:
                Toast.makeText(mActivity, "尽请期待", Toast.LENGTH_SHORT).show();
                break;

            case R.id.iv_chef_home:
                Toast.makeText(mActivity, "尽请期待", Toast.LENGTH_SHORT).show();
                break;

            case R.id.iv_game_center:
                Toast.makeText(mActivity, "尽请期待", Toast.LENGTH_SHORT).show();
                break;

            case R.id.iv_beauty:
                Toast.makeText(mActivity, "尽请期待", Toast.LENGTH_SHORT).show();
                break;

            case R.id.iv_love_live:
                Toast.makeText(mActivity, "尽请期待", Toast.LENGTH_SHORT).show();
                break;

            case R.id.iv_promotion_center:
                Toast.makeText(mActivity, "尽请期待", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
