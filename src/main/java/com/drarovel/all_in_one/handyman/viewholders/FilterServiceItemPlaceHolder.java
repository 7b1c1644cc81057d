/*
 * Binds one row of the filter sheet to a check box whose state lives in the shared static
 * BottomSheetFilterService.checkboxList at the row's position, so the state survives the row being
 * rebound.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.CheckBox;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.fragements.BottomSheetFilterService;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

/**
 * One check box of the filter sheet, its state kept in BottomSheetFilterService.checkboxList.
 */
@Layout(R.layout.item_filter_service)
public class FilterServiceItemPlaceHolder {
    @com.sam.placer.annotations.View(R.id.filter_check)
    CheckBox filter_check;
    @Position
    int position;

    private final OnCheckBoxCheckedChangeListner listener;

    public FilterServiceItemPlaceHolder(Context context, OnCheckBoxCheckedChangeListner listener) {
        this.listener = listener;
    }

    @Resolve
    void onResolved() {
        // Restores the state on every bind, so the list needs an entry at each position that is
        // shown.
        filter_check.setChecked(BottomSheetFilterService.checkboxList.get(position));
    }

    @Click(R.id.filter_check)
    void onClick() {
        // The list is written before the listener runs, so the listener already sees the new state
        // in the list.
        BottomSheetFilterService.checkboxList.set(position, filter_check.isChecked());
        listener.onCheckBoxCheckChanged(filter_check, position);
    }

    public interface OnCheckBoxCheckedChangeListner {
        void onCheckBoxCheckChanged(CheckBox cb, int pos);
    }
}
