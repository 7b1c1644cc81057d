/*
 * Fragment listing a provider's reviews, one row per review, or a no-reviews message when there
 * are none. The provider data comes in as a serializable argument under "data" and is read in
 * onCreate. onCreateView builds the rows from that data.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.viewholders.ReviewPlaceHolder;
import com.sam.placer.PlaceHolderView;

import java.io.Serializable;

public class FragmentReviewsHanyMan extends Fragment implements Serializable {



    private ModelProviderProfile.DataBean dataBean;
    @Bind(R.id.review_placeholder)
    PlaceHolderView review_placeholder;
    @Bind(R.id.no_reviews_text)
    TextView no_reviews_text;

    /**
     * An instance method that returns a new fragment carrying dataBean under "data"; the receiving
     * instance is not changed.
     */
    public FragmentReviewsHanyMan newInstance(ModelProviderProfile.DataBean dataBean)
    {
        FragmentReviewsHanyMan fragmentReviewsHanyMan= new FragmentReviewsHanyMan();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",dataBean);
        fragmentReviewsHanyMan.setArguments(bundle);
        return fragmentReviewsHanyMan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataBean = (ModelProviderProfile.DataBean) getArguments().getSerializable("data");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_fragment_reviews_hany_man, container, false);
        ButterKnife.bind(this,v);
        // Assumes onCreate found arguments with "data"; otherwise dataBean is null here.
        if(dataBean.getDriver_reviews().size() > 0)
        {
            // Adds one ReviewPlaceHolder per review, in list order; with three reviews, three rows
            // are added.
            for(int i = 0 ; i < dataBean.getDriver_reviews().size() ; i++)
            {
                review_placeholder.addView(new ReviewPlaceHolder(getActivity(),dataBean.getDriver_reviews().get(i)));
            }
        }
        else
        {
            // An empty list hides the list view and shows the text instead.
            review_placeholder.setVisibility(View.GONE);
            no_reviews_text.setVisibility(View.VISIBLE);
        }
        return v;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
