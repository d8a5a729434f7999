/*
 * A RecyclerView adapter for daily log entries held in a DailyInfo. Each bind builds nested
 * adapters: a four-column photo grid from up to three picture URLs, and a horizontal label list.
 * It also wires the video link, the user name and the time. The "more" button opens a MoreDialog
 * sized to 90% of the screen width and hides the photo area until the dialog reports back. Label
 * choices from the dialog and long presses on a row are passed to the listeners the owner
 * registers.
 */
package cn.galdano.water.fz.daily.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.daily.activity.MoreDialog;
import cn.galdano.water.fz.daily.entity.DailyInfo;
import cn.galdano.water.fileManager.activity.EditFileActivity;
import cn.galdano.water.fileManager.entity.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class DailyAdapter extends RecyclerView.Adapter<DailyAdapter.ViewHolder> {
    private Context context;
    private DailyInfo dataBeans;
    private TypeDailyAdapter typeDailyAdapter;
    private PhotoDailyAdapter photoDailyAdapter;
    /**
     * Read once when the adapter is built, so every row shows the same user, and a later change of
     * the stored name is not picked up.
     */
    private String userName = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("username");
    private OnLongClickListener onLongClickListener;
    private Activity activity;

    private OnChooseListener onChooseListener;

    /**
     * dataBeans must be set before the list is laid out, because getItemCount dereferences it
     * without a null check. The activity is needed both by MoreDialog and for reading the screen
     * width.
     */
    public void setDatas(Context context, DailyInfo dataBeans, Activity activity) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.activity = activity;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daily, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final List<String> photoUrls = new ArrayList<>();
        photoUrls.clear();
        // Pictures are gathered in the order pic_url, pic_url2, pic_url3, skipping empty ones. A
        // row can therefore show zero to three photos.
        if (!TextUtils.isEmpty(dataBeans.getData().getData().get(position).getPic_url())) {
            photoUrls.add(dataBeans.getData().getData().get(position).getPic_url());
        }
        if (!TextUtils.isEmpty(dataBeans.getData().getData().get(position).getPic_url2())) {
            photoUrls.add(dataBeans.getData().getData().get(position).getPic_url2());
        }
        if (!TextUtils.isEmpty(dataBeans.getData().getData().get(position).getPic_url3())) {
            photoUrls.add(dataBeans.getData().getData().get(position).getPic_url3());
        }
        // A fresh photo adapter is created on every bind, so this field only ever refers to the
        // most recently bound row's adapter.
        photoDailyAdapter = new PhotoDailyAdapter();
        photoDailyAdapter.setDatas(context, photoUrls);
        photoDailyAdapter.setOnClickListener(new PhotoDailyAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                Intent intent = new Intent(context, EditFileActivity.class);
                DownloadInfo info = new DownloadInfo();
                info.setUrl(photoUrls.get(position));
                intent.putExtra("intent_pic", info);
                context.startActivity(intent);
            }
        });
        holder.photo_rv.setLayoutManager(new GridLayoutManager(context, 4));
        holder.photo_rv.setAdapter(photoDailyAdapter);

        typeDailyAdapter = new TypeDailyAdapter();
        typeDailyAdapter.setDatas(context, dataBeans.getData().getData().get(position).getLabel_info());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.type_rv.setLayoutManager(manager);
        holder.type_rv.setAdapter(typeDailyAdapter);

        if (!TextUtils.isEmpty(dataBeans.getData().getData().get(position).getVideo_url())) {
            holder.video_tv.setText(dataBeans.getData().getData().get(position).getVideo_url() + "");
            holder.video_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The MIME type is looked up from the URL's extension, for example "mp4" gives
                    // "video/mp4". An unknown extension yields null, leaving the intent with a URI
                    // and no type.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(dataBeans.getData().getData().get(position).getVideo_url());
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(dataBeans.getData().getData().get(position).getVideo_url());
                    intent.setDataAndType(uri, mimeType);
                    context.startActivity(intent);
                }
            });
        } else {
            // Text and listener are cleared explicitly, because a recycled holder may still carry
            // a previous row's video link.
            holder.video_tv.setText("");
            holder.video_tv.setOnClickListener(null);
        }
        holder.name.setText(userName + "的日志");
        if (userName.length() > 3) {
            // The nickname keeps at most the first three characters, e.g. "abcdef" becomes "abc".
            holder.nickname.setText(userName.substring(0, 3));
        } else {
            holder.nickname.setText(userName);
        }


        // The first five characters of end_time are dropped, so end_time must have at least five
        // characters or substring throws.
        holder.time.setText(dataBeans.getData().getData().get(position).getEnd_time().substring(5));
        holder.remark_tv.setText("已完成工作: " + dataBeans.getData().getData().get(position).getRemark());
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's show flag is flipped on every press of "more", independent of what the
                // dialog later reports.
                dataBeans.getData().getData().get(position).setShow(!dataBeans.getData().getData().get(position).isShow());
                MoreDialog dialog = new MoreDialog(context);
                dialog.setData(activity);
                // show() runs before sizing, because the width is applied to the dialog's window
                // attributes after it is displayed.
                dialog.show();
                setDialogSize2(dialog);
                dialog.SetIsMoreListener(new MoreDialog.IsMoreListener() {
                    @Override
                    public void isMoreListener(boolean isMore) {
                        // Any answer from the dialog makes the photo area visible again, whatever
                        // the isMore value.
                        holder.pic_ll.setVisibility(View.VISIBLE);
                    }
                });
                dialog.SetChoseTypeListener(new MoreDialog.ChoseTypeListener() {
                    @Override
                    public void choseListener(String type) {
                        if (onChooseListener != null) {
                            onChooseListener.chooseListener(type);
                        }
                    }
                });
                // The photo area is hidden right away, and it stays hidden until the dialog's
                // callback above restores it.
                holder.pic_ll.setVisibility(View.GONE);
            }
        });
        holder.item_daily_ll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onLongClickListener != null) {
                    onLongClickListener.longClickListener(position);
                }
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null inner list counts as empty, but dataBeans and its getData() must already be
        // non-null.
        return dataBeans.getData().getData() == null ? 0 : dataBeans.getData().getData().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView remark_tv;
        private TextView video_tv;
        private TextView nickname;
        private TextView time;
        private ImageView more;
        private RecyclerView photo_rv;
        private RecyclerView type_rv;
        private LinearLayout item_daily_ll;
        private LinearLayout pic_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            remark_tv = (TextView) itemView.findViewById(R.id.remark_tv);
            type_rv = (RecyclerView) itemView.findViewById(R.id.type_rv);
            video_tv = (TextView) itemView.findViewById(R.id.video_tv);
            photo_rv = (RecyclerView) itemView.findViewById(R.id.photo_rv);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            time = (TextView) itemView.findViewById(R.id.time);
            more = (ImageView) itemView.findViewById(R.id.more);
            pic_ll = (LinearLayout) itemView.findViewById(R.id.pic_ll);
            item_daily_ll = (LinearLayout) itemView.findViewById(R.id.item_daily_ll);
        }
    }

    public interface OnLongClickListener {
        void longClickListener(int position);
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnChooseListener {
        void chooseListener(String type);
    }

    public void setOnChooseListener(OnChooseListener onLongClickListener) {
        this.onChooseListener = onLongClickListener;
    }

    // 动态设置对话框宽度为屏幕宽度的90%
    private void setDialogSize2(Dialog dialog) {
        //获取屏幕宽度
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 90% of the display width, truncated. For example, 1080px gives 972px.
        layoutParams.width = (int) (d.getWidth() * 0.9);
        dialog.getWindow().setAttributes(layoutParams);
    }
}
