/*
 * Feeds a grid of share targets. setItems copies label strings into the adapter's own list, and
 * getView fills a recycled row with the label and the icon at the same position. The icon list is
 * built once in the constructor, in an order that matches getShareNames, so a caller that passes
 * those names gets each label beside its own icon.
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

public class PicShareAdapter extends BaseAdapter {
    public Context context;
    public List<Integer> icons;
    public List<String> items;
    /**
     * Fixed labels, in the same order as the icons that addIcons appends.
     */
    public List<String> shareNames = Arrays.asList("朋友圈", "微信");

    public PicShareAdapter(Context context) {
        this.context = context;
        List<String> list = this.items;
        // items has no initializer, so it is always null here and the adapter starts with an empty
        // list.
        if (list == null) {
            this.items = new ArrayList();
        }
        this.icons = addIcons(this.icons);
    }

    /**
     * Refills the existing list instead of keeping the caller's list, so later changes to the
     * argument reach the grid only through another setItems.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends the two icon resources in label order and creates the list when it is null. A
     * non-null argument is extended and returned as the same object.
     */
    public final List<Integer> addIcons(List<Integer> icons) {
        if (icons == null) {
            icons = new ArrayList();
        }
        icons.add(R.mipmap.ic_share_moments);
        icons.add(R.mipmap.ic_share_wechat);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareHolder shareHolder;
        // Only a fresh row is inflated and has its child views looked up; a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            // With no parent, the root's layout attributes from the XML are not applied and the
            // grid supplies the row's params.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_share_grid, (ViewGroup) null);
            shareHolder = new ShareHolder();
            shareHolder.imageView = convertView.findViewById(R.id.item_tv_img);
            shareHolder.name = convertView.findViewById(R.id.item_tv_name);
            convertView.setTag(shareHolder);
        } else {
            shareHolder = (ShareHolder) convertView.getTag();
        }
        shareHolder.name.setText(this.items.get(position));
        // Position 0 gets the first icon added by addIcons and position 1 gets the second.
        shareHolder.imageView.setImageResource(this.icons.get(position));
        return convertView;
    }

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
