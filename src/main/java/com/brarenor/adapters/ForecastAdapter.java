/*
 * Shows a list of HomeCategory items in a RecyclerView as one inflated card per item, with an
 * image loaded through Glide and a name label. The click listener given to the constructor is
 * shared by every card's container. Each bind stores the item's adapter position as that
 * container's tag, so the listener can tell which item was clicked.
 */
package com.brarenor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brarenor.R;
import com.brarenor.model.HomeCategory;

import java.util.List;

public class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.ViewHolder> {

    private List<HomeCategory> data;
    private RecyclerView parentRecycler;
    private View.OnClickListener mOnClickListener;

    /**
     * The list is kept by reference, not copied, and must be non-null because getItemCount and
     * onBindViewHolder read it directly.
     */
    public ForecastAdapter(List<HomeCategory> data, View.OnClickListener listener) {
        this.data = data;
        this.mOnClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        parentRecycler=recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_card, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final HomeCategory chromecast = data.get(position);
        Glide.with(holder.itemView.getContext()).load(chromecast.getIcon()).into(holder.imageView);
        holder.textView.setText(chromecast.getName());

        holder.textView.setVisibility(View.VISIBLE);
        // The tag is rewritten on every bind because holders are recycled; otherwise a reused
        // container would still carry its previous position.
        holder.container.setTag(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textView;
        private RelativeLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.city_image);
            textView = itemView.findViewById(R.id.city_name);
            container = itemView.findViewById(R.id.container);
            // The listener is attached once per holder at creation, not per bind; the inner class
            // reads the adapter's listener field directly.
            container.setOnClickListener(mOnClickListener);
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }
}
