/*
 * Shows a list of file paths as a grid in which each non-null path becomes a video thumbnail that
 * opens the saved-video screen, and each null entry becomes a banner-ad row. getItemViewType picks
 * the row kind from the null check alone. onCreateViewHolder inflates the matching layout and puts
 * the banner into ad rows when they are created. onBindViewHolder loads the thumbnail with Glide
 * and wires the tap. The list is the caller's own, so the caller places both the paths and the
 * null ad slots.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * The album's grid of saved videos. A null entry is an ad slot; a tap on a video opens it in
 * SwagActivitySaveVideo.
 */
public class Album_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_AD = 0;
    public static final int TYPE_VIDEO = 1;

    public Context context;
    public ArrayList<String> paths;

    public Album_Adapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The null check is the only marker of an ad slot; for example, paths [a, b, c, null, d]
        // give types 1, 1, 1, 0, 1.
        return paths.get(position) == null ? TYPE_AD : TYPE_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(viewType == TYPE_AD ? R.layout.ads_adptr : R.layout.album_adptr, parent, false);
        // The banner needs an Activity, so with any other Context the ad row stays empty. Because
        // the banner is added at creation, a recycled ad holder keeps its banner, and binding it
        // does nothing.
        if (viewType == TYPE_AD && context instanceof Activity) {
            xmakerlyricalAdmob_Utils.ShowFbBannerAds((Activity) context, (RelativeLayout) v);
        }
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String path = paths.get(position);
        if (path == null) {
            return;
        }
        // The item view itself is cast to the ImageView, so the root of album_adptr must be one.
        // Glide is given a file Uri to the local video, and the tap passes the same path under the
        // extra key "videourl".
        Glide.with(context).load(Uri.fromFile(new File(path))).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SwagActivitySaveVideo.class);
            intent.putExtra("videourl", path);
            context.startActivity(intent);
        });
    }
}
