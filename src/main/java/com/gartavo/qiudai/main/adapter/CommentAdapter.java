/*
 * Feeds an AdapterView with comment rows, each showing an avatar, a nickname, the comment text, a
 * formatted time and a star rating. setData adds pages to the list passed to the constructor, and
 * page 1 clears that list first. getView reuses row views through a ViewHolder stored as the
 * view's tag.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.mode.CommentBean;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<CommentBean> list;

    public CommentAdapter(Context context, List<CommentBean> list_comment) {
        this.mContext = context;
        this.list = list_comment;
    }

    /**
     * Page 1 replaces all comments, and any other page number appends. A null or empty page is
     * ignored, so an empty page 1 leaves the old comments in place. Example: page 1 with 10
     * comments, then page 2 with 10, gives 20 rows. The constructor list must be non-null for
     * clear and addAll.
     */
    public void setData(List<CommentBean> list_comment,int paget) {
        if (list_comment == null||list_comment.size()==0) {
            return;
        }
        if(paget==1){
            list.clear();
        }
        list.addAll(list_comment);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommentBean data = list.get(position);
        ViewHolder viewHolder = null;
        View view = convertView;
        // A null convertView means a fresh row: it is inflated and its holder is stored as the
        // tag. A reused row gets its holder back from the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.view_comment_item, null);
            viewHolder.userIcon = view.findViewById(R.id.iv_user_icon);
            viewHolder.nickname = view.findViewById(R.id.tv_nickname);
            viewHolder.content = view.findViewById(R.id.tv_content);
            viewHolder.star = view.findViewById(R.id.ratingBar);
            viewHolder.time = view.findViewById(R.id.tv_time);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Every field is set on each call, so a reused row shows nothing from the comment it
        // showed before.
        viewHolder.userIcon.setImageUrl(data.getAvatar());
        viewHolder.nickname.setText(data.getNickname());
        viewHolder.content.setText(data.getContent());
        // The raw comment time is turned into display text by Tools.fomatDateForGodComment.
        viewHolder.time.setText(Tools.fomatDateForGodComment(data.getCommentTime()));
        viewHolder.star.setStarShow(data.getStar());
        return view;
    }

    private class ViewHolder {
        RoundedImageView userIcon;
        TextView nickname;
        TextView content;
        TextView time;
        RatingBarView star;
    }
}
