package com.yyydjk.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Working replacement of the yyydjk DropDownMenu, written from its callers: a row of tabs over a
 * content view; a tap on a tab drops its menu view down over the dimmed content, a second tap, a
 * tap on the dimmed part or closeMenu() folds it up, and setTabText names the open tab.
 */
public class DropDownMenu extends LinearLayout {
    private static final int SELECTED = 0xFFFF5000;
    private static final int NORMAL = 0xFF333333;
    private final LinearLayout tabBar;
    private final FrameLayout container;
    private final FrameLayout menuHolder;
    private final View mask;
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mask = new View(context);
        mask.setBackgroundColor(0x88888888);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        menuHolder = new FrameLayout(context);
    }

    /** One tab per text; popupViews.get(i) drops down from tab i over contentView. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Tab and menu counts are not compared here, while the library throws
        // IllegalArgumentException when tabTexts and popupViews differ in size; here a tab with no
        // menu of its own opens only the dimmed mask over an empty holder.
        tabBar.removeAllViews();
        container.removeAllViews();
        menuHolder.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(NORMAL);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current == index) {
                        closeMenu();
                    } else {
                        openMenu(index);
                    }
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mask.setVisibility(GONE);
        container.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (View popup : popupViews) {
            if (popup.getLayoutParams() == null) {
                popup.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            popup.setVisibility(GONE);
            menuHolder.addView(popup);
        }
        menuHolder.setVisibility(GONE);
        container.addView(menuHolder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        current = -1;
    }

    /** Names the open tab. */
    public void setTabText(String text) {
        if (current >= 0) {
            ((TextView) tabBar.getChildAt(current)).setText(text);
        }
    }

    public boolean isShowing() {
        return current >= 0;
    }

    public void closeMenu() {
        if (current < 0) {
            return;
        }
        ((TextView) tabBar.getChildAt(current)).setTextColor(NORMAL);
        menuHolder.setVisibility(GONE);
        mask.setVisibility(GONE);
        current = -1;
    }

    private void openMenu(int index) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? SELECTED : NORMAL);
        }
        for (int i = 0; i < menuHolder.getChildCount(); i++) {
            menuHolder.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        // The menu and mask appear and vanish at once here, while the library animates the menu
        // dropping down and folding up.
        menuHolder.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
        current = index;
    }

    private int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
