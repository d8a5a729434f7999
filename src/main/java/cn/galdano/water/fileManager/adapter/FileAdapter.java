/*
 * Lists document entries from WordInfo. Each row shows an icon chosen from the end of the file
 * name, the name itself, a remark, a size followed by "M", and an optional checkbox. setDatas
 * supplies the list and redraws. isShowCheckBox only stores its flag, so the change shows on the
 * next bind. Taps on the row and on the checkbox are passed by position to two listeners. A
 * checkbox tap also flips the entry's status after its listener runs. Both listeners are called
 * directly, so they must be set before rows can be tapped.
 */
package cn.galdano.water.fileManager.adapter;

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
    /**
     * Read during binding only; it decides checkbox visibility for every row.
     */
    private boolean isShow;
    private OnClickListener onClickListener;
    private OnClickCheckListener onClickCheckListener;

    public void setDatas(Context context, List<WordInfo.DataBeanX.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * This does not trigger a redraw. Rows already on screen keep their old visibility until
     * setDatas or a notify call rebinds them.
     */
    public void isShowCheckBox(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_word, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The tick is reset from the entity on every bind, so a reused holder never shows the
        // previous entry's state.
        holder.check_cb.setChecked(datas.get(position).isStatus());
        if (isShow) {
            holder.check_cb.setVisibility(View.VISIBLE);
        } else {
            holder.check_cb.setVisibility(View.GONE);
        }

        // The icon is cleared first, so null or empty names and unmatched extensions show no
        // icon.
        holder.type_iv.setImageDrawable(null);
        if (!TextUtils.isEmpty(datas.get(position).getName())) {
            // Takes the last four characters. Math.max keeps short names from throwing: for "ab"
            // the start is 0 and the whole name is used. Matching is case-sensitive, so "A.PDF"
            // gets no icon. For example, "plan.pdf" has length 8, and substring(4) gives ".pdf".
            switch (datas.get(position).getName().substring(Math.max(0, datas.get(position).getName().length() - 4))){
                case ".ppt":
                    holder.type_iv.setImageResource(R.drawable.ppt);
                    break;
                case ".xls":
                    holder.type_iv.setImageResource(R.drawable.xls);
                    break;
                case ".dwg":
                    holder.type_iv.setImageResource(R.drawable.dwg);
                    break;
                case ".doc":
                    holder.type_iv.setImageResource(R.drawable.doc);
                    break;
                case ".zip":
                    holder.type_iv.setImageResource(R.drawable.zip);
                    break;
                case ".rar":
                    holder.type_iv.setImageResource(R.drawable.rar);
                    break;
                case ".pdf":
                    holder.type_iv.setImageResource(R.drawable.pdf);
                    break;
                case ".txt":
                    holder.type_iv.setImageResource(R.drawable.txt);
                    break;
            }

            // Runs after the four-character switch. For "a.docx" the first switch sees "docx" and
            // matches nothing, then this one matches ".docx". An unmatched extension leaves the
            // icon cleared.
            switch (datas.get(position).getName().substring(Math.max(0, datas.get(position).getName().length() - 5))) {
                case ".docx":
                    holder.type_iv.setImageResource(R.drawable.docx);
                    break;
                case ".xlsx":
                    holder.type_iv.setImageResource(R.drawable.xlsx);
                    break;
            }
        }

        // Prefixing "" turns a null name or remark into the text "null" rather than passing null
        // to setText.
        holder.name_tv.setText("" + datas.get(position).getName());
        holder.remark_tv.setText("" + datas.get(position).getRemark());
        // The size value is shown exactly as stored, with "M" appended and no unit conversion.
        holder.size_tv.setText(datas.get(position).getSize()+"M");

        holder.ll_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row area reports the tap, not just the name text.
                onClickListener.onClickListener(position);
            }
        });

        holder.check_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener sees the status before it flips; the entity changes only after the
                // callback returns.
                onClickCheckListener.onClickCheckListener(position);
                datas.get(position).setStatus(!datas.get(position).isStatus());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is inflated before setDatas.
        return datas == null ? 0 : datas.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnClickCheckListener(OnClickCheckListener onClickCheckListener) {
        this.onClickCheckListener = onClickCheckListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView type_iv;
        private TextView name_tv;
        private RelativeLayout ll_ll;
        private CheckBox check_cb;
        private TextView remark_tv;
        private TextView size_tv;

        public ViewHolder(View itemView) {
            super(itemView);

            ll_ll = itemView.findViewById(R.id.ll_ll);
            name_tv = itemView.findViewById(R.id.name_tv);
            check_cb = itemView.findViewById(R.id.check_cb);
            remark_tv = itemView.findViewById(R.id.remark_tv);
            type_iv = itemView.findViewById(R.id.type_iv);
            size_tv = itemView.findViewById(R.id.size_tv);
        }
    }

    public interface OnClickCheckListener {
        void onClickCheckListener(int position);
    }

    public interface OnClickListener {
        void onClickListener(int position);
    }
}
