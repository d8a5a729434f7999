/*
 * Shows photo thumbnails in a RecyclerView, drawing server images named in urls first and then
 * local files from paths, in that order. When status is 3 the grid is read-only: positions map
 * straight onto urls then paths, and no close buttons appear. Any other status puts an add cell at
 * position 0 that calls addPhoto, shifts every photo one position on, and gives each photo a close
 * button that reports a list index back through OnItemClickListener. getItemCount,
 * onBindViewHolder and showPhoto share this offset of 0 or 1 to turn adapter positions into list
 * indexes.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.ToastUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ListTakePhotoAdapter extends RecyclerView.Adapter<ListTakePhotoAdapter.ViewHolder> {

    public static final String TAG="ListTakePhotoAdapter";

    private Context                         context;
    /**
     * File names on the server; each is appended to the server address after
     * "/tools/showpic?filename=" to build the image URL.
     */
    private List<String>                     urls =new ArrayList<>();
    /**
     * Local file paths, placed after all urls entries in adapter order.
     */
    private List<String>                     paths =new ArrayList<>();
    public void setPaths(List<String> paths){
        this.paths=paths;
    }

    /**
     * Stores the given list as urls despite the parameter name; unlike setStatus it does not
     * rebind, so the caller must refresh.
     */
    public void setUrls(List<String> paths){
        this.urls =paths;
    }

    /**
     * A value of 3 removes the add cell and the close buttons; any other value enables both.
     */
    private int status;
    private OnItemClickListener itemClickListener;

    ListTakePhotoAdapter(Context context, int status) {
        this.context = context;
        this.status = status;
    }

    public int getStatus(){
        return status;
    }
    /**
     * A status change adds or removes the add cell and shifts every position by one, so the whole
     * list is rebound.
     */
    public void setStatus(int status){
        this.status=status;
        notifyDataSetChanged();
    }

    /**
     * Turns an adapter position back into a list index. For example, in edit mode with 2 urls and
     * 1 path, position 3 gives 3 - 1 = 2, which is not below 2, so paths.get(0) is decoded at full
     * size instead of as a thumbnail.
     */
    private void showPhoto(int position) {
        ShowPhotoDialog dialog=new ShowPhotoDialog(context);
        int offset = 1;
        if(status== 3){
            offset=0;
        }
        if (position - offset < urls.size()) {
            String url=urls.get(position-offset);
            dialog.setUrl(url);
        } else {

            Bitmap bitmap= BitmapFactory.decodeFile(paths.get(position - offset - urls.size()));
            dialog.setBitmmap(bitmap);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto_sz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each cell is a square one fifth of the screen width.
        int width= ScreenUtils.getScreenWidth()/5;
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(width,width);
        holder.rl.setLayoutParams(params);
        holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The listener is rebuilt on every bind and captures the position of that bind.
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the add cell only when status is not 3.
                if (position == 0&&status!=3) {
                    itemClickListener.addPhoto();
                } else {
                    showPhoto(position);
                }
            }
        });


        if (status == 3) {//不是编辑状态
            holder.close.setVisibility(View.GONE);
            // In read-only mode, positions past the urls go to paths. For example, with 2 urls,
            // position 3 shows paths.get(1).
            if (position >= urls.size()) {
                holder.photo.setImageBitmap(ImageUtils.getSmallBitmap(paths.get(position - urls.size())));
                return;
            }
            String path = urls.get(position);
            String fullpath=ConfigManager.getInstance().getSzServer()
                    +"/tools/showpic?filename="+path;
            Picasso.with(context).load(fullpath)
                    .placeholder(R.drawable.pic_place)
                    .into(holder.photo);


        } else {//编辑状态
            // Position 0 shows the add image, and its close button is hidden because a recycled
            // holder may still have it visible.
            if (position == 0) {
                holder.photo.setImageResource(R.drawable.add_pic);
                holder.close.setVisibility(View.GONE);
            } else {
                // Positions 1 to urls.size() map to urls[position - 1].
                if (position <= urls.size()) {
                    String path = urls.get(position - 1);
                    String fullpath=ConfigManager.getInstance().getSzServer()
                            +"/tools/showpic?filename="+path;
                    Picasso.with(context).load(fullpath)
                            .placeholder(R.drawable.pic_place)
                            .into(holder.photo);
                } else {
                        // Local files are shown as a scaled-down bitmap from ImageUtils.
                        Bitmap photo = ImageUtils.getSmallBitmap(paths.get(position - 1 - urls.size()));
                        holder.photo.setImageBitmap(photo);
                }
                // The close button is set visible again because a recycled holder may come from
                // the add cell, which has it GONE.
                holder.close.setVisibility(View.VISIBLE);

                holder.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (itemClickListener != null) {

                            // Deletion is refused and a toast is shown when only one photo is left
                            // across both lists.
                            if((urls.size()+paths.size())==1){
                                ToastUtils.showToast("最后一张不能删除");
                            }else {

                                // Converts the position to an index in its own list. For example,
                                // with 2 urls, position 3 calls deletePhotoPath(0).
                                if (position <= urls.size()) {
                                    itemClickListener.deletePhotoUrl(position - 1);
                                } else {
                                    itemClickListener.deletePhotoPath(position - 1 - urls.size());

                                }
                                // Rebinds everything after the listener has removed the entry,
                                // since all later positions shift.
                                notifyDataSetChanged();

                            }

                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        int offset = 1;
        if(status== 3){
            offset=0;
        }
        // Either list may be null on its own; a null list counts as empty.
        if(urls==null&&paths==null){
            return offset;
        }
        int size=urls==null?paths.size():paths==null?urls.size():paths.size()+urls.size();

        // For example, edit mode with 2 urls and 1 path gives 3 + 1 = 4 cells.
        return size + offset;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private ImageView close;
        private RelativeLayout rl;

        ViewHolder(View v) {
            super(v);
            photo = (ImageView) v.findViewById(R.id.photo);
            close = (ImageView) v.findViewById(R.id.close_iv);
            rl= (RelativeLayout) v.findViewById(R.id.rl);
        }
    }

    /**
     * Callbacks receive indexes into urls or paths, not adapter positions; addPhoto takes none.
     */
    public interface OnItemClickListener {
        void addPhoto();

        void deletePhotoUrl(int position);

        void deletePhotoPath(int position);
    }

    void setOnItemClickListener(OnItemClickListener ltl) {
        this.itemClickListener = ltl;
    }
}
