/*
 * Shows a horizontal strip of vehicle types from a list passed to the constructor and reports a
 * tap to a CarSelectionInterface. onCreateView adds one HolderCarItems per vehicle through
 * setDataInsidePlaceHolderForCar, or hides the strip when the list is empty. The highlighted card
 * is stored through SessionManager, not in this fragment: each holder's setdata reads the stored
 * car type, and onClick writes it before refreshing the strip. Any exception while building the
 * strip restarts the app at the splash screen.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.models.ModelViewServcesAndCars;
import com.drarovel.all_in_one.taxi.utils.CarSelectionInterface;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

import java.util.List;

@SuppressLint("ValidFragment")
public class CarsFragment extends BaseFragment  {


    @Bind(R.id.placeholder)
    PlaceHolderView placeholder;



    private boolean IS_VIEW_CREATED = false;

    private boolean IS_VIEW_VISIBLE = false;
    private String TAG = "CarsFragment";
    private int SELECTED_CAR_POSITION = 0;
    int  count =0;    SessionManager sessionManager;
    private CarSelectionInterface carSelectionInterface;
    /**
     * Only the two-argument constructor sets this, so with the no-argument constructor the list is
     * null and the strip is hidden.
     */
    private List<ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean> data;


    public CarsFragment() {

    }

    @SuppressLint("ValidFragment")
    public CarsFragment(List<ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean> data, CarSelectionInterface carSelectionInterface) {

        this.data = data;
        this.carSelectionInterface = carSelectionInterface;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_type_fragment, container, false);
        ButterKnife.bind(this, view);
        sessionManager=new SessionManager(getActivity());


        try
        {
            if (data != null && data.size() != 0) {

                // The placeholder is emptied and refreshed before the layout manager is set and
                // holders are added, so the strip is rebuilt from data alone.
                placeholder.removeAllViews();
                placeholder.refresh();
                placeholder.getAdapter().notifyDataSetChanged();
                placeholder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                setDataInsidePlaceHolderForCar(data);



            } else
            {
                placeholder.setVisibility(View.GONE);
            }

        }

        catch (Exception e)
        {

            // NEW_TASK together with CLEAR_TASK removes the existing task's activities before the
            // splash screen starts, and finishing the host activity ends this screen as well.
            startActivity( new Intent(getActivity()  , MultiServiceSplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            getActivity().finish();
        }


        IS_VIEW_CREATED = true;
        return view;
    }


    /**
     * Holders are added in list order, so holder position j matches data index j. The minimum
     * width reserves 100 pixels per card.
     */
    public void setDataInsidePlaceHolderForCar(List<ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean> data) {
        for (int j = 0; j < data.size(); j++) {

            HolderCarItems holderCarItems = new HolderCarItems(data.get(j), placeholder);
            placeholder.addView(holderCarItems);


        }
        placeholder.setMinimumWidth(placeholder.getViewResolverCount() * 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The hint can arrive before onCreateView, so the log line only runs once the view has
        // been created.
        IS_VIEW_VISIBLE = visible;
        if (visible) {
            if (IS_VIEW_CREATED) {
                DrarovelLog.logD("############", "set first item as selected in placeholder ");

            }
        }
    }



    @Layout(R.layout.holder_car_new_sample)
    private class HolderCarItems {

        @com.sam.placer.annotations.View(R.id.car_image)
        ImageView carImage;
        @com.sam.placer.annotations.View(R.id.car_name)
        TextView carName;
        @com.sam.placer.annotations.View(R.id.eta_view)
        TextView eta_view;

        @com.sam.placer.annotations.View(R.id.est_fare_view)
        TextView est_fare_view;

        @com.sam.placer.annotations.View(R.id.selected_box)
        LinearLayout selectedBox;


        @com.sam.placer.annotations.View(R.id.car_highligt)
        TextView carHighligt;

        @Position
        int mPosition;

        private PlaceHolderView mPlaceHolderView;
        private ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean vehiclesBean;
        /**
         * Each holder builds its own SessionManager from the activity when it is constructed.
         */
        SessionManager sessionManager;


        public HolderCarItems(ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean vehiclesBean, PlaceHolderView mPlaceHolderView) {
            this.vehiclesBean = vehiclesBean;
            this.mPlaceHolderView = mPlaceHolderView;
            sessionManager=new SessionManager(getActivity());
        }

        @Resolve
        private void setdata() {
            // service type 4 is always shown as selected
            if (sessionManager.getCartYpe() == mPosition || vehiclesBean.getService_type_id()==4) {
                selectedBox.setVisibility(android.view.View.VISIBLE);
            } else

                {
                selectedBox.setVisibility(android.view.View.GONE);
            }

            Glide.with(getActivity()).load(vehiclesBean.getVehicleTypeImage())
                    .into(carImage);
            carName.setText("" + vehiclesBean.getVehicleTypeName());

            // An empty ETA only clears the text and leaves the view's visibility as it was,
            // whereas an empty fare below also hides its view.
            if(!vehiclesBean.getEta().equals("")){

                eta_view.setVisibility(android.view.View.VISIBLE);
                eta_view.setText(""+vehiclesBean.getEta());
            }
            else
            {
                eta_view.setText("");
            }
            if(!vehiclesBean.getEstimate_fare().equals("")){

                est_fare_view.setVisibility(android.view.View.VISIBLE);
                est_fare_view.setText(""+vehiclesBean.getEstimate_fare());
            }
            else
            {
                est_fare_view.setText("");
                est_fare_view.setVisibility(android.view.View.GONE);
            }
        }


        @Click(R.id.main_layout_click)
        private void onClick() {
            SELECTED_CAR_POSITION = mPosition;

              // Tapping a service type 4 vehicle leaves the stored car type unchanged, so the
              // previous selection keeps its highlight.
              if(vehiclesBean.getService_type_id()!=4)
              sessionManager.setCarType(SELECTED_CAR_POSITION);



            // Refreshing runs every holder's setdata again, so the highlights follow the stored
            // type just written.
            placeholder.refresh();



            if (vehiclesBean !=null) {
                // The service type id is stored before the listener is called. Unlike the category
                // strip, the position argument sent here is always 0.
                sessionManager.setServiceTypeId(vehiclesBean.getService_type_id());
                carSelectionInterface.onCarClick(vehiclesBean.getMap_icon(), vehiclesBean.getRide_now(), vehiclesBean.getRide_later(), vehiclesBean.getSurcharge(), vehiclesBean.getId()+"", "", String.valueOf(vehiclesBean.getService_type_id()),0);
            }

        }
    }



}
