/*
 * Shows one category's services and vehicles as a horizontal strip of selectable cards and reports
 * a tap to a CarSelectionInterface. The category and listener arrive through the two-argument
 * constructor. onCreateView then adds one HolderCarItems per entry, services first and then
 * vehicles. Each holder works out from its fixed index whether it draws a service or a vehicle.
 * SELECTED_CAR_POSITION in the outer fragment is shared by every holder: a click writes it and
 * refreshes the strip, so each holder redraws its highlight from it.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.taxi.models.ModelViewWithCategories;
import com.drarovel.all_in_one.taxi.utils.CarSelectionInterface;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

@SuppressLint("ValidFragment")
public class CarFragmentWithCategories extends BaseFragment  {


    /**
     * Set at the end of onCreateView, even when building the strip failed, and never reset;
     * setUserVisibleHint only checks it before logging.
     */
    private boolean IS_VIEW_CREATED = false;

    private boolean IS_VIEW_VISIBLE = false;
    private String TAG = "CarsFragment";
    /**
     * Starts at 0, so the first card is highlighted on the first draw before any tap.
     */
    private int SELECTED_CAR_POSITION = 0;
    ModelViewWithCategories.DataBean.CategoryBean categoryBean ;
    /**
     * Passed by value to every holder, so each one starts its own copy at 0.
     */
    int vehicleIndex = 0;
    private CarSelectionInterface carSelectionInterface;
    @Bind(R.id.placeholder)
    PlaceHolderView placeholder;

    /**
     * With this constructor, categoryBean stays null, so onCreateView hides the list.
     */
    public CarFragmentWithCategories() {
    }

    /**
     * These values live only in fields, so a fragment the system recreates through the no-argument
     * constructor has neither a category nor a listener.
     */
    @SuppressLint("ValidFragment")
    public CarFragmentWithCategories(ModelViewWithCategories.DataBean.CategoryBean categoryBean, CarSelectionInterface carSelectionInterface) {
        this.categoryBean = categoryBean;
        this.carSelectionInterface = carSelectionInterface;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_type_fragment, container, false);
        ButterKnife.bind(this, view);



        try
        {
            if (categoryBean != null) {
                placeholder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                int serviceTypeCount = 0, vehicleCount = 0;

                // A null service or vehicle list throws here; the catch below shows the message as
                // a toast and leaves the strip partly built.
                serviceTypeCount = categoryBean.getService().size();

                vehicleCount = categoryBean.getVehicle().size();
                // For example, 2 services and 3 vehicles give totalCount 5: indices 0 and 1 draw
                // services, and indices 2 to 4 draw vehicles 0 to 2.
                int totalCount = serviceTypeCount + vehicleCount;

                // services come first, followed by the vehicles
                for (int i = 0; i < totalCount; i++) {

                    placeholder.addView(new HolderCarItems(categoryBean,placeholder, serviceTypeCount, vehicleCount, totalCount, i, vehicleIndex));

                }
                // Reserves 100 pixels per card, so five cards ask for at least 500 pixels.
                placeholder.setMinimumWidth(placeholder.getViewResolverCount() * 100);

            } else
                placeholder.setVisibility(View.GONE);

        }

        catch (Exception e)
        {
            Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_SHORT).show();


            DrarovelLog.logE(""+TAG, "Exception caught while calling API "+e.getMessage());
        }


        IS_VIEW_CREATED = true;
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // The visibility flag is stored on every call, but the log line runs only once the view
        // exists, because the hint can arrive before onCreateView.
        super.setUserVisibleHint(visible);
        IS_VIEW_VISIBLE = visible;
        if (visible) {
            if (IS_VIEW_CREATED) {
                DrarovelLog.logD("############", "set first item as selected in placeholder ");

            }

            if(categoryBean.getService().size()>0){

                                      }
            else if(categoryBean.getService().size() == 0){
                categoryBean.getVehicle().size();

            }

        }
    }


    @Layout(R.layout.holder_car_item)
    private class HolderCarItems {

        /**
         * index is this card's place in the combined services-then-vehicles order, fixed when the
         * card is created. mPosition is the adapter position that the library injects.
         */
        int index, serviceCount, vehicleCount, totalCount, vehicleIndex;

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
        private ModelViewWithCategories.DataBean.CategoryBean categoryBean;


        public HolderCarItems(ModelViewWithCategories.DataBean.CategoryBean categoryBean, PlaceHolderView mPlaceHolderView, int serviceTypeCount, int vehicleCount, int totalCount, int index, int vehicleIndex) {
            this.categoryBean = categoryBean;
            this.mPlaceHolderView = mPlaceHolderView;
            this.serviceCount = serviceTypeCount;
            this.vehicleCount = vehicleCount;
            this.totalCount = totalCount;
            this.index = index;
            this.vehicleIndex = vehicleIndex;
        }

        @Resolve
        private void setdata() {
            // All holders compare against the one shared position, so after a refresh exactly one
            // card shows the selection box.
            if (SELECTED_CAR_POSITION == mPosition) {
                selectedBox.setVisibility(View.VISIBLE);

            } else
            {
                selectedBox.setVisibility(View.GONE);

            }



            Log.e("aPosition", "" + serviceCount);
            Log.e("bPosition", "" + vehicleCount);
            Log.e("cPosition", "" + totalCount);


            // Service entries get only a name, with any image a reused cell held cleared. Vehicle
            // entries also load an image, using index minus serviceCount as the vehicle position.
            if (index < serviceCount) {

                Glide.with(getActivity()).clear(carImage);
                carName.setText("" + categoryBean.getService().get(index).getServiceName());

            } else {

                Log.e("*****kPosition", "" + vehicleIndex);

                Glide.with(getActivity()).load(categoryBean.getVehicle().
                        get(index - serviceCount).getVehicleTypeImage())
                        .into(carImage);
                carName.setText("" + categoryBean.getVehicle().get(index - serviceCount).getVehicleTypeName());
                vehicleIndex++;

            }


        }




        @Click(R.id.main_layout_click)
        private void onClick() {
            // The position is stored before the refresh so that every card's setdata sees the new
            // selection when it redraws.
            SELECTED_CAR_POSITION = mPosition;
            placeholder.refresh();
            // The click looks up data with the adapter position, which matches index only because
            // the cards were added in order. For example, with 2 services a tap at position 3
            // sends vehicle 1's id as the fifth argument, while a service id goes in the seventh;
            // the position is always the last argument.
            if (SELECTED_CAR_POSITION < serviceCount) {


                Log.e("IDDDSERVICE", "" + categoryBean.getService().get(SELECTED_CAR_POSITION).getId());
                carSelectionInterface.onCarClick("", 0, 0, "", "", "", "" + categoryBean.getService().get(SELECTED_CAR_POSITION).getId(), SELECTED_CAR_POSITION);


            } else {
                Log.e("IDDDVEHICLE", "" + categoryBean.getVehicle().get(SELECTED_CAR_POSITION - serviceCount).getId());
                carSelectionInterface.onCarClick("", 0, 0, "", "" + categoryBean.getVehicle().get(SELECTED_CAR_POSITION - serviceCount).getId(), "", "", SELECTED_CAR_POSITION);

            }
        }
    }



}
