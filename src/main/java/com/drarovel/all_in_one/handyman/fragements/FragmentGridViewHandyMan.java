/*
 * Fragment showing a provider's gallery photos in a grid, or a no-photos message when the gallery
 * is empty. The provider data comes in as a serializable argument under "data" and is read in
 * onCreate. onCreateView then chooses which of the two views to show and hands the data to the
 * grid adapter.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.adapters.GridViewGalleryAdapter;

import java.io.Serializable;

public class FragmentGridViewHandyMan extends Fragment implements Serializable {
    private ModelProviderProfile.DataBean dataBean;
    @Bind(R.id.gridview_gallery)
    GridView gridview_gallery;
    @Bind(R.id.no_photos_text)
    TextView no_photos_text;

    public FragmentGridViewHandyMan() {
    }

    /**
     * An instance method, so the caller needs an existing instance to build the configured one;
     * the result is a new fragment carrying dataBean under "data".
     */
    public FragmentGridViewHandyMan newInstance(ModelProviderProfile.DataBean dataBean)
    {
        FragmentGridViewHandyMan fragmentGridViewHandyMan = new FragmentGridViewHandyMan();
        Bundle arguments = new Bundle();
        arguments.putSerializable("data",dataBean);
        fragmentGridViewHandyMan.setArguments(arguments);
        return fragmentGridViewHandyMan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataBean = (ModelProviderProfile.DataBean) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_fragment_grid_view_handy_man, container, false);
        ButterKnife.bind(this,view);
        // Assumes onCreate found arguments with "data"; without them dataBean is still null at
        // this point.
        if(dataBean.getDriver_gallery().size() == 0)
        {
            // An empty gallery shows the text and hides the grid, so no adapter is set.
            no_photos_text.setVisibility(View.VISIBLE);
            gridview_gallery.setVisibility(View.GONE);
        }
        else
        {
            no_photos_text.setVisibility(View.GONE);
            gridview_gallery.setVisibility(View.VISIBLE);
            // The adapter gets the whole provider object, not just the gallery list.
            GridViewGalleryAdapter gridViewGalleryAdapter = new GridViewGalleryAdapter(getActivity(),dataBean);
            gridview_gallery.setAdapter(gridViewGalleryAdapter);
        }
        return  view;
    }
}
