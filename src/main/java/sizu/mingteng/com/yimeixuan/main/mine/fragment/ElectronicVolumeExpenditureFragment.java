package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.RecordFragment;

/**
 * 电子券的收支记录：和个人中心电子券页的收支记录是同一页（booksByType，currencyType 4）。
 */
public class ElectronicVolumeExpenditureFragment extends RecordFragment {
}
