/*
 * Shows a list of FacilityInfo names in a dialog and hands the tapped item to a listener. The
 * caller sets the list and the listener, and the list is bound to a RecyclerView when initView
 * runs. A tap passes the item and its position on, then closes the dialog.
 */
package cn.galdano.water.sz.facilityoperation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.facilityoperation.entity.FacilityInfo;

import java.util.List;

public class SearchFacilityDialog extends BaseDialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stays null until setListener is called; while it is null, taps are ignored and the dialog
     * stays open.
     */
    OnItemclickListener listener;
    private List<FacilityInfo> data;

    public SearchFacilityDialog(Context context) {
        super(context);
    }

    public List<FacilityInfo> getData() {
        return data;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_search_facility;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter is given the list that data refers to at this moment, so setData has to be
        // called before the view is built.
        final BaseRecyclerViewAdapter<FacilityInfo> adapter = new BaseRecyclerViewAdapter<FacilityInfo>(getContext(), data, R.layout.item_search_facility_dialog) {
            @Override
            public void bindView(ViewHolder holder, FacilityInfo obj) {
                holder.setTextView(R.id.text, obj.getName());
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (null != listener) {
                    // Reads the item from the data field by position; the dialog is dismissed only
                    // after the listener has run.
                    listener.onItemclick(data.get(position), position);
                    dismiss();
                }
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
    }

    public void setData(List<FacilityInfo> data) {
        this.data = data;
    }

    public void setListener(OnItemclickListener listener) {
        this.listener = listener;
    }

    public interface OnItemclickListener {
        void onItemclick(FacilityInfo item, int position);
    }
}
