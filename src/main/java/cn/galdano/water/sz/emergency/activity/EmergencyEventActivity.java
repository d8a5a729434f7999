/*
 * Lists emergency events with a text search and opens one for handling or reports a new one. The
 * presenter owns the event list; the adapter is built over getDatas(), and showData() only toggles
 * the empty state and notifies the adapter. Clicking an item passes its id and the whole
 * Parcelable record to EmergencyDisposalActivity. Both that screen and EmergencyReportActivity are
 * started with request code 1, and a returned result of 1 reloads the unfiltered list.
 */
package cn.galdano.water.sz.emergency.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.emergency.contract.EmergencyEventContract;
import cn.galdano.water.sz.emergency.entity.EmergencyInfo;
import cn.galdano.water.sz.emergency.presenter.EmergencyEventPresenter;

public class EmergencyEventActivity extends BaseActivity<EmergencyEventPresenter> implements EmergencyEventContract.View, View.OnClickListener {
    ImageView back;
    ImageView search;
    EditText search_et;
    ImageView delete;
    LinearLayout search_ll;
    RecyclerView recyclerView;
    ImageView blank_img;
    TextView report;
    /**
     * Reads the list returned by mPresenter.getDatas(); it refreshes only through
     * notifyDataSetChanged in showData.
     */
    private BaseRecyclerViewAdapter<EmergencyInfo> adapter;

    @Override
    protected void initPresenter() {
        mPresenter=new EmergencyEventPresenter();
        mPresenter.attachView(this);
    }

    /**
     * Nothing to prepare; the data is loaded in start().
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        search.setOnClickListener(this);
        report.setOnClickListener(this);
        delete.setOnClickListener(this);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon shows only while the field holds text, so clearing it through
                // the delete button hides the icon again.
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
        // The adapter must exist before initRecyclerView attaches it to the RecyclerView.
        initAdapter();
        initRecyclerView();
    }

    private void initAdapter(){
        // New results show only if the presenter updates this same list object, since the adapter
        // keeps the reference it gets here.
        adapter=new BaseRecyclerViewAdapter<EmergencyInfo>(getContext(),mPresenter.getDatas(),R.layout.item_emergency) {
            @Override
            public void bindView(ViewHolder holder, EmergencyInfo data) {
                // Concatenating with "" turns a null field into the text "null" instead of
                // throwing.
                holder.setTextView(R.id.firsteventcontent_tv,""+data.getFirsteventcontent());
                holder.setTextView(R.id.firsteventtime_tv,""+data.getFirsteventtime());
                holder.setTextView(R.id.firsteventspot_tv,"事故地点:"+data.getFirsteventspot());
                holder.setTextView(R.id.firsteventtype_tv,"事故类型:"+data.getFirsteventtype());
            }
        };
        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent=new Intent(EmergencyEventActivity.this,EmergencyDisposalActivity.class);
                // pos indexes the presenter's current list, so it must match what the adapter
                // shows.
                intent.putExtra("emergency_id",mPresenter.getDatas().get(pos).getFirsteventid());
                // The cast requires EmergencyInfo to be Parcelable; EmergencyDetailFragment reads
                // this extra back with getParcelableExtra.
                intent.putExtra("emergency_data",(Parcelable) mPresenter.getDatas().get(pos));
                startActivityForResult(intent,1);
            }

            @Override
            public void onItemLongClick(int pos) {

            }
        });
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void start() {
        // An empty query loads every event, for example on first display or after a child screen
        // reports a change.
        mPresenter.loadData("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.search:
                search();
                break;
            case R.id.delete:
                search_et.setText("");
                break;
            case R.id.report:
                Intent intent=new Intent(getContext(),EmergencyReportActivity.class);
                // Uses request code 1, the same as the item click, so either screen can trigger a
                // reload.
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both started screens use request code 1; only result code 1, as set by
        // EmergencyDetailFragment after an edit, triggers start().
        if(requestCode==1&&resultCode==1){
            // start() reloads with an empty query, so any search text still in the field is no
            // longer applied to the list.
            start();
        }
    }

    private void search(){
        // Appending to "" keeps sth non-null, so loadData always receives a string, possibly
        // empty.
        String sth="";
        sth+=search_et.getText().toString();
        mPresenter.loadData(sth);
    }

    @Override
    public void showData() {
        // Called after each load; an empty list shows the blank image in place of the
        // RecyclerView.
        if(mPresenter.getDatas().size()>0){
            blank_img.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            search_ll.setVisibility(View.VISIBLE);
        }else{
            blank_img.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // The search row stays, so a search that matched nothing can be changed or cleared.
            search_ll.setVisibility(View.VISIBLE);
        }
        // The adapter is refreshed in both branches, so an empty result also clears rows from an
        // earlier search.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_emergency_event;
    }
}
