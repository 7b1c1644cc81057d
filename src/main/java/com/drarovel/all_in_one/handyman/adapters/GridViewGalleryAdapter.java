/*
 * Feeds a grid of the provider's gallery images from the profile's URL list. Each image is loaded
 * with Glide into a recycled or newly inflated ImageView. Tapping an image adds
 * FragmentPhotoViewer for that URL over the whole activity content. It goes on the back stack, so
 * Back closes it. The context must be a FragmentActivity, because the click handler casts it to
 * one.
 */
package com.drarovel.all_in_one.handyman.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.fragements.FragmentPhotoViewer;

/**
 * The provider's gallery; a photo opens in FragmentPhotoViewer over the screen.
 */
public class GridViewGalleryAdapter extends BaseAdapter {
    private final Context context;
    private final ModelProviderProfile.DataBean dataBean;

    public GridViewGalleryAdapter(Context context, ModelProviderProfile.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    public int getCount() {
        return dataBean.getDriver_gallery().size();
    }

    @Override
    public Object getItem(int position) {
        return dataBean.getDriver_gallery().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the grid offers one. The item layout's root must be an ImageView
        // for this cast to hold.
        ImageView imageView = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_gallery_photo, parent, false));
        String url = dataBean.getDriver_gallery().get(position);
        Glide.with(context).load(url).into(imageView);
        // The listener is set again on every bind so that a recycled view opens its current URL,
        // not the one it showed before.
        imageView.setOnClickListener(v -> ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FragmentPhotoViewer.newInstance(url))
                .addToBackStack(null)
                .commit());
        return imageView;
    }
}
