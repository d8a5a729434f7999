/*
 * A RecyclerView adapter showing group names as one group_item text each. Names found in the
 * selected list are drawn red and the others black. setData supplies the inflating Context and
 * both lists, and the adapter keeps those references, so changes the caller makes to the lists
 * show at the next bind. A tap passes the TextView and its bind-time position to the listener.
 */
package cn.galdano.water.systemsetting.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {
	private static final String TAG = "GroupAdapter";
	private Context context;
	private List<String> mDatas;
	private List<String> mSelectDatas;
	private SingleClickListener singleClickListener;

	/**
	 * 设置展示的数据
	 *
	 * @param context
	 * @param mDatas
	 */
	public void setData(Context context, List<String> mDatas, List<String> mSelectDatas) {
		this.context = context;
		this.mDatas = mDatas;
		this.mSelectDatas = mSelectDatas;
		this.notifyDataSetChanged();
	}

	@Override
	public GroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// context is null until setData runs.
		View view = LayoutInflater.from(context).inflate(R.layout.group_item, parent, false);
		return new GroupAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(GroupAdapter.ViewHolder holder, final int position) {
		// contains compares by equals on the name string, so two groups with the same name share
		// one colour state. Both colours are set because recycled holders keep their previous
		// colour.
		if (mSelectDatas.contains(mDatas.get(position)))
			holder.premiss_item_tv.setTextColor(Color.RED);
		else
			holder.premiss_item_tv.setTextColor(Color.BLACK);
		holder.premiss_item_tv.setText(mDatas.get(position));
		holder.premiss_item_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The listener is called without a null check, so it must be set before any tap;
				// position is the one captured at bind.
				singleClickListener.SingleClickListener(holder.premiss_item_tv, position);
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null name list gives zero items.
		return null == mDatas ? 0 : mDatas.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		private TextView premiss_item_tv;
		public ViewHolder(View view) {
			super(view);
			premiss_item_tv = (TextView) view.findViewById(R.id.premiss_item_tv);

		}
	}

	public void setSingleClickListener(SingleClickListener singleClickListener) {
		this.singleClickListener = singleClickListener;
	}

	public interface SingleClickListener {
		void SingleClickListener(TextView text, int position);
	}
}
