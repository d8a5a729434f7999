/*
 * Lists recent document records. Each row shows a file-type icon chosen from the file name's
 * extension, the name itself and a remark. It reuses the recent-video record type, reads only name
 * and remark, and registers no click handling.
 */
package cn.galdano.water.fileManager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.LatelyVideoInfo;

import java.util.List;

/**
 * 最近文件adapter
 */
public class LatelyWordAdapter extends RecyclerView.Adapter<LatelyWordAdapter.ViewHolder> {
    private Context context;
    private List<LatelyVideoInfo.DataBeanX.DataBean> datas;

    public void setDatas(Context context, List<LatelyVideoInfo.DataBeanX.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate
                (R.layout.item_lately_word, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Clearing first means a recycled row whose new name has no known extension shows no icon
        // instead of the previous row's icon.
        holder.type_iv.setImageDrawable(null);
        if (!TextUtils.isEmpty(datas.get(position).getName())) {
            // Takes the last four characters; Math.max keeps the start index at zero for names
            // shorter than four, so "a.b" yields "a.b" and matches nothing. Matching is
            // case-sensitive, so ".PDF" gets no icon.
            String end = datas.get(position).getName().substring(Math.max(0, datas.get(position).getName().length() - 4));
            switch (end) {
                case ".doc":
                    holder.type_iv.setImageResource(R.drawable.doc);
                    break;
                case ".xls":
                    holder.type_iv.setImageResource(R.drawable.xls);
                    break;
                case ".dwg":
                    holder.type_iv.setImageResource(R.drawable.dwg);
                    break;
                case ".ppt":
                    holder.type_iv.setImageResource(R.drawable.ppt);
                    break;
                case ".rar":
                    holder.type_iv.setImageResource(R.drawable.rar);
                    break;
                case ".zip":
                    holder.type_iv.setImageResource(R.drawable.zip);
                    break;
                case ".pdf":
                    holder.type_iv.setImageResource(R.drawable.pdf);
                    break;
                case ".txt":
                    holder.type_iv.setImageResource(R.drawable.txt);
                    break;

            }
            // The five-character check runs after the four-character one and can override it. For
            // "plan.xlsx" the last four characters, "xlsx", match nothing, then ".xlsx" sets the
            // xlsx icon. For "plan.doc" this yields "n.doc", so the doc icon stays.
            String endChild = datas.get(position).getName().substring(Math.max(0, datas.get(position).getName().length() - 5));
            switch (endChild) {
                case ".docx":
                    holder.type_iv.setImageResource(R.drawable.docx);
                    break;
                case ".xlsx":
                    holder.type_iv.setImageResource(R.drawable.xlsx);
                    break;

            }
        }
        holder.name_tv.setText(datas.get(position).getName());
        // Concatenating with an empty string makes the argument a String whatever the remark's
        // type, so the CharSequence overload of setText is used.
        holder.remark_tv.setText("" + datas.get(position).getRemark());

    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView remark_tv;
        private TextView name_tv;
        private ImageView type_iv;

        public ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            remark_tv = itemView.findViewById(R.id.remark_tv);
            type_iv = itemView.findViewById(R.id.type_iv);
        }
    }
}
