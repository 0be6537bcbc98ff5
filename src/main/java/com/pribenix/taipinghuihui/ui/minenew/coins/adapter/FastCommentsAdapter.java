/*
 * Lists preset quick comments: each row shows the text, cut to 13 characters plus "..." when it is
 * longer than 14, and a choose button that passes the row's bean to the listener. Callers set the
 * public fields context, items and listener directly; context must be set before rows are created,
 * since onCreateViewHolder inflates with it.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.FastCommentBean;

import java.util.List;

/**
 *@describe: 快速评论列表
 */
public class FastCommentsAdapter extends RecyclerView.Adapter<FastCommentsAdapter.ViewHolder> {

   public Context context;
   /**
    * A null list yields zero rows.
    */
   public List<FastCommentBean> items;
   /**
    * Optional; when null, a tap is only reported to the analytics helper.
    */
   public OnItemClickListener listener;

   public interface OnItemClickListener{
       void onClick(FastCommentBean bean);
   }

   @Override
   @NonNull
   public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type){
       View view = LayoutInflater.from(context).inflate(R.layout.item_view_fast_comments,parent,false);
       return new ViewHolder(view);
   }

    @Override
    public int getItemCount() {
      return items==null?0:items.size();
   }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       FastCommentBean fastCommentBean=items.get(position);
        if (!TextUtils.isEmpty(fastCommentBean.getContent())){
            String show=fastCommentBean.getContent();
            // For example, a 15-character text shows its first 13 characters plus "..."; a
            // 14-character text shows whole. Lengths count UTF-16 units.
            if (show.length()>14){
                String result=show.substring(0,13);
                holder.tvContent.setText(result+"...");
            }else {
                holder.tvContent.setText(fastCommentBean.getContent());
            }

        }else {
            // Empty text is set explicitly so a recycled row drops its old content.
            holder.tvContent.setText("");
        }
        // The listener captures the bean bound at this position, and each rebind replaces it.
        holder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                if (null!=listener){
                    listener.onClick(fastCommentBean);
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });



   }


   public class ViewHolder extends RecyclerView.ViewHolder{

       public TextView tvContent;
       public TextView tvSelect;


       public ViewHolder(View itemView) {
           super(itemView);
           this.tvContent=itemView.findViewById(R.id.tv_fast_comments_content);
           this.tvSelect=itemView.findViewById(R.id.tv_choose_fast_comment);

       }
   }


}
