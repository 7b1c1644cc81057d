/*
 * Bottom sheet that lists four service filter rows, each tied to one slot of a shared static list
 * of checkbox states. onCreate resets that list to four false entries before onCreateView adds the
 * four rows, so every row has a slot. Each row reports checkbox changes back through
 * onCheckBoxCheckChanged, which rescans the whole list and shows the apply text only while some
 * slot holds true.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.viewholders.FilterServiceItemPlaceHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sam.placer.PlaceHolderView;

import java.util.ArrayList;

public class BottomSheetFilterService extends BottomSheetDialogFragment implements FilterServiceItemPlaceHolder.OnCheckBoxCheckedChangeListner {

    /**
     * Static, so it is shared by every instance of this sheet and outlives any one of them; index
     * i matches the i-th row added in onCreateView.
     */
    public static ArrayList<Boolean> checkboxList = new ArrayList<>();

    private static final String ARG_ITEM_COUNT = "item_count";
    @Bind(R.id.placeholder_filterservice)
    PlaceHolderView placeholder_filterservice;
    @Bind(R.id.apply_text)
    TextView apply_text;
    @Bind(R.id.close_sheet_icon)
    AppCompatImageView close_sheet_icon;
    /**
     * Stores the count in the arguments under ARG_ITEM_COUNT; the row count built below is fixed
     * at four rather than taken from it.
     */
    public static BottomSheetFilterService newInstance(int itemCount) {
        final BottomSheetFilterService fragment = new BottomSheetFilterService();
        final Bundle args = new Bundle();
        args.putInt(ARG_ITEM_COUNT, itemCount);
        fragment.setArguments(args);
        return fragment;
    }

    public BottomSheetFilterService() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filter_service, container, false);
        ButterKnife.bind(this,v);
        // Adds four rows, one per slot that onCreate put in checkboxList, and passes this fragment
        // as each row's change listener.
        for(int i = 0;i<4;i++)
        {
            placeholder_filterservice.addView(new FilterServiceItemPlaceHolder(getActivity(),this));
        }

        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing before refilling keeps the list at exactly four entries when the sheet is
        // created again, instead of adding four more to the old ones.
        checkboxList.clear();
        for(int i = 0;i< 4;i++)
        {
            checkboxList.add(false);
        }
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
     * Ignores cb and pos and reads only checkboxList. For example, with states [false, true,
     * false, false] it stops at index 1 and shows the apply text; with all four false it reaches
     * index 3 and hides it. An empty list runs no loop pass, so visibility stays as it was.
     */
    @Override
    public void onCheckBoxCheckChanged(CheckBox cb, int pos) {

        // Show the apply button while at least one checkbox is checked
        for(int i= 0; i< checkboxList.size();i++)
        {
            if(checkboxList.get(i).equals(true))
            {
                apply_text.setVisibility(View.VISIBLE);
                break;
            }
            else
            {
                // Only the last index can hide the text, because an earlier true would already
                // have hit the break.
                if(i== checkboxList.size()-1)
                {
                    apply_text.setVisibility(View.GONE);
                }
            }
        }
    }
    public interface CloseBottomSheetFilterListner
    {
        void OnCrossButtonClicked();
    }

}
