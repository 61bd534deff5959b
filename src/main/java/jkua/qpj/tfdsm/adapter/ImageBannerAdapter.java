/*
 * Feeds DataModel images to a banner carousel. It inflates a holder per page and loads each item's
 * img into it with Glide, with every caching layer turned off. The holder looks up its ImageView
 * once, and that view is reused on every bind.
 */
package jkua.qpj.tfdsm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;

import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

public class ImageBannerAdapter extends BannerAdapter<DataModel, ImageBannerAdapter.ImageHolder> {
    @Override
    public void onBindView(ImageHolder holder, DataModel data, int position, int size) {
        // Skipping the memory cache and disabling the disk cache makes Glide fetch the image again
        // each time a page is bound.
        Glide.with(holder.itemView).load(data.img)
                .skipMemoryCache(true).
                diskCacheStrategy(DiskCacheStrategy.NONE).
                into(holder.image);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageHolder banner_image = new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, parent, false));
        return banner_image;
    }

    /**
     * The constructor is protected and passes no data to BannerAdapter.
     */
    protected ImageBannerAdapter() {
        super(null);
    }

    /**
     * As a non-static inner class, every holder keeps a reference to its enclosing adapter.
     */
    class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The lookup runs once per holder, so onBindView can use the field without searching
            // the view tree on each bind.
            this.image = (ImageView) view.findViewById(R.id.img);
        }
    }
}
