/*
 * Fragment that shows one image, loaded with Glide from a URL passed as an argument. newInstance
 * stores the URL under "photo_url", onCreate reads it back, and onCreateView loads it into the
 * layout's image view.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.R;
import com.bumptech.glide.Glide;

public class FragmentPhotoViewer extends Fragment {

    String photo_url = "";

    public static FragmentPhotoViewer newInstance(String url)
    {
        FragmentPhotoViewer fragmentPhotoViewer = new FragmentPhotoViewer();
        Bundle bundle = new Bundle();
        bundle.putString("photo_url", url);
        fragmentPhotoViewer.setArguments(bundle);
        return fragmentPhotoViewer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance, since getArguments is used without a null
        // check.
        photo_url = getArguments().getString("photo_url");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_photoviewer, container, false);
        AppCompatImageView imageView = view.findViewById(R.id.photoview);

                    // Glide loads into the view asynchronously, so the view is returned before the
                    // image appears.
                    Glide.with(getActivity())
                            .load(photo_url).into(imageView);


        return view;
    }
}
