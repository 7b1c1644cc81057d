/*
 * Binds one service row in one of two modes fixed at construction. In one mode a check box shows
 * the state stored in ServiceListActivity.bool_list at the row's position and reports each click
 * to the listener. In the other, plus and minus buttons change a count that never goes below zero.
 * Each count change is written to the DataBaseStore under the service id, shown in the row, and
 * reported to the listener with the store's total.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.handyman_ui.ServiceListActivity;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

/**
 * One service: with plus and minus, its count kept in the DataBaseStore, or (provider pricing in the
 * service list) a check box after ServiceListActivity.bool_list.
 */
@Layout(R.layout.item_service_list)
public class ServicelistItemPlaceHolder {
    @com.sam.placer.annotations.View(R.id.service_name)
    TextView service_name;
    @com.sam.placer.annotations.View(R.id.service_price)
    TextView service_price;
    @com.sam.placer.annotations.View(R.id.llout_count)
    LinearLayout llout_count;
    @com.sam.placer.annotations.View(R.id.service_count)
    TextView service_count;
    @com.sam.placer.annotations.View(R.id.service_check)
    CheckBox service_check;
    @Position
    int position;

    private final OnCountChangeListner onCountChangeListner;
    private final ModelServiceList.DataBean.ArrServicesBean service;
    private final DataBaseStore dataBaseStore;
    private final boolean checkable;
    private int count;

    /**
     * A row of the service list: a check box in provider pricing, a count in admin pricing.
     */
    public ServicelistItemPlaceHolder(Context context, OnCountChangeListner onCountChangeListner, String pricing_key,
                                      ModelServiceList.DataBean dataBean, int position, int count,
                                      DataBaseStore dataBaseStore, String hostClassName) {
        // Checkable unless the key is exactly PRICING_AdMIN_TAG: the provider tag, or a null key,
        // gives a check box, and the admin tag gives the count buttons.
        this(context, onCountChangeListner, pricing_key, dataBean.getArr_services().get(position), count, dataBaseStore,
                hostClassName, !"PRICING_AdMIN_TAG".equals(pricing_key));
        // Copies the list's currency onto the service so that onResolved can print it before the
        // amount.
        service.setCurrency(dataBean.getCurrency());
        // Set after delegation, because the other constructor takes no position.
        this.position = position;
    }

    public ServicelistItemPlaceHolder(Context context, OnCountChangeListner onCountChangeListner, String pricing_tag,
                                      ModelServiceList.DataBean.ArrServicesBean service, int count,
                                      DataBaseStore dataBaseStore, String hostClassName, boolean checkable) {
        this.onCountChangeListner = onCountChangeListner;
        this.service = service;
        this.count = count;
        this.dataBaseStore = dataBaseStore;
        this.checkable = checkable;
    }

    @Resolve
    void onResolved() {
        service_name.setText(service.getName());
        // With no amount the price stays blank; otherwise currency and amount are joined by a
        // space, e.g. currency USD and amount 20 give USD 20.
        service_price.setText(service.getAmount() == null ? "" : service.getCurrency() + " " + service.getAmount());
        service_count.setText("" + count);
        // Exactly one of the count layout and the check box is visible; when checkable, bool_list
        // must hold an entry at this position.
        llout_count.setVisibility(checkable ? View.GONE : View.VISIBLE);
        service_check.setVisibility(checkable ? View.VISIBLE : View.GONE);
        if (checkable) {
            service_check.setChecked(ServiceListActivity.bool_list.get(position));
        }
    }

    @Click(R.id.btn_plus)
    void onPlus() {
        setCount(count + 1);
    }

    @Click(R.id.btn_minus)
    void onMinus() {
        // Minus at zero does nothing, so a count stays zero or above.
        if (count > 0) {
            setCount(count - 1);
        }
    }

    @Click(R.id.service_check)
    void onCheck() {
        onCountChangeListner.OnServiceCheckChange(service_check.isChecked(), position);
    }

    private void setCount(int count) {
        this.count = count;
        dataBaseStore.setServiceCount(service.getId(), count);
        service_count.setText("" + count);
        // Called after setServiceCount, so the total is read once this change is stored; the row
        // position and service id go along with it.
        onCountChangeListner.onCountChanged(dataBaseStore.getToatServiceCount(), position, service.getId());
    }

    public interface OnCountChangeListner {
        void onCountChanged(int count, int position, int service_id);

        void OnServiceCheckChange(boolean Check, int position);
    }
}
