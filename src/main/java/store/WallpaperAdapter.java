/*
 * Shows each wallpaper file as an ImageView thumbnail decoded at a quarter of its width and
 * height. A tap goes to TaggedClickListener with code 4, this adapter and that wallpaper's data.
 */
package store;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.TaggedClickListener;
import model.WallpaperData;

import java.util.ArrayList;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    final ArrayList<WallpaperData> wallpapers;

    public WallpaperAdapter(Context context, ArrayList<WallpaperData> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each
        // ImageView.
        return new RecyclerView.ViewHolder(new ImageView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The file is decoded on the UI thread on every bind; nothing is cached.
        WallpaperData data = wallpapers.get(position);
        BitmapFactory.Options thumbnail = new BitmapFactory.Options();
        // A sample size of 4 keeps one pixel in 16: a 1080x1920 image decodes to 270x480. If
        // decodeFile returns null for an unreadable path, the recycled view's old image is
        // cleared.
        thumbnail.inSampleSize = 4;
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(data.path, thumbnail));
        holder.itemView.setOnClickListener(new TaggedClickListener(4, this, data));
    }
}
