/*
 * Shows a fixed page in the forward tab of a post's details. It loads no data and only inflates
 * its layout.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sizu.mingteng.com.yimeixuan.R;

/**
 * 动态详情的“转发”页。转发走分享面板，服务端没有转发列表，这里只显示空页。
 */
public class ForwardFragment extends Fragment {

    public static ForwardFragment newInstance(int socialTopicId) {
        ForwardFragment fragment = new ForwardFragment();
        Bundle bundle = new Bundle();
        // The post id goes into the arguments Bundle, so it is kept when the system recreates the
        // fragment.
        bundle.putInt("socialTopicId", socialTopicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_forward, container, false);
    }
}
