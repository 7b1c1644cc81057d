/*
 * Fragment that lists a provider's services, each row showing a count saved in a local store.
 * newInstance packs the provider data and four strings into arguments. onCreate unpacks them,
 * opens a DataBaseStore for the slug and takes the host activity as the count-change listener.
 * onCreateView builds one list-service bean per provider service, copies its fields over and
 * passes it to a row with the saved count, the store and the listener. The host activity must
 * implement ServicelistItemPlaceHolder.OnCountChangeListner.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.sam.placer.PlaceHolderView;

import java.io.Serializable;

public class FragmentServicesHandyman extends Fragment implements Serializable {


    ModelProviderProfile.DataBean dataBean;
    @Bind(R.id.placeholder_itemheadings)
    PlaceHolderView placeholder_itemheadings;
    /**
     * Passed unchanged to every row; stays empty if the argument is missing.
     */
    String pricing_tag = "";
    ServicelistItemPlaceHolder.OnCountChangeListner onCountChangeListner;
    DataBaseStore dataBaseStore;
    String slug;
    String segment_id = "";
    public FragmentServicesHandyman() {
    }

    /**
     * An instance method; the returned fragment is new, and every value goes into arguments, so a
     * recreated fragment can read them again in onCreate.
     */
    public FragmentServicesHandyman newInstance(ModelProviderProfile.DataBean dataBean, String pricing_tag, String segment_id, String slug, String price_type)
    {
        try {
            FragmentServicesHandyman fragmentServicesHandyman = new FragmentServicesHandyman();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", dataBean);
            bundle.putString("pricing_tag", pricing_tag);
            bundle.putString("segment_id", segment_id);
            bundle.putString("slug", slug);
            bundle.putString("price_type", price_type);
            fragmentServicesHandyman.setArguments(bundle);
            return fragmentServicesHandyman;
        }
       catch (Exception e)
       {
           throw  e;
       }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                segment_id = getArguments().getString("segment_id");
                slug = getArguments().getString("slug");
                // The store is scoped by slug, so the counts read in onCreateView come from this
                // slug's data.
                dataBaseStore = new DataBaseStore(getActivity(), slug);
                // Throws ClassCastException if the host activity does not implement the listener;
                // rethrowing in the catch lets that failure reach the caller.
                onCountChangeListner = (ServicelistItemPlaceHolder.OnCountChangeListner) getActivity();
                dataBean = (ModelProviderProfile.DataBean) getArguments().getSerializable("data");
                pricing_tag = getArguments().getString("pricing_tag");
            }
            catch (Exception e)
            {
                throw e;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
      View v =   inflater.inflate(R.layout.fragment_fragment_services_handyman, container, false);
      ButterKnife.bind(this,v);
      // Assumes dataBean was set in onCreate; one row is added per service, in list order.
      for(int i = 0 ; i < dataBean.getArr_services().size() ; i++)
      {
         // The saved count for this service id is passed to the row apart from the count copied
         // into the bean, so the row gets both values.
         int count = dataBaseStore.getServiceTableCountById(dataBean.getArr_services().get(i).getId());
          // Provider services are copied into the bean type the row expects: currency and provider
          // id come from the provider, and the rest from each service.
          ModelServiceList.DataBean.ArrServicesBean arrServicesBean = new ModelServiceList.DataBean.ArrServicesBean();
          arrServicesBean.setId(dataBean.getArr_services().get(i).getId());
          arrServicesBean.setCurrency(dataBean.getCurrency());
          // The price type is the one passed to newInstance.
          arrServicesBean.setPrice_type(getArguments().getString("price_type"));
          arrServicesBean.setAmount(dataBean.getArr_services().get(i).getAmount());
          arrServicesBean.setName(dataBean.getArr_services().get(i).getName());
          arrServicesBean.setCount(dataBean.getArr_services().get(i).getCount());
          arrServicesBean.setSegment_price_card_detail_id(dataBean.getArr_services().get(i).getSegment_price_card_detail_id());
          arrServicesBean.setProvider_id(dataBean.getId());

          // The row also gets the store, so it can work with the same saved counts, and the host
          // activity's class name.
          placeholder_itemheadings.addView(new ServicelistItemPlaceHolder(getActivity(),onCountChangeListner,pricing_tag,arrServicesBean,count,dataBaseStore, "" + getActivity().getClass().getName(),false));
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
