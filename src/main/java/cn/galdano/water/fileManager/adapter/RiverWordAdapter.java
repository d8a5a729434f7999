/*
 * Shows a list of document entries, each row with an icon chosen from the end of the file name,
 * the name, a remark and a checkbox that can be shown or hidden. The caller must call setDatas
 * before any row is created, because onCreateViewHolder inflates with the stored context. Both
 * listeners must be set before the user taps a row or a checkbox, since the click handlers call
 * them directly. The checkbox state is kept in each entry's status flag, which the adapter reads
 * when binding and flips on click, so the caller's list and this adapter share that state.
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
import cn.galdano.water.fileManager.entity.RiverWordInfo;

import java.util.List;

public class RiverWordAdapter extends RecyclerView.Adapter<RiverWordAdapter.ViewHolder>{
    private Context context;
    /**
     * Holds the caller's own list reference, so status changes made here are visible to the
     * caller, and changes the caller makes show up on the next bind.
     */
    private List<RiverWordInfo.DataBeanX.DataBean> datas;
    private OnClickListener onClickListener;
    private OnClickCheckListener onClickCheckListener;
    /**
     * Read only in onBindViewHolder, so a change takes effect on rows bound after it.
     */
    private boolean isShow;
    public void setDatas(Context context, List<RiverWordInfo.DataBeanX.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        // Refreshes every row so new entries and the stored context are used at once.
        notifyDataSetChanged();
    }

    /**
     * 判断是否需要显示单选按钮
     * @param isShow
     */
    public void isShowCheckBox(boolean isShow){
        // Does not trigger a refresh itself, so rows already on screen keep their old checkbox
        // visibility until they are bound again.
        this.isShow = isShow;
    }
    @Override
    public RiverWordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_word, parent, false);
        return new RiverWordAdapter.ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(RiverWordAdapter.ViewHolder holder, final int position) {
        // Both branches set visibility because holders are recycled, and a reused row would
        // otherwise keep the visibility it had before.
        if (isShow){
            holder.check_cb.setVisibility(View.VISIBLE );
        }
        else {
            holder.check_cb.setVisibility(View.GONE);
        }
        holder.check_cb.setChecked(datas.get(position).isStatus());
        //显示文档图标
        holder.type_iv.setImageDrawable(null);
        if (!TextUtils.isEmpty(datas.get(position).getName())){
            // Math.max keeps the start index from going negative for short names: "ab" has length
            // 2, so the start is 0 and the whole "ab" is compared, which matches no case.
            switch (datas.get(position).getName().substring(Math.max(0, datas.get(position).getName().length() - 4))){
                case ".doc":
                    holder.type_iv.setImageResource(R.drawable.doc);
                    break;
                case ".ppt":
                    holder.type_iv.setImageResource(R.drawable.ppt);
                    break;
                case ".xls":
                    holder.type_iv.setImageResource(R.drawable.xls);
                    break;
                case ".dwg":
                    holder.type_iv.setImageResource(R.drawable.dwg);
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
                default:
                    break;
            }
            // The last five characters are checked for the longer endings: for "plan.docx" the
            // first switch sees "docx" with no dot and matches nothing, and this one sets the docx
            // icon. For "a.doc" this sees "a.doc", matches nothing and leaves the doc icon in
            // place.
            switch (datas.get(position).getName().substring(Math.max(0, datas.get(position).getName().length() - 5))){
                case ".docx":
                    holder.type_iv.setImageResource(R.drawable.docx);
                    break;
                case ".xlsx":
                    holder.type_iv.setImageResource(R.drawable.xlsx);
                    break;
                default:
                    break;
            }
        }

        // Appending "" turns a null name or remark into the text "null" rather than passing null
        // to setText.
        holder.size_tv.setText(datas.get(position).getName()+"");
        holder.remark_tv.setText(datas.get(position).getRemark()+"");
        //点击事件
        holder.ll_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClickListener(position);
            }
        });
        holder.check_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flag is flipped, so it sees the entry's status from
                // before the click.
                onClickCheckListener.onClickCheckListener(position);
                datas.get(position).setStatus(!datas.get(position).isStatus());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before setDatas is called.
        return datas == null ? 0 : datas.size();
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnClickCheckListener(OnClickCheckListener onClickCheckListener) {
        this.onClickCheckListener = onClickCheckListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView size_tv;
        private ImageView  type_iv;
        private RelativeLayout ll_ll;
        private TextView remark_tv;
        private CheckBox check_cb;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_ll = (RelativeLayout) itemView.findViewById(R.id.ll_ll);
            size_tv = (TextView) itemView.findViewById(R.id.size_tv);
            check_cb = (CheckBox) itemView.findViewById(R.id.check_cb);
            remark_tv = (TextView) itemView.findViewById(R.id.remark_tv);
            type_iv = (ImageView) itemView.findViewById(R.id.type_iv);
        }
    }

    public interface OnClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onClickListener(int i);
    }
    public interface OnClickCheckListener{
        void onClickCheckListener(int i);
    }
}
