/*
 * Shows the active bookings or orders for one service module as a refreshable list. newInstance
 * stores the module in the fragment arguments, onCreate reads it back, and both onResume and
 * pull-to-refresh call callActiveAPI. That method picks an endpoint, parameters and a flag for the
 * module and posts the request through ApiManagerNew, passing this fragment as the APIFETCHER
 * callback. Its answers come back through onAPIRunningState, onFetchComplete or onFetchResultZero,
 * which switch on that flag. SEGMENT_ID is shared state: it is written before each request and
 * handed to every row holder built from the response.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.food.data.remote.model.OrderHistoryResponse;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.holders.HolderActiveRide;
import com.drarovel.all_in_one.taxi.models.ModelFragmentActiveRideds;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

public class ActiveFragment extends BaseFragment  implements ApiManagerNew.APIFETCHER {

    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;
    private String TAG = "ActiveFragment";
    /**
     * Starts empty and is set by callActiveAPI on each request. For example, module "22" or "2"
     * gives "2", "7" gives "7", and an unmatched module gives "1".
     */
    String SEGMENT_ID="";
    @Bind(R.id.place_holder)
    PlaceHolderView placeHolder;
    @Bind(R.id.swiperefreshLayout)
    SwipeRefreshLayout swiperefreshLayout;
    @Bind(R.id.tvNoRecordFound)
    TextView tvNoRecordFound;
    /**
     * Read from the fragment's arguments in onCreate, so each instance keeps its own module.
     */
    String selectedModule;
    @Bind(R.id.root)
    FrameLayout root;


   /**
    * The module value is kept in the fragment's arguments.
    */
   public static ActiveFragment newInstance(String selectedModule) {
        // Putting the module in a Bundle, rather than a constructor field, lets it survive when
        // the system recreates the fragment through its no-argument constructor.
        ActiveFragment fragment = new ActiveFragment();
        Bundle args = new Bundle();
        args.putString("module", selectedModule);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built with setArguments, as newInstance
        // does, so creating the fragment any other way throws here.
        selectedModule = getArguments().getString("module");
        // Passing this as the fetcher routes every response for this fragment's requests back into
        // its three callbacks.
        apiManagerNew= new ApiManagerNew(this, getActivity());
        sessionManager=new SessionManager(getActivity());

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.active_fragment, container, false);
        ButterKnife.bind(this, view);

        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // A refresh repeats the request for the same module; an exception, such as a
                    // null selectedModule, is only logged, so the spinner state is left to
                    // onAPIRunningState.
                    callActiveAPI();
                } catch (Exception e) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                }

            }
        });

        return view;
    }

    /**
     * Picks the endpoint and params from selectedModule. If selectedModule is null, equals
     * throws, and both callers catch and log it. SEGMENT_ID is set before the request because
     * onFetchComplete hands it to every HolderActiveRide.
     */
    private void callActiveAPI() throws Exception {
        // Module "22" asks the general booking history for request_type ACTIVE in segment 2, under
        // the same flag as the other ride branches.
        if(selectedModule.equals("22")){
            SEGMENT_ID="2";

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("request_type" , "ACTIVE");
            params.put("segment_id" , "2");

            apiManagerNew._post("TRIP_HISTORY_ACTIVE", "https://api.example/multi-service-v1/public/api/user/booking/history", params, sessionManager);
            // onFetchComplete only appends rows, so the old rows are cleared when a request goes
            // out; without this, each resume or refresh would stack a second copy of the list.
            placeHolder.removeAllViews();

        }

        else if(selectedModule.equals("2")) {
            SEGMENT_ID="2";

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("type","2");

            // Module "2" uses the separate active-history endpoint with type "2" but the
            // TRIP_HISTORY_ACTIVE flag, so its response is parsed as ModelFragmentActiveRideds
            // like the others.
            apiManagerNew._post("TRIP_HISTORY_ACTIVE","https://api.example/multi-service-v1/public/api/user/booking/history/active", params, sessionManager);
            placeHolder.removeAllViews();

        }
        else if(selectedModule.equals("7")) {
            SEGMENT_ID="7";

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("segment_id" , "7");
            params.put("type" , "ONGOING");
            // onFetchComplete's switch has no case for HANDYMAN_ONGOING, so a non-empty answer to
            // this request adds no rows after the clear below.
            apiManagerNew._post("HANDYMAN_ONGOING","https://api.example/multi-service-v1/public/api/user/handyman/get-orders", params, sessionManager);
            placeHolder.removeAllViews();

        } else if(selectedModule.equals("3")) {
            SEGMENT_ID="3";

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("segment_id" , "3");
            params.put("type" , "2");

            // This branch does not clear the list before posting, so existing rows stay until the
            // response arrives.
            apiManagerNew._post("FOOD_SCHEDULED_ORDER","https://trial.example/multi-service/public/api/user/food/get-orders", params, sessionManager);

        } else if(selectedModule.equals("4")) {
            SEGMENT_ID="4";

           HashMap<String, String> params = new HashMap<String, String>();
            params.put("segment_id" , "4");
            params.put("type" , "2");

        }

        else {
            // Any other module, including "1", falls through to the segment 1 ride history with
            // both type and request_type set.
            SEGMENT_ID="1";

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("type","2");
            params.put("segment_id" , "1");
            params.put("request_type" , "ACTIVE");
            apiManagerNew._post("TRIP_HISTORY_ACTIVE","https://api.example/multi-service-v1/public/api/user/booking/history", params, sessionManager);
            placeHolder.removeAllViews();

        }




    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding resets the @Bind fields, so callbacks that arrive after this see null views
        // until onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAPIRunningState(int count, String apiFlag) {
        try {
            // A count of 0 shows the refresh spinner and any other count hides it; the empty catch
            // absorbs failures such as a null layout after unbinding.
            if (count == 0) {
                swiperefreshLayout.setRefreshing(true);

            } else {
                swiperefreshLayout.setRefreshing(false);

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFetchComplete(Object result, String apiFlag) {
        switch (apiFlag) {

            case "TRIP_HISTORY_ACTIVE": {
                try {

                    // A non-empty result reverses what onFetchResultZero did, showing the list and
                    // hiding the empty-state text.
                    placeHolder.setVisibility(View.VISIBLE);
                    tvNoRecordFound.setVisibility(View.GONE);
                    // The result is turned into a string before Gson parses it. A parse error or a
                    // null data block is caught and logged, and any rows added before the failure
                    // stay on screen.
                    ModelFragmentActiveRideds modelActiveOrders = SingletonGson.getInstance().fromJson("" + result, ModelFragmentActiveRideds.class);
                    for (int i = 0; i < modelActiveOrders.getData().getBooking_data().size(); i++) {

                        // Each booking gets its own holder with the segment of the latest request.
                        // For example, after module "22" every row receives "2".
                        placeHolder.addView(new HolderActiveRide(getActivity(), modelActiveOrders.getData().getBooking_data().get(i), SEGMENT_ID));


                    }
                } catch (Exception e) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                }

                break;
            }

            case "FOOD_SCHEDULED_ORDER": {
                // This parse is outside any try, so a body that does not match
                // OrderHistoryResponse throws out of the callback instead of being logged.
                OrderHistoryResponse modelPastOrders = SingletonGson.getInstance().fromJson("" + result, OrderHistoryResponse.class);
                for (int i = 0; i < modelPastOrders.getData().size(); i++) {
                }

                break;
            }
        }
    }

    @Override
    public void onFetchResultZero(String apiFlag, String message) {

        try {

            // An empty result hides the list and shows the empty-state text, until a later result
            // shows the list again. The null check covers callbacks that arrive after
            // onDestroyView unbinds the views.
            placeHolder.setVisibility(View.GONE);
            if(tvNoRecordFound!=null){
                tvNoRecordFound.setVisibility(View.VISIBLE);



            }
        }
        catch (Exception e){

        }





    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // Each resume starts a new request, so the list is rebuilt whenever the fragment
            // returns to the foreground.
            callActiveAPI();

        } catch (Exception e) {
            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
        }
    }
}
