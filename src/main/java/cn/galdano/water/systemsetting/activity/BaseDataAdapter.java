/*
 * Shows a list of BaseDataEntity name/value pairs in a RecyclerView, one base_data_item row per
 * entry. setData supplies both the Context used for inflating and the list, then redraws every
 * row, so it has to run before any row is created. Tapping a row passes that row's edit icon,
 * value text, both ViewStubs and its current position to the listener set through
 * setSingleClickListener.
 */
package cn.galdano.water.systemsetting.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.systemsetting.entity.BaseDataEntity;

import java.util.List;

public class BaseDataAdapter extends RecyclerView.Adapter<BaseDataAdapter.ViewHolder> {
	private Context context;
	private List<BaseDataEntity> mDatas;
	private SingleClickListener singleClickListener;

	/**
	 * 设置展示的数据
	 *
	 * @param context
	 * @param mDatas
	 */
	public void setData(Context context, List<BaseDataEntity> mDatas) {
		this.context = context;
		this.mDatas = mDatas;
		this.notifyDataSetChanged();
	}

	@Override
	public BaseDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// context is only assigned in setData, so inflating before setData has run would pass a
		// null Context.
		View view = LayoutInflater.from(context).inflate(R.layout.base_data_item, parent, false);
		return new BaseDataAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(BaseDataAdapter.ViewHolder holder, final int position) {
		// Appending "" turns a null name or value into the text "null" instead of throwing.
		holder.username_bd.setText(mDatas.get(position).getName() + "");
		holder.value_bd.setText(mDatas.get(position).getValue() + "");
		// The listener is read at bind time, so rows bound while it is null get no click handler
		// here.
		if (singleClickListener != null) {
			holder.bd_ly.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// getLayoutPosition reports the row's place when it is tapped, not the
					// position captured when it was bound.
					singleClickListener.singleClickListener(holder.edit_bd,holder.value_bd,holder.viewstub_bd,holder.viewstub_value_bd,holder.getLayoutPosition());
				}
			});
		}

	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return null == mDatas ? 0 : mDatas.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		TextView username_bd, value_bd;
		LinearLayout bd_ly;
		ImageView edit_bd;
		ViewStub viewstub_bd, viewstub_value_bd;

		public ViewHolder(View view) {
			super(view);
			username_bd = (TextView) view.findViewById(R.id.username_bd);
			value_bd = (TextView) view.findViewById(R.id.value_bd);
			edit_bd = (ImageView) view.findViewById(R.id.edit_bd);
			viewstub_bd = (ViewStub) view.findViewById(R.id.viewstub_bd);
			viewstub_value_bd=(ViewStub) view.findViewById(R.id.viewstub_value_bd);
			bd_ly = (LinearLayout) view.findViewById(R.id.bd_ly);
		}
	}

	public void setSingleClickListener(SingleClickListener singleClickListener) {
		this.singleClickListener = singleClickListener;
	}

	public interface SingleClickListener {
		void singleClickListener(View view, TextView t,ViewStub viewStub,ViewStub value_viewstub, int position);
	}

}
