package com.lzy.ninegrid.preview;

import android.content.Context;
import android.widget.ImageView;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.yzapp.imageviewerlib.ImageViewer;

/**
 * Working replacement of NineGridView's click adapter, written from its callers: a tap opens the big
 * images full screen at the tapped one (through the ImageViewer replacement).
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {
    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        List<ImageView> views = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < imageInfo.size(); i++) {
            views.add(i < nineGridView.getChildCount() ? (ImageView) nineGridView.getChildAt(i) : null);
            urls.add(imageInfo.get(i).getBigImageUrl());
        }
        new ImageViewer().open(nineGridView.getContext(), views, urls, index);
    }
}
