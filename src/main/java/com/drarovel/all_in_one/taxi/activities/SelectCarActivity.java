/*
 * Requests the vehicles once in onCreate through ApiManagerNew. When the answer reaches the main
 * thread, it is parsed one of two ways, chosen by the stored configuration's
 * category_vehicle_type_module flag. Each category or service type becomes a heading plus a
 * fragment container appended to car_lists, in the answer's order. The fragments report a pick
 * through onCarClick, which only swaps the marker icon; failed or refused calls show their message
 * in a toast.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.Fragments.CarFragmentWithCategories;
import com.drarovel.all_in_one.taxi.Fragments.CarsFragment;
import com.drarovel.all_in_one.taxi.models.ModelViewServcesAndCars;
import com.drarovel.all_in_one.taxi.models.ModelViewWithCategories;
import com.drarovel.all_in_one.taxi.utils.API_S;
import com.drarovel.all_in_one.taxi.utils.CarSelectionInterface;
import com.drarovel.all_in_one.taxi.utils.Config;

import java.util.HashMap;

/**
 * The taxi screen's vehicle choice: a list per service type, or per category when the configuration
 * turns the category module on. The chosen vehicle's marker icon is shown; no map is drawn.
 */
public class SelectCarActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, CarSelectionInterface {
    @Bind(R.id.car_lists)
    LinearLayout car_lists;
    @Bind(R.id.selected_marker)
    ImageView selected_marker;
    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        // The form body has no fields; the session's token and language go out as headers, and the
        // answer comes back to this activity's APIFETCHER methods tagged VIEW_CARS_AND_SERVICES.
        new ApiManagerNew(this, this)._post(API_S.Tags.VIEW_CARS_AND_SERVICES, API_S.Endpoints.VIEW_CARS_AND_SERVICES, new HashMap<>(), sessionManager);
    }

    /**
     * Start and end states are ignored, so no progress indicator is shown while the call runs.
     */
    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // The configuration is read again on every answer, so the flag last stored with
        // setAppConfig decides which model the same body is parsed into.
        if (sessionManager.getAppConfig().getData().getRide_config().isCategory_vehicle_type_module()) {
            // ApiManagerNew hands over the body as an Object; concatenating with "" turns it back
            // into the String that Gson parses.
            ModelViewWithCategories categories = SingletonGson.getInstance().fromJson("" + response, ModelViewWithCategories.class);
            for (ModelViewWithCategories.DataBean.CategoryBean category : categories.getData().getCategory()) {
                addList(category.getName(), new CarFragmentWithCategories(category, this));
            }
        } else {
            ModelViewServcesAndCars services = SingletonGson.getInstance().fromJson("" + response, ModelViewServcesAndCars.class);
            for (ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean serviceType : services.getData().getResponse_data().getService_types()) {
                addList(serviceType.getServiceName(), new CarsFragment(serviceType.getVehicles(), this));
            }
        }
    }

    private void addList(String title, Fragment fragment) {
        TextView heading = new TextView(this);
        heading.setText(title);
        car_lists.addView(heading);
        FrameLayout container = new FrameLayout(this);
        // Each fragment needs its own container id for the transaction to target, so
        // View.generateViewId gives every FrameLayout a fresh one.
        container.setId(View.generateViewId());
        car_lists.addView(container);
        // commit() is asynchronous, so the fragment attaches only when the main looper next runs
        // the transaction.
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // The message is the server's own text, an empty string when the refusal carried none, or
        // the exception text when the network call or the parsing failed.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCarClick(String map_icon, int ride_now, int ride_later, String surcharge, String vehicle_type_id,
                           String package_id, String service_type_id, int position) {
        // Only map_icon is used: Config.getMarkerIcon maps it to a resource id for the marker
        // image.
        selected_marker.setImageResource(Config.getMarkerIcon(map_icon));
    }
}
