/*
 * Binds one booking to the holder_active_ride layout. The placer library fills the @View fields
 * and then calls the @Resolve method setData, which writes the booking number, the route and the
 * status from the bean passed to the constructor.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.models.ModelFragmentActiveRideds;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * One active booking of the segment in ActiveFragment's list.
 */
@Layout(R.layout.holder_active_ride)
public class HolderActiveRide {

    @View(R.id.booking_id)
    TextView booking_id;
    @View(R.id.booking_route)
    TextView booking_route;
    @View(R.id.booking_status)
    TextView booking_status;

    private final ModelFragmentActiveRideds.DataBean.BookingDataBean bookingDataBean;

    public HolderActiveRide(Context context, ModelFragmentActiveRideds.DataBean.BookingDataBean bookingDataBean, String segmentId) {
        this.bookingDataBean = bookingDataBean;
    }

    @Resolve
    private void setData() {
        // For example, id 12 from "Airport" to "Mall" shows "#12" and "Airport → Mall"; a null
        // location or status prints as "null".
        booking_id.setText("#" + bookingDataBean.getId());
        booking_route.setText(bookingDataBean.getPickup_location() + " → " + bookingDataBean.getDrop_location());
        booking_status.setText("" + bookingDataBean.getStatus_text());
    }
}
