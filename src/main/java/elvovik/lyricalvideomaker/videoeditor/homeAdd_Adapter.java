/*
 * Binds a list of ad models to rows inflated from native_164, filling in title, description and an
 * icon that Picasso loads. A tap on the install button opens the model's URL with ACTION_VIEW. The
 * constructor stores the caller's list, so later changes to that list reach the rows only after
 * the caller notifies the adapter. MyViewHolder looks up the row views once for each inflated row,
 * and onBindViewHolder refills them for every recycled position.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import elvovik.lyricalvideomaker.videoeditor.Retrofit.Swhomeadd_Model;
import elvovik.lyricalvideomaker.videoeditor.download.Utils;
import elvovik.lyricalvideomaker.videoeditor.utils.SharedUtils;
import elvovik.lyricalvideomaker.videoeditor.view.IView;

/**
 * Manage Advertise Data in RecyclerView
 */

public class homeAdd_Adapter extends RecyclerView.Adapter<homeAdd_Adapter.MyViewHolder> {

    public ArrayList<Swhomeadd_Model> items;

    public Context context;
    public String tag;

    public homeAdd_Adapter(Context context, ArrayList<Swhomeadd_Model> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Returns false when there is no active network, and otherwise whether that network is
     * connected.
     */
    private boolean isConnectingToInternet() {

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();

        if (networkInfo != null) {
            return networkInfo.isConnected();
        }

        return false;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

        // Reads the model at adapter position i; the text fields are overwritten on every bind, so
        // recycled rows show no stale text.
        final Swhomeadd_Model model = items.get(i);
        holder.title.setText(model.getAdtitle());
        holder.description.setText(model.getAddes());
        // The icon URL is built from stored pref segments plus appId. An empty icon name clears
        // the icon, so a recycled row does not keep the previous row's. Images larger than
        // 2048x1600 are scaled down to that size, and smaller ones keep their size.
        if (!TextUtils.isEmpty(model.getAdsicon())) {
            Picasso.get().load(Utils.imagevideourl + SharedUtils.getPref(Utils.Mainbase) + "/" + SharedUtils.getPref(Utils.BaseU01) + "/" + SharedUtils.getPref(Utils.BaseA04) + "/" + Utils.appId + "/" + model.getAdsicon())
                    .resize(2048, 1600)
                    .onlyScaleDown().into(holder.icon);
        } else {
            Picasso.get().cancelRequest(holder.icon);
            holder.icon.setImageDrawable(null);
        }

        // The listener is replaced on every bind, so a click always uses the model of the row's
        // current position and not one from before recycling.
        holder.installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure, such as a URL that no installed activity can view, is printed and
                // the click does nothing.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getAdsurl())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_164, viewGroup, false);
        return new MyViewHolder(view);
    }


    /**
     * Caches the icon, text and button views of one row so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public IView icon;
        public TextView title, description;
        public AppCompatButton installButton;

        public MyViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.iv_ads_icon);
            title = view.findViewById(R.id.iv_ads_title);
            description = view.findViewById(R.id.iv_ads_description);
            installButton = view.findViewById(R.id.iv_ads_install);

        }
    }
}
