/*
 * Binds a list of category models into RecyclerView rows, each showing a name and an image loaded
 * with Picasso. Tapping a row's image stores that category's id in SwagActivityMain.selectedCat.
 * If a network is connected, it then asks the hosting activity to fetch videos for it; otherwise
 * it shows a toast. The constructor's context must be a SwagActivityMain, because the click
 * handler casts it to one.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import elvovik.lyricalvideomaker.videoeditor.Retrofit.SwCategory_Model;

public class xmakerlyricalSubCategory_Adapter extends RecyclerView.Adapter<xmakerlyricalSubCategory_Adapter.MyViewHolder> {
    public Context context;
    /**
     * The constructor keeps the caller's list reference, and the count and bindings read it
     * directly.
     */
    public ArrayList<SwCategory_Model> categories;

    public xmakerlyricalSubCategory_Adapter(Context context, ArrayList<SwCategory_Model> lists) {
        this.context = context;
        categories = lists;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {


        holder.catTitle.setText(categories.get(position).getCatname());


        // onlyScaleDown applies the 2048x1600 resize only when the source image is larger than
        // that, so smaller images are not enlarged.
        Picasso.get()
                .load(categories.get(position).getCatimg())
                .resize(2048, 1600)
                .onlyScaleDown()
                .into(holder.catImage);


        holder.catImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The static id is set before the connectivity check, so it changes even when no
                // fetch follows.
                SwagActivityMain.selectedCat = categories.get(position).getId();


                if(isConnectingToInternet()){
                    ((SwagActivityMain)context).getVideos(SwagActivityMain.selectedCat);
                } else {
                    Toast.makeText(context,"Please Connect to Internet.", Toast.LENGTH_SHORT).show();
                }



            }
        });

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_adptr, parent, false);

        return new MyViewHolder(v);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView catImage;
        public TextView catTitle;

        public MyViewHolder(View view) {
            super(view);

            catImage = view.findViewById(R.id.cat_img);
            catTitle = view.findViewById(R.id.cat_title);

        }
    }


    /**
     * Returns true only when an active network exists and reports connected. A null NetworkInfo,
     * meaning no active network, gives false.
     */
    private boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            if (info.isConnected())
                return true;
        }
        return false;
    }

}
