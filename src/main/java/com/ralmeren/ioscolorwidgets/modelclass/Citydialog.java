/*
 * Bottom-sheet picker that lists the given cities in a RecyclerView with a live search box.
 * onCreateDialog builds the sheet on the Weather_Activity context, wires CityAdapter to the list,
 * and filters the adapter's items as the user types; tapping a city sends its two strings to the
 * Dailogclick callback and closes the sheet. The cities, context and callback come only from the
 * three-argument constructor, so an instance rebuilt through the no-argument one closes itself in
 * onCreate.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralmeren.ioscolorwidgets.CityAdapter;
import com.ralmeren.ioscolorwidgets.R;

import java.util.ArrayList;
import java.util.List;

public class Citydialog extends DialogFragment {

    RecyclerView recyclerView;
    ImageView closequeue, imgclose;
    CityAdapter adepterq;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Also serves as the Context for the sheet, its inflater and the layout manager.
     */
    Weather_Activity context;
    ArrayList<Datum> DD;
    Dailogclick dailogclick;
    EditText editText;
    LinearLayout nodata;

    public Citydialog(Weather_Activity context, ArrayList<Datum> datumList, Dailogclick dailogclick) {
        this.context = context;
        this.DD = datumList;
        this.dailogclick = dailogclick;
    }

    /** The system makes the picker again after a rotation or a restored process, without its cities. */
    public Citydialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system: it has no cities or callback, so it closes; the location row opens it anew.
        if (context == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Case-insensitive substring match on each city name, keeping source order; the query is
     * lowercased and trimmed first. Example: " Lon " becomes "lon" and keeps "London". An empty
     * query matches every city, since any string contains "". Returns a new list and leaves models
     * unchanged.
     */
    private ArrayList<Datum> filter(List<Datum> models, String query) {
        query = query.toLowerCase().trim();
        final ArrayList<Datum> filteredModelList = new ArrayList<>();
        for (Datum model : models) {
            final String text = model.getCity().toLowerCase().trim();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        @SuppressLint("InflateParams") View view1 = LayoutInflater.from(context).inflate(R.layout.city_dailog, null);
        // Width fills the parent and height wraps the content; the transparent window background
        // lets the sheet layout's own shape show.
        bottomSheetDialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog.setContentView(view1);
        recyclerView = (RecyclerView) view1.findViewById(R.id.recyclerView10);
        closequeue = (ImageView) view1.findViewById(R.id.closequeue);
        imgclose = (ImageView) view1.findViewById(R.id.imgclose);
        editText = (EditText) view1.findViewById(R.id.editText);
        nodata = (LinearLayout) view1.findViewById(R.id.nodata);

        closequeue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // The adapter starts on the full DD list; a tap forwards the city's two strings, then
        // closes the sheet.
        adepterq = new CityAdapter(DD, new Cityclick() {
            @Override
            public void clickcity(String s, String citiName) {
                dailogclick.dailogclick(s, citiName);
                bottomSheetDialog.dismiss();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adepterq);

        // Cleared before the watcher is attached, so this does not run a filter pass.
        editText.setText("");
        editText.requestFocus();
        editText.setCursorVisible(true);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear icon shows only while the box holds text.
                if (s != null && s.length() > 0) {
                    imgclose.setVisibility(View.VISIBLE);
                } else {
                    imgclose.setVisibility(View.GONE);
                }

                // Input starting with a space stops here, so the list keeps its previous contents.
                if (s.toString().startsWith(" ")) {
                    return;
                }
                List<Datum> filteredList = filter(DD, String.valueOf(s));
                // Both branches swap in a fresh copy of the matches; they differ only in the
                // no-data view, shown when nothing matches.
                if (filteredList.size() > 0) {
                    adepterq.items = new ArrayList<>();
                    adepterq.items.addAll(filteredList);
                    adepterq.notifyDataSetChanged();
                    nodata.setVisibility(View.GONE);
                } else {
                    adepterq.items = new ArrayList<>();
                    adepterq.items.addAll(filteredList);
                    adepterq.notifyDataSetChanged();
                    nodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the box fires onTextChanged with an empty query, which restores every
                // city and hides this icon.
                editText.setText("");
            }
       });

        return bottomSheetDialog;
    }

 }
