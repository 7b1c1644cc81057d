/*
 * Bottom sheet offering four sort choices, each added as a row that calls back to onRadioClick.
 * The host activity must implement OnRadioClickListner, because onCreate casts it to that type. A
 * row choice is stored in pos, shows the apply button, redraws the rows and is passed on to the
 * activity. The apply button later sends the stored pos, and the cross icon asks the activity to
 * close the sheet.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.viewholders.SortListItemPlaceHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sam.placer.PlaceHolderView;

public class BottomSheetSortProviders extends BottomSheetDialogFragment implements SortListItemPlaceHolder.OnRadioClickListner {

    private static final String ARG_ITEM_COUNT = "item_count";
    @Bind(R.id.placeholder_sorting)
    PlaceHolderView placeholder_sorting;
    @Bind(R.id.btn_apply_Sort)
    TextView btn_apply_Sort;
    @Bind(R.id.cross_sheet)
    AppCompatImageView cross_sheet;
    /**
     * Set to the host activity in onCreate; the click handlers in onCreateView depend on it.
     */
    OnRadioClickListner onRadioClickListner;
    /**
     * Stays 0 until a row is clicked, so apply sends 0 if no choice has been made.
     */
    int pos = 0;
    public static BottomSheetSortProviders newInstance(int itemCount) {
        final BottomSheetSortProviders fragment = new BottomSheetSortProviders();
        final Bundle args = new Bundle();
        args.putInt(ARG_ITEM_COUNT, itemCount);
        fragment.setArguments(args);
        return fragment;
    }

    public BottomSheetSortProviders() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity does not implement OnRadioClickListner.
        onRadioClickListner = (OnRadioClickListner) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v =   inflater.inflate(R.layout.fragment_bottomsheet_sortproviders, container, false);
        ButterKnife.bind(this,v);
        // The four rows are added in this order, so any position a row reports follows this order.
        placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(),"Nearby",this));
        placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(),"Popularity",this));
        placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(),"Prices : high to low",this));
        placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(),"Prices : low to high",this));


        cross_sheet.setOnClickListener((view)->{
            onRadioClickListner.onCrossSheetClicked();
        });

        btn_apply_Sort.setOnClickListener((view)->{
            onRadioClickListner.onApplySortingClicked(pos);
        });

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

    /**
     * Stores the choice before it calls the activity, so a later apply click sends this same
     * position. refresh redraws every row so each can show the new selection.
     */
    @Override
    public void onRadioClick(int pos) {
        this.pos = pos;
        btn_apply_Sort.setVisibility(View.VISIBLE);
        placeholder_sorting.refresh();
        onRadioClickListner.onRadioButtonClicked(pos);
    }
    /**
     * Implemented by the host activity: radio picks, the apply click with the chosen position, and
     * the close icon.
     */
    public interface OnRadioClickListner
    {
        void onRadioButtonClicked(int pos);
        void onApplySortingClicked(int pos);
        void onCrossSheetClicked();

    }
}
