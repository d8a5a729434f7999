/*
 * Lists document entries, each with a type icon chosen from the file name's extension, the name,
 * the remark, the size in megabytes and an optional checkbox. setDatas stores the context and the
 * list and redraws, while isShowCheckBox only changes the flag that the next binding reads. Row
 * taps go to the click listener. Checkbox taps go first to the check listener and then invert the
 * entry's status flag, so both listeners must be registered before the user can tap.
 */
package cn.galdano.water.fz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.WordInfo;

import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {

    private Context context;
    private List<WordInfo.DataBeanX.DataBean> datas;
    private OnClickListener onClickListener;
    private OnClickCheckListener onClickCheckListener;
    private boolean isShow;

    public void setDatas(Context context, List<WordInfo.DataBeanX.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; rows already on screen keep their old visibility until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void isShowCheckBox(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public FileAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_word, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FileAdapter.ViewHolder holder, final int position) {
        holder.check_cb.setChecked(datas.get(position).isStatus());
        if (isShow) {
            holder.check_cb.setVisibility(View.VISIBLE);
        } else {
            holder.check_cb.setVisibility(View.GONE);
        }
        // Clears the icon first so that a recycled row whose new name has no known extension does
        // not keep the previous file's icon.
        holder.type_iv.setImageDrawable(null);
        if (!TextUtils.isEmpty(datas.get(position).getName())) {
            // Takes the last four characters. Math.max keeps substring legal for shorter names, so
            // "ab" compares as "ab" and matches nothing. For "plan.pdf" the tail is ".pdf".
            // Matching is case sensitive, so ".PDF" gets no icon.
            switch (datas.get(position).getName().substring(Math.max(0, datas.get(position).getName().length() - 4))) {
                case ".doc":
                    holder.type_iv.setImageResource(R.drawable.doc);
                    break;
                case ".pdf":
                    holder.type_iv.setImageResource(R.drawable.pdf);
                    break;
                case ".rar":
                    holder.type_iv.setImageResource(R.drawable.rar);
                    break;
                case ".txt":
                    holder.type_iv.setImageResource(R.drawable.txt);
                    break;
                case ".xls":
                    holder.type_iv.setImageResource(R.drawable.xls);
                    break;
                case ".zip":
                    holder.type_iv.setImageResource(R.drawable.zip);
                    break;
                case ".ppt":
                    holder.type_iv.setImageResource(R.drawable.ppt);
                    break;
                case ".dwg":
                    holder.type_iv.setImageResource(R.drawable.dwg);
                    break;
            }
            // Checked after the four-character switch so that five-character extensions win: for
            // "plan.docx" the tail above is "docx", which matches nothing, and here it is ".docx".
            // For "a.doc" this tail is "a.doc", so the doc icon set above stays.
            switch (datas.get(position).getName().substring(Math.max(0, datas.get(position).getName().length() - 5))) {
                case ".docx":
                    holder.type_iv.setImageResource(R.drawable.docx);
                    break;
                case ".xlsx":
                    holder.type_iv.setImageResource(R.drawable.xlsx);
                    break;
            }
        }
        holder.name_tv.setText("" + datas.get(position).getName());
        holder.remark_tv.setText("" + datas.get(position).getRemark());
        // The size value is shown as given with an M suffix, so 2.5 displays as "2.5M"; no unit
        // conversion happens here.
        holder.size_tv.setText(datas.get(position).getSize() + "M");
        holder.ll_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClickListener(position);
            }
        });
        holder.check_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the flag is inverted, so it reads the entry's
                // status as it was before this tap.
                onClickCheckListener.onClickCheckListener(position);
                datas.get(position).setStatus(!datas.get(position).isStatus());
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == datas ? 0 : datas.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnClickCheckListener(OnClickCheckListener onClickCheckListener) {
        this.onClickCheckListener = onClickCheckListener;
    }

    public interface OnClickListener {
        void onClickListener(int pos);
    }

    public interface OnClickCheckListener {
        void onClickCheckListener(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout ll_ll;
        private ImageView type_iv;
        private TextView name_tv;
        private CheckBox check_cb;
        private TextView remark_tv;
        private TextView size_tv;

        public ViewHolder(View view) {
            super(view);
            ll_ll = view.findViewById(R.id.ll_ll);
            name_tv = view.findViewById(R.id.name_tv);
            check_cb = view.findViewById(R.id.check_cb);
            remark_tv = view.findViewById(R.id.remark_tv);
            type_iv = view.findViewById(R.id.type_iv);
            size_tv = view.findViewById(R.id.size_tv);
        }
    }
}
