/*
 * GridView adapter with two fixed share options. Each cell is inflated from the share layout, and
 * its holder is cached in the view tag so recycled cells skip the findViewById lookups. Position 0
 * gets the WeChat icon, and every other position gets the moments icon.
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

public class GoodShareGridviewAdapter extends BaseAdapter {
	private Context con;
	/**
	 * Labels shown in the cells. Its length sets the item count, so it must stay in step with the
	 * two-way icon choice in getView.
	 */
	private String[] name={"分享给好友","分享到朋友圈"};
	private String[] wxPic={"分享给好友","分享到朋友圈"};
	public GoodShareGridviewAdapter(Context con) {
		super();
		this.con = con;
	}

	@Override
	public int getCount() {
		return name.length;
	}

	@Override
	public Object getItem(int position) {
		// No backing item objects exist, so callers should work from the position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		private ImageView imageView;
		private TextView name;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(con).inflate(
					R.layout.center_gridview_good_share, null);
			holder = new ViewHolder();
			holder.imageView=convertView.findViewById(R.id.center_share);
			holder.name=convertView.findViewById(R.id.center_share_text);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
			if(position==0){
				holder.imageView.setImageResource(R.drawable.fx_icon_wechat);
			}else{
				holder.imageView.setImageResource(R.drawable.fx_icon_pyq);
			}
		
		
		holder.name.setText(name[position]);
		return convertView;
	}
	

}
