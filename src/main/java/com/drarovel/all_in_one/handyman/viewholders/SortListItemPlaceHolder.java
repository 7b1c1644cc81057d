package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.RadioButton;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

/**
 * One sort order of the sort sheet; the radio shows the row last picked in that sheet.
 */
@Layout(R.layout.item_sort_list)
public class SortListItemPlaceHolder {
    /**
     * The sheet whose rows are shown (its identity hash), and the row picked in it (-1: none yet).
     */
    private static int sheet;
    private static int picked = -1;

    @com.sam.placer.annotations.View(R.id.sort_radio)
    RadioButton sort_radio;
    @Position
    int position;

    private final String label;
    private final OnRadioClickListner onRadioClickListner;

    public SortListItemPlaceHolder(Context context, String label, OnRadioClickListner onRadioClickListner) {
        this.label = label;
        this.onRadioClickListner = onRadioClickListner;
        if (sheet != System.identityHashCode(onRadioClickListner)) {
            sheet = System.identityHashCode(onRadioClickListner);
            picked = -1;
        }
    }

    @Resolve
    void onResolved() {
        sort_radio.setText(label);
        sort_radio.setChecked(position == picked);
    }

    @Click(R.id.sort_radio)
    void onClick() {
        picked = position;
        onRadioClickListner.onRadioClick(position);
    }

    public interface OnRadioClickListner {
        void onRadioClick(int pos);
    }
}
