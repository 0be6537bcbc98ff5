/*
 * Backs a share grid the same way PicShareAdapter does, with its own fixed labels and icons.
 * setItems copies the given labels into an internal list and refreshes the grid, and getView binds
 * each recycled row to the label and icon at its position. The constructor builds the icon list in
 * the order of getShareNames, which keeps labels and icons paired by index.
 */
package com.pribenix.taipinghuihui.apshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareGridAdapter extends BaseAdapter {
    public Context context;
    public List<Integer> icons;
    public List<String> items;
    /**
     * Index 0 and index 1 here line up with the first and second icons that addIcons appends.
     */
    public List<String> shareNames = Arrays.asList("微信", "QQ");

    public ShareGridAdapter(Context context) {
        this.context = context;
        List<String> list = this.items;
        // Always true in the constructor because items has no initializer, so getCount is 0 until
        // setItems runs.
        if (list == null) {
            this.items = new ArrayList();
        }
        this.icons = addIcons(this.icons);
    }

    /**
     * Clears and refills the same list object, then tells the grid to redraw; the caller's list
     * itself is not kept.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Adds the two icon resources, in the order of shareNames, to the given list, creating the list
     * if it is null.
     */
    public final List<Integer> addIcons(List<Integer> icons) {
        if (icons == null) {
            icons = new ArrayList();
        }
        icons.add(R.mipmap.ic_share_wechat);
        icons.add(R.drawable.ic_share_qq);
        return icons;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id matches its item only while the item order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareHolder shareHolder;
        // Lookups happen once per inflated row; recycled rows fetch their holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_share_grid, (ViewGroup) null);
            shareHolder = new ShareHolder();
            shareHolder.imageView = convertView.findViewById(R.id.item_tv_img);
            shareHolder.name = convertView.findViewById(R.id.item_tv_name);
            convertView.setTag(shareHolder);
        } else {
            shareHolder = (ShareHolder) convertView.getTag();
        }
        shareHolder.name.setText(this.items.get(position));
        // For example, after setItems(getShareNames()), position 1 shows the second label with the
        // drawable icon that was added after the mipmap one.
        shareHolder.imageView.setImageResource(this.icons.get(position));
        return convertView;
    }

    /**
     * Returns the fixed label list itself, not a copy; Arrays.asList gives a fixed-size list, so
     * calling add or remove on it throws.
     */
    public List<String> getShareNames() {
        return this.shareNames;
    }

    public class ShareHolder {
        public ImageView imageView;
        public TextView name;

        public ShareHolder() {
        }
    }
}
