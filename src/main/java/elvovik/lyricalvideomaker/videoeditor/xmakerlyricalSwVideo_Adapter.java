/*
 * Binds a list of SwVideo_Model entries to the main screen's grid, with null entries as banner-ad
 * rows. The row kind comes from the null check. Ad rows get a banner when they are created, and
 * video rows get a VideoHolder whose name and thumbnail are filled on bind. A tap sets the shared
 * App.Click flag, puts the video in the preview activity's static field and asks the adapter's
 * interstitial helper to show an ad. The preview opens from both listener callbacks, so it opens
 * whether the ad closes or fails.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import elvovik.lyricalvideomaker.videoeditor.Retrofit.SwVideo_Model;

/**
 * The video grid of the main screen. A null entry is an ad slot; a tap on a video shows the
 * interstitial, then the preview.
 */
public class xmakerlyricalSwVideo_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_AD = 0;
    public static final int TYPE_VIDEO = 1;

    public SwagActivityMain activity;
    public ArrayList<SwVideo_Model> videos;
    /**
     * One helper is created per adapter together with it, so every tap in the grid goes through
     * the same instance.
     */
    public Base_am_interstial_new interstialNew;

    public xmakerlyricalSwVideo_Adapter(SwagActivityMain activity, ArrayList<SwVideo_Model> videos) {
        this.activity = activity;
        this.videos = videos;
        interstialNew = new Base_am_interstial_new(activity);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Same rule as the album grid; for example, [v1, v2, v3, null] give types 1, 1, 1, 0.
        return videos.get(position) == null ? TYPE_AD : TYPE_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_AD) {
            View v = inflater.inflate(R.layout.ads_adptr, parent, false);
            // The banner is added once at creation, and a recycled ad holder keeps it.
            xmakerlyricalAdmob_Utils.ShowFbBannerAds(activity, (RelativeLayout) v);
            return new RecyclerView.ViewHolder(v) {
            };
        }
        // Only video rows are VideoHolders; the cast in onBindViewHolder is sound because null
        // entries return before it.
        return new VideoHolder(inflater.inflate(R.layout.xmakerlyricalvideo_adptr, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SwVideo_Model video = videos.get(position);
        if (video == null) {
            return;
        }
        VideoHolder videoHolder = (VideoHolder) holder;
        videoHolder.name.setText(video.getVname());
        Glide.with(activity).load(video.getVthumb()).into(videoHolder.thumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One tap at a time: SwagActivityMain.onResume clears App.Click.
                if (App.Click) {
                    return;
                }
                // The flag is set before the ad shows, so taps during the ad, or before the
                // preview opens, are ignored until the flag is cleared.
                App.Click = true;
                // This must be set before the start, because the preview is started without extras
                // and reads the field in onCreate.
                xmakerlyricalPreviewVideo_Activity.video = video;
                interstialNew.ShowInterstial(new SwInterstialListner() {
                    @Override
                    public void onAdCloseClick() {
                        activity.startActivity(new Intent(activity, xmakerlyricalPreviewVideo_Activity.class));
                    }

                    @Override
                    public void onAdFailedClick() {
                        activity.startActivity(new Intent(activity, xmakerlyricalPreviewVideo_Activity.class));
                    }
                });
            }
        });
    }

    /**
     * Finds the two views once per holder instead of on every bind.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView name;

        public VideoHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.video_thumb);
            name = view.findViewById(R.id.video_name);
        }
    }
}
