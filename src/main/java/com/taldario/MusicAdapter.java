/*
 * Feeds a list of MusicModel items to a RecyclerView, one item_music row per entry, and passes row
 * taps back to the caller. A tap on the whole row goes to the listener set with
 * setOnItemClickListener, if any. A tap on the lyrics icon opens a FragmentBottomLirik sheet for
 * that item. The list is kept by reference, so the caller's later changes show up in getItemCount.
 */
package com.taldario;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, MusicModel obj, int position);
    }

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * Must be an AppCompatActivity at runtime, because the lyrics click casts it to one to reach
     * the support fragment manager.
     */
    private Activity ctx;
    private List<MusicModel> items;

    public MusicAdapter(Activity ctx, List<MusicModel> items) {
        this.items = items;
        this.ctx = ctx;
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView image;
        public AppCompatImageView lirik;
        public TextView title;
        public TextView brief;
        public View lyt_parent;
        /**
         * Each view is looked up once here and reused whenever the holder is rebound to another
         * position.
         */
        public OriginalViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            lirik = v.findViewById(R.id.lirik);
            title = v.findViewById(R.id.title);
            brief = v.findViewById(R.id.brief);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder viewHolder = (OriginalViewHolder) holder;

            // Titles are shown with underscores turned into spaces, so "My_Song" displays as "My
            // Song".
            final MusicModel o = items.get(position);
            viewHolder.title.setText(o.title.replace("_"," "));
            viewHolder.brief.setText(o.brief);

            // The lambda captures the model and the position as they were at bind time.
            viewHolder.lyt_parent.setOnClickListener(v-> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, o, position);
                }
            });
            // The fragment is tagged with the raw title, underscores included.
            viewHolder.lirik.setOnClickListener(v -> new FragmentBottomLirik(ctx, o)
                    .show(((AppCompatActivity) ctx).getSupportFragmentManager(), o.title));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
