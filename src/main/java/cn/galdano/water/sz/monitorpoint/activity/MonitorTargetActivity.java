/*
 * Shows a searchable list of monitoring indicators held by MonitorTargetPresenter, and lets the
 * user add one through a dialog or open one in MonitorTargetDetailActivity. initView wires the
 * click handlers, then builds the adapter over the presenter's data list and attaches it to the
 * RecyclerView. Each load ends in loadDataCompleted, which shows either the list or a blank image.
 * Adding an item, or returning from the detail screen with result code 1, calls start to reload
 * with empty filters; search reloads with the typed keyword.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.monitorpoint.contract.MonitorTargetContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTargetInfo;
import cn.galdano.water.sz.monitorpoint.presenter.MonitorTargetPresenter;

import java.util.List;

/**
 * 监测指标
 */
public class MonitorTargetActivity extends BaseActivity<MonitorTargetPresenter> implements MonitorTargetContract.View,View.OnClickListener {
	
	public static final String TAG = "MonitorTargetActivity";

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.condition)
	TextView condition;
	@BindView(R.id.delete)
	ImageView delete;
	@BindView(R.id.search_et)
	EditText search_et;
	@BindView(R.id.search)
	ImageView search;
	@BindView(R.id.add)
	TextView add;
	@BindView(R.id.blank_img)
	ImageView blank_img;
	
	/**
	 * Created by initAdapter over the presenter's list, and handed to the RecyclerView only
	 * afterward in initRecyclerView.
	 */
	private BaseRecyclerViewAdapter<MonitorTargetInfo> adapter;
	
	@Override
	protected void initPresenter() {
		mPresenter = new MonitorTargetPresenter();
		mPresenter.attachView(this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		back.setOnClickListener(this);
		add.setOnClickListener(this);
		search.setOnClickListener(this);
		delete.setOnClickListener(this);
		search_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Hides the clear button while the box is empty and shows it once any character is
				// typed; the delete click sets empty text, which hides it again through this same
				// callback.
				if(TextUtils.isEmpty(s)){
					delete.setVisibility(View.GONE);
				}else{
					delete.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Order matters: the adapter must exist before initRecyclerView passes it to the
		// RecyclerView, otherwise a null adapter would be set.
		initAdapter();
		initRecyclerView();
	}

	@Override
	public int setLayoutResource() {
		return R.layout.activity_monitor_target;
	}

	private void initRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
	}

	private void initAdapter() {
		// The adapter starts on the presenter's own list, so mPresenter must already be assigned
		// when initView runs.
		adapter = new BaseRecyclerViewAdapter<MonitorTargetInfo>(getContext(),mPresenter.getDatas(),R.layout.item_monitor_target) {
			@Override
			public void bindView(ViewHolder holder, MonitorTargetInfo item) {
				// Whether the choose control shows is read from the presenter's isShow flag on
				// every bind, so a later change takes effect on the next refresh.
				if (mPresenter.isShow()) {
					holder.setVisibility(R.id.choose,View.VISIBLE);
				}else {
					holder.setVisibility(R.id.choose,View.GONE);
				}
				holder.setTextView(R.id.monitorArmName_tv,item.getMonitorArmName());
				holder.setTextView(R.id.monitorArmCode_tv,
						"监测指标代码:" + item.getMonitorArmCode());
				holder.setTextView(R.id.monitorArmUnit_tv,"计量单位:" + item.getMonitorArmUnit());
				holder.setTextView(R.id.toplimit_tv,
						"上限值:" + item.getToplimit());
				holder.setTextView(R.id.downlimit_tv,
						"下限值:" + item.getDownlimit());
			}
		};
		adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
                Intent intent = new Intent(MonitorTargetActivity.this,MonitorTargetDetailActivity.class);
                // The cast only works if MonitorTargetInfo is Parcelable, and the key must match
                // the one MonitorTargetDetailActivity reads in initData; request code 1 is checked
                // in onActivityResult.
                intent.putExtra("monitor_target_data",(Parcelable) mPresenter.getDatas().get(position));
                startActivityForResult(intent,1);
			}

			@Override
			public void onItemLongClick(int position) {

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a return from the detail screen (request 1) that set result code 1 triggers a
		// reload. MonitorTargetDetailActivity sets 1 after showing, editing or deleting an item; a
		// plain cancel gives 0 and keeps the list as it is.
		if (requestCode == 1 && resultCode == 1) {
			start();
		}
	}

	@Override
	protected void start() {
		// Reloads with both filters empty, so any keyword still in the search box is ignored here.
		mPresenter.loadData("","");
	}

	@Override
	public void loadDataCompleted() {
		List<MonitorTargetInfo> datas = mPresenter.getDatas();
		// On an empty result the adapter keeps its previous rows; only the blank image is shown
		// and the list is hidden.
		if (datas.size()>0) {
			blank_img.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			adapter.setDatas(datas);
			adapter.notifyDataSetChanged();
		}else {
			blank_img.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.add:
				AddMonitorTargetDialog dialog = new AddMonitorTargetDialog(this);
				dialog.setListener(new AddMonitorTargetDialog.OnAddSuccessListener() {
					@Override
					public void addSuccess() {
						start();
					}
				});
				dialog.show();
				break;
			case R.id.delete:
				search_et.setText("");
				break;
			case R.id.search:
				search();
				break;
		}
	}

	@Override
	public void search() {
		// Appending "" turns the Editable into a String, so an empty box yields "" and loads the
		// unfiltered list.
		String keyword = search_et.getText()+"";
		mPresenter.loadData(keyword,"");
	}
}
