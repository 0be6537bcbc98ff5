/*
 * A grid adapter for a fixed set of seven share targets. The count comes from labels, and each
 * cell is inflated from share_grid_item. The icon is picked by position and the text comes from
 * labels[position]. A ViewHolder kept in the view's tag avoids repeated findViewById calls on
 * recycled cells.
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

public class CenterGridviewAdapter extends BaseAdapter {

    /**
     * Array order defines positions, and getView picks icons by the same positions, so reordering
     * labels also requires reordering the icon branches.
     */
    public String [] labels = new String[]{"朋友圈", "微信","新浪微博", "QQ", "QQ空间","支付宝","复制链接"};

    public Context context;

    public CenterGridviewAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed; callers work with the position or with the id, which equals
        // the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.share_grid_item,null);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.iv_image);
            holder.name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        }else{
            // A recycled cell already carries its holder in the tag set when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        if(position == 0){
            holder.imageView.setImageResource(R.mipmap.ic_share_moments);
        }else if(position == 1){
            holder.imageView.setImageResource(R.mipmap.ic_share_wechat);
        }else if(position == 2){
            holder.imageView.setImageResource(R.drawable.ic_share_weibo);
        }else if(position == 3){
            holder.imageView.setImageResource(R.drawable.ic_share_qq);
        }else if(position == 4){
            holder.imageView.setImageResource(R.drawable.ic_share_qzone);
        }else if(position == 5){
            holder.imageView.setImageResource(R.drawable.ic_share_alipay);
        }else{
            holder.imageView.setImageResource(R.drawable.ic_share_copy_link);
        }
        holder.name.setText(labels[position]);
        return convertView;
    }

    public class ViewHolder{
        public ImageView imageView;
        public TextView name;

    }
}
