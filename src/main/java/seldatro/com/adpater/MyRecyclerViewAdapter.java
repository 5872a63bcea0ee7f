package seldatro.com.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import seldatro.com.R;
import seldatro.com.model.ThemeModel;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Lists themes as a title plus a preview image taken from each ThemeModel.
 */
public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    private List<ThemeModel> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public MyRecyclerViewAdapter(Context context, List<ThemeModel> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_theme_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ThemeModel themeModel = mData.get(position);
        holder.mTextView.setText(themeModel.getTxt());
        // The image comes from a resource id, which GifImageView can also play when it is an
        // animated GIF.
        holder.gifImageView.setImageResource(themeModel.getImageId());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTextView;
        public GifImageView gifImageView;
        public ImageView imageView;
        public RelativeLayout apply_theme;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.title_tv);
            gifImageView = itemView.findViewById(R.id.gif);
            apply_theme = itemView.findViewById(R.id.apply_theme);
            // Only the apply_theme area reacts to taps, not the whole row.
            apply_theme.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until a listener is set; getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while the item is being removed.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public ThemeModel getItem(int id) {
        return mData.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // callback for click events on a row
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
