/*
 * Spinner adapter that shows country names, inflating a new row on each call for both the closed
 * view and the drop-down list. When showWhiteText is false the label is coloured white. When it is
 * true, the closed view loses its left padding.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CountryModel;

import java.util.ArrayList;

public class CountryNameListAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<CountryModel> countries;
    public LayoutInflater inflater;
    public boolean showWhiteText = false;

    public CountryNameListAdapter(Context context, ArrayList<CountryModel> countries,boolean showWhiteText) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.showWhiteText = showWhiteText;
        this.countries = countries;
    }

    @Override
    public int getCount() {
        // countries must be non-null; the count follows the list's current size.
        return countries.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, as getItemId returns 0, so callers must read countries
        // by index themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, and the view passed in is not used.
        View convertView = inflater.inflate(R.layout.spinner_country, null);
        TextView label = convertView.findViewById(R.id.txt_Gender);
        label.setText(countries.get(i).getName());
        if (!showWhiteText) {
            label.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        // Horizontal padding scaled by screen density
        int leftPadding = (int) (10 * context.getResources().getDisplayMetrics().density);
        int rightPadding = (int) (10 * context.getResources().getDisplayMetrics().density);

        // The right padding is always 10dp, and the left padding is dropped only when
        // showWhiteText is true. At density 2.75, 10dp is 27.5 and is cast down to 27 px.
        if (showWhiteText) {
            leftPadding = 0;
        }
        convertView.setPadding(leftPadding, 0, rightPadding, 0);


        return convertView;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View convertView = inflater.inflate(R.layout.spinner_country_drop_down, null);
        TextView label = convertView.findViewById(R.id.txt_Gender);
        if (!showWhiteText) {
            label.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        // Left padding scaled by screen density
        int dp10 = (int) (10 * context.getResources().getDisplayMetrics().density);
        // dp is 0 in both branches, so drop-down rows get only a 10dp left padding and no top,
        // right or bottom padding.
        int dp = 0;
        if (showWhiteText) {
            dp = 0;
        }
        convertView.setPadding(dp10, dp, dp, dp);
        label.setText(countries.get(i).getName());

        return convertView;
    }
}
