/*
 * Loads the services of one segment from the handyman API, lists them as rows in a PlaceHolderView
 * and tracks what the user picks, then opens a profile list screen with those picks as JSON. Two
 * modes share the code, chosen by pricing_key. In admin pricing mode each row carries a quantity
 * kept in dataBaseStore, and the quantities are turned into the selection when Proceed is pressed.
 * In the other mode rows are checked on or off and selected_services is kept up to date on each
 * toggle. onCreate must read the arguments before onCreateView binds the views and starts the
 * request, because the request uses both.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ServiceListRequestBody;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListProviderPricingActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.Selection;
import com.drarovel.all_in_one.handyman.handyman_ui.ServiceListActivity;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.sam.placer.PlaceHolderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceListFragment extends Fragment implements ServicelistItemPlaceHolder.OnCountChangeListner {
    /**
     * Static, so one value is shared by every instance and overwritten by the latest one:
     * segment_id is set in onCreate, and price_type is set only after a successful response in
     * admin mode.
     */
    public static String segment_id,price_type;

    @Bind(R.id.placeholder_Servicelist)
    PlaceHolderView placeholder_Servicelist;
    @Bind(R.id.loader_spinkit)
    SpinKitView loader_spinkit;
    @Bind(R.id.services_heading)
    TextView services_heading;
    @Bind(R.id.btn_proceed)
    RelativeLayout btn_proceed;
    @Bind(R.id.no_Service_text)
    TextView no_Service_text;
    @Bind(R.id.total_count_text)
    TextView total_count_text;
    @Bind(R.id.back_arrow)
    AppCompatImageButton back_arrow;
    @Bind(R.id.minimum_amount)
    TextView minimum_amount;
    @Bind(R.id.hourly_amount)
    TextView hourly_amount;
    @Bind(R.id.llout_minimunAmount)
    LinearLayout llout_minimunAmount;
    @Bind(R.id.llout_hourlyAmount)
    LinearLayout llout_hourlyAmount;
    /**
     * Compared with "PRICING_AdMIN_TAG" to pick the admin quantity mode; any other value takes the
     * checkbox mode.
     */
    String pricing_key="";
    /**
     * Stays null until the first successful response; the Proceed handler and OnServiceCheckChange
     * both read from it.
     */
    ModelServiceList modelServiceListData;
    SessionManager sessionManager;
    DataBaseStore dataBaseStore;
    /**
     * Holds every API subscription, including those added by the retry dialog, so onDestroy can
     * cancel them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    ApiClientHandyMan apiClientHandyMan = ApiClientHandyMan.getInstance();
    HandyManApiService handyManApiService = apiClientHandyMan.retrofit.create(HandyManApiService.class);
    /**
     * Static and replaced by onActivityResult, then passed on to whichever profile list screen
     * Proceed opens.
     */
    public static Selection selection;
    /**
     * Array of {"service_type_id": id} objects. In checkbox mode there is one entry per checked
     * service. In admin mode it is rebuilt on each Proceed with one entry per unit of quantity.
     */
    JSONArray selected_services = new JSONArray();
    Animation animationshow, animationhide;
    Double lat, lng;
    /**
     * Formats amounts with two decimals, e.g. 25 becomes "25.00" and 7.5 becomes "7.50".
     */
    private static DecimalFormat df = new DecimalFormat("0.00");
    String service_name;
    String slug;
    String service_agent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(getActivity());
        initAnimation();
        // getArguments() must be non-null here; getDouble and getInt fall back to 0.0 and 0, so a
        // missing segment_id is sent as "0".
        pricing_key = getArguments().getString("KEY_PRICING_TAG");
        lat = getArguments().getDouble("lat", 0.0);
        lng = getArguments().getDouble("lng", 0.0);
        segment_id = getArguments().getInt("segment_id")+"";
        slug = getArguments().getString("slug");
        service_name = getArguments().getString("service_name")+" "+getResources().getString(R.string.tab_services);
        service_agent = getArguments().getString("service_agent");
        // The local store is keyed by slug, so stored quantities are kept apart per slug.
        dataBaseStore = new DataBaseStore(getActivity(), slug);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_list, container, false);
        // Binding has to come before callApiAndSetData, which at once shows loader_spinkit.
        ButterKnife.bind(this, view);
        // A new request starts each time the view is created; its Disposable is tracked so it can
        // be cancelled.
        disposables.add(callApiAndSetData());
        if (sessionManager.getLanguage().equals("ar")){
            // For Arabic the arrow is turned 180 degrees to point the other way in a right-to-left
            // layout.
            back_arrow.setRotation(180);
        }
        back_arrow.setOnClickListener(v -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });
        btn_proceed.setOnClickListener(v -> {
            if (pricing_key.equals("PRICING_AdMIN_TAG")){
                // Clears the array from its last index down, because JSONArray.remove shifts later
                // items left and a forward loop would skip entries.
                for (int i=selected_services.length()-1 ;i>=0 ;i--){
                    selected_services.remove(i);
                }
                // Only services with a stored count above zero contribute, each repeated count
                // times: service 5 with count 2 and service 9 with count 1 give [{5},{5},{9}].
                for (int i = 0; i < dataBaseStore.getDataValue().size(); i++) {
                    if (dataBaseStore.getDataValue().get(i).getCount() > 0) {
                        for (int h=0;h<dataBaseStore.getDataValue().get(i).getCount();h++){
                        JSONObject object=new JSONObject();
                            try {
                                object.put("service_type_id",dataBaseStore.getDataValue().get(i).getId() );
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        selected_services.put(object);
                        }
                    }
                }
                // Sends request code 110; whatever comes back is handled in onActivityResult. The
                // price fields come from modelServiceListData, which is filled by a successful
                // response.
                startActivityForResult(new Intent(getActivity(), ProfileListAdminPricingActivity.class)
                        .putExtra("lat", lat)
                        .putExtra("lng", lng)
                        .putExtra("segment_id", segment_id)
                        .putExtra("slug", slug)
                        .putExtra("segment_price_id",modelServiceListData.getData().getSegment_price_id())
                        .putExtra("minimum_amount",df.format(modelServiceListData.getData().getMinimum_booking_amount()))
                        .putExtra("bill_description",modelServiceListData.getData().getMin_bill_description())
                        .putExtra("selection", selection)
                        .putExtra("selected_services", selected_services.toString())
                        .putExtra("KEY_PRICING_TAG", pricing_key)
                        .putExtra("service_agent", service_agent), 110);
            } else {
                       // In checkbox mode selected_services is sent as the toggles left it, with
                       // no rebuild.
                       startActivityForResult(new Intent(getActivity(), ProfileListProviderPricingActivity.class)
                        .putExtra("lat", lat)
                        .putExtra("lng", lng)
                        .putExtra("segment_id", segment_id)
                        .putExtra("slug", slug)
                        .putExtra("selection", selection)
                        .putExtra("minimum_amount",df.format(modelServiceListData.getData().getMinimum_booking_amount()))
                        .putExtra("bill_description",modelServiceListData.getData().getMin_bill_description())
                        .putExtra("segment_price_id",modelServiceListData.getData().getSegment_price_id())
                        .putExtra("selected_services", selected_services.toString())
                        .putExtra("KEY_PRICING_TAG", pricing_key)
                        .putExtra("service_agent", service_agent), 110);
            }


        });
        return view;
    }

    /**
     * Called from onCreate so both animations are ready before setProceedButton first runs.
     */
    private void initAnimation() {
        animationshow = AnimationUtils.loadAnimation(getActivity(), R.anim.show_btn_animation);
        animationhide = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_btn_animation);
    }

    /**
     * Shows the loader and posts the segment id and coordinates with the access token and
     * language. The call runs on the io scheduler, and results come back on the main thread
     * because both callbacks change views. The Disposable is returned so the caller can add it to
     * disposables.
     */
    Disposable callApiAndSetData() {
        loader_spinkit.setVisibility(View.VISIBLE);
        ServiceListRequestBody body = new ServiceListRequestBody(segment_id, lat, lng);
        return handyManApiService.getServiceList(sessionManager.getAccessToken(), body, sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModelServiceList>() {
                    @Override
                    public void onSuccess(ModelServiceList modelServiceList) {
                        try {
                            // bool_list is refilled below with one flag per service position: all
                            // true in admin mode, all false in checkbox mode. OnServiceCheckChange
                            // later sets flags by that same position.
                            ServiceListActivity.bool_list.clear();
                            modelServiceListData = modelServiceList;
                            loader_spinkit.setVisibility(View.GONE);
                            // A result of "1" means success; any other result only shows the
                            // server message as a toast.
                            if (modelServiceList.getResult().equals("1")) {
                            if(pricing_key.equals("PRICING_AdMIN_TAG")){
                                llout_minimunAmount.setVisibility(View.VISIBLE);
                                minimum_amount.setText(modelServiceList.getData().getCurrency() + " " + df.format(modelServiceList.getData().getMinimum_booking_amount()));
                                price_type = modelServiceList.getData().getPrice_type_slug();
                                // A price type of "FIXED" (any case) hides the hourly row; any
                                // other type shows it as currency plus amount, e.g. currency then
                                // "12.50".
                                if (modelServiceList.getData().getPrice_type_slug().equalsIgnoreCase("FIXED")) {
                                   llout_hourlyAmount.setVisibility(View.GONE);
                                } else {
                                    llout_hourlyAmount.setVisibility(View.VISIBLE);
                                    hourly_amount.setText(modelServiceList.getData().getCurrency() + " " + df.format(modelServiceList.getData().getHourly_amount()));
                                }
                                for (int i = 0; i < modelServiceList.getData().getArr_services().size(); i++) {
                                    ServiceListActivity.bool_list.add(true);
                                }
                                // With no services the empty text is shown and the method returns
                                // before the list and the Proceed button are set up.
                                if (modelServiceList.getData().getArr_services().size() <= 0) {
                                    no_Service_text.setVisibility(View.VISIBLE);
                                    return;
                                }
                                // Admin mode starts the button from the total count saved in the
                                // store, so quantities chosen earlier still count.
                                setProceedButton(dataBaseStore.getToatServiceCount());
                            } else {
                                llout_minimunAmount.setVisibility(View.GONE);
                                llout_hourlyAmount.setVisibility(View.GONE);
                                total_count_text.setVisibility(View.GONE);
                                for (int i = 0; i < modelServiceList.getData().getArr_services().size(); i++) {
                                    ServiceListActivity.bool_list.add(false);
                                }
                                if (modelServiceList.getData().getArr_services().size() <= 0) {
                                    no_Service_text.setVisibility(View.VISIBLE);
                                    return;
                                }
                                // Checkbox mode starts from the current selection, which is empty
                                // in a new fragment.
                                setProceedButton(selected_services.length());

                            }

                            placeholder_Servicelist.setVisibility(View.VISIBLE);
                                for (int i = 0; i < modelServiceList.getData().getArr_services().size(); i++) {
                                    // Each row gets the stored count for its service id and this
                                    // fragment as its listener, so count and check changes come
                                    // back to onCountChanged and OnServiceCheckChange.
                                    int countValue = dataBaseStore.getServiceTableCountById(modelServiceList.getData().getArr_services().get(i).getId());
                                    placeholder_Servicelist.addView(new ServicelistItemPlaceHolder(getActivity(), ServiceListFragment.this, pricing_key,
                                            modelServiceList.getData(), i, countValue, dataBaseStore,""+ServiceListActivity.class.getName()));
                                }
                                placeholder_Servicelist.getViewAdapter().notifyDataSetChanged();
                            } else {
                                Toast.makeText(getContext(), ""+modelServiceList.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception o) {
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        try {
                            loader_spinkit.setVisibility(View.GONE);
                            // Only an exact UnknownHostException, not a subclass, brings the toast
                            // and the retry dialog; any other error is only logged.
                            if (e.getClass().equals(UnknownHostException.class)) {
                                Toast.makeText(getActivity(), "" + getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                                showInternetDialog("callApiAndSetData");
                            }
                            Log.d("ApiError", "" + e.getMessage());

                        } catch (Throwable th) {
                            throw th;

                        }
                        return;
                    }
                });

    }

    /**
     * Writes count into the counter text. Below 1 the button plays the hide animation and is
     * removed from the layout. Otherwise it is shown, and the show animation plays only when the
     * button was not already on screen: going from 0 to 1 animates, 1 to 2 does not.
     */
    void setProceedButton(int count) {
        total_count_text.setText("" + count);
        if (count < 1) {
            btn_proceed.startAnimation(animationhide);
            btn_proceed.setVisibility(View.GONE);
        } else {
            if (!btn_proceed.isShown()) {
                btn_proceed.startAnimation(animationshow);
            }
            btn_proceed.setVisibility(View.VISIBLE);

        }
    }

    private void showInternetDialog(String source) {
        // The dialog cannot be cancelled, so the user must choose. Retry starts a new request and
        // tracks it, and Cancel finishes the host activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.it_seems_you_are_out_of_internet_connection)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        disposables.add(callApiAndSetData());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                }).setCancelable(false);

        builder.create().show();
    }

    @Override
    public void onCountChanged(int count, int position, int service_id) {
        // Only count is used; the number the row reports is shown as the total on the button.
        setProceedButton(count);
    }

    @Override
    public void OnServiceCheckChange(boolean Check, int position) {
        // Stores the new check state at this row's position and refreshes the list so the rows
        // redraw with it.
        ServiceListActivity.bool_list.set(position, Check);
        placeholder_Servicelist.refresh();
        if (Check) {
            JSONObject object=new JSONObject();
            try {
                object.put("service_type_id",modelServiceListData.getData().getArr_services().get(position).getId() );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Checking appends the service id, so the button count goes up by one each time.
            selected_services.put(object);
            total_count_text.setVisibility(View.GONE);
            setProceedButton(selected_services.length());
        } else {
            JSONObject object=new JSONObject();
            try {
                object.put("service_type_id",modelServiceListData.getData().getArr_services().get(position).getId() );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // remove the entry holding this service's id, not the list position
            String removedId = String.valueOf(object.opt("service_type_id"));
            // Ids are compared as strings so numeric types that differ still match. The loop stops
            // at the first match: unchecking 7 in [{3},{7}] leaves [{3}].
            for (int j = 0; j < selected_services.length(); j++) {
                JSONObject item = selected_services.optJSONObject(j);
                if (item != null && removedId.equals(String.valueOf(item.opt("service_type_id")))) {
                    selected_services.remove(j);
                    break;
                }
            }
            setProceedButton(selected_services.length());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the launched screen sets no result; selection is replaced only when
        // data is present, whatever requestCode and resultCode are.
        if (data != null)
            selection = (Selection) data.getSerializableExtra("selection");
    }

    @Override
    public void onDestroy() {
        // Disposing cancels any request still pending, so its callbacks no longer reach views of a
        // destroyed fragment.
        disposables.dispose();
        super.onDestroy();
    }
}
