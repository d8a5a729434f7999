/*
 * A RecyclerView adapter showing a list of strings as layer_item rows. setData supplies the
 * inflating Context and the list, then redraws. Tapping a row's text passes that TextView and its
 * bind-time position to the listener.
 */
package cn.galdano.water.systemsetting.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.List;

public class LayerAdapter extends RecyclerView.Adapter<LayerAdapter.ViewHolder> {
	public static final String TAG = "LayerAdapter";
	private Context context;
	private List<String> mDatas;
	private SingleClickListener singleClickListener;

	/**
	 * 设置展示的数据
	 *
	 * @param context
	 * @param mDatas
	 */
	public void setData(Context context, List<String> mDatas) {
		this.context = context;
		this.mDatas = mDatas;
		this.notifyDataSetChanged();
	}

	@Override
	public LayerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// context stays null until setData has run.
		View view = LayoutInflater.from(context).inflate(R.layout.layer_item, parent, false);
		return new LayerAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(LayerAdapter.ViewHolder holder, final int position) {
		holder.layer_item_tv.setText(mDatas.get(position));
		holder.layer_item_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener has no null check, so it must be set before the first tap. position
				// is fixed when the row is bound.
				singleClickListener.SingleClickListener(holder.layer_item_tv, position);
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return null == mDatas ? 0 : mDatas.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		private TextView layer_item_tv;
		public ViewHolder(View view) {
			super(view);
			layer_item_tv = (TextView) view.findViewById(R.id.layer_item_tv);

		}
	}

	public void setSingleClickListener(SingleClickListener singleClickListener) {
		this.singleClickListener = singleClickListener;
	}

	public interface SingleClickListener {
		void SingleClickListener(TextView text, int position);
	}
}
