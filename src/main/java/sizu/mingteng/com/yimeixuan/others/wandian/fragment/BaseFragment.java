/*
 * Base for fragments that must implement a package-private forceInit hook.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
        abstract void forceInit();
}
