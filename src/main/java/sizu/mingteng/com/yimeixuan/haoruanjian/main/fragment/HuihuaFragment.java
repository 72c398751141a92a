/*
 * Shows the chat tab with three icons. The contact-list icon opens the contact list only when the
 * cached user has a token, and otherwise opens the login screen. The add-friend and search icons
 * are wired through ButterKnife annotations and open their screens without that check.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.wyim.MaillistActivity;
import sizu.mingteng.com.yimeixuan.wyim.SearchSessionActivity;
import sizu.mingteng.com.yimeixuan.wyim.contact.activity.AddFriendActivity;

public class HuihuaFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kefu, container, false);
        // Binding here connects the @OnClick method below; without it the add-friend and search
        // icons would do nothing.
        ButterKnife.bind(this, view);

        // This icon is wired by hand instead of through @OnClick because it needs the login check.
        ImageView txl = (ImageView) view.findViewById(R.id.iv_im_txl);
        txl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null token means no logged-in user, so the login screen opens instead of the
                // contact list.
                if (CachePreferences.getUserInfo().getToken() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), MaillistActivity.class);
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Both ids share one handler, and the view id picks the screen to open.
     */
    @OnClick({R.id.iv_add_friend, R.id.iv_im_ss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_friend:
                AddFriendActivity.start(getActivity());
                break;
            case R.id.iv_im_ss:
                SearchSessionActivity.start(getActivity());
                break;
        }
    }


}
