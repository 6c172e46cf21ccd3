/*
 * Backs a ListView side menu with a list of entries, each holding an icon and a title. getCount
 * follows the list's size, getItemId returns the index, and getView builds each row from the
 * entry's icon resource and name.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.SideMenuModel;

import java.util.ArrayList;

public class SideMenuAdapter extends BaseAdapter {
    public ArrayList<SideMenuModel> menuItems = new ArrayList<>();
    public Activity activity;

    public SideMenuAdapter(Activity activity, ArrayList<SideMenuModel> items){
        this.activity = activity;
        menuItems = items;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so callers must read entries from menuItems by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call. It takes its layout params from viewGroup but is
        // not added to it.
        View listViewItem = activity.getLayoutInflater().inflate(R.layout.row_side_menu, viewGroup, false);
        ImageView imgView = listViewItem.findViewById(R.id.ivMenuIcon);
        TextView txtView = listViewItem.findViewById(R.id.tvMenuTitle);

        SideMenuModel item = menuItems.get(position);
        imgView.setImageResource(item.icon);
        txtView.setText(item.name);

        return listViewItem;
    }
}
