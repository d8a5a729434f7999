/*
 * Shows one emergency-knowledge entry taken from the launching Intent and lets the user go back,
 * edit it in a dialog, or delete it after a confirmation. initData reads the entry, then initView
 * wires the three click targets and fills four text views from it. The presenter does the deletion
 * and calls deleteSuccess when it is done. A successful edit and a delete both set result code 1.
 * start is empty, so this screen loads nothing itself and shows only what the Intent carried.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.emergency.contract.EmergencyKnowledgeDetailContract;
import cn.galdano.water.sz.emergency.entity.KnowledgeInfo;
import cn.galdano.water.sz.emergency.presenter.EmergencyKnowledgeDetailPresenter;

/**
 * 应急知识的详情页
 *
 */

public class EmergencyKnowledgeDetailActivity extends BaseActivity<EmergencyKnowledgeDetailPresenter> implements View.OnClickListener, EmergencyKnowledgeDetailContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.description_tv)
    TextView description_tv;
    @BindView(R.id.createtime_tv)
    TextView createtime_tv;
    @BindView(R.id.realname)
    TextView realname;
    @BindView(R.id.edit)
    TextView edit;

    /**
     * The entry on display, read from the "knowledge_data" extra. If the extra is missing it stays
     * null: the text views keep their layout text, and confirming a delete sends nothing to the
     * presenter.
     */
    private KnowledgeInfo knowledgeInfo;


    @Override
    public int setLayoutResource() {
        return R.layout.activity_knowledge_detail;
    }

    @Override
    protected void start() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new EmergencyKnowledgeDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

        // initView reads this field to fill the screen, so it must be assigned before initView
        // runs.
        knowledgeInfo = getIntent().getParcelableExtra("knowledge_data");

    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        edit.setOnClickListener(this);

        if (knowledgeInfo != null) {
            title.setText(knowledgeInfo.getTitle());
            // Each line is a label followed by the raw value; a realname of "Ann" shows as "作者
            // :Ann", and a null value is printed as "null".
            realname.setText(String.format("作者 :%s", knowledgeInfo.getRealname()));
            description_tv.setText(String.format("描述 :%s", knowledgeInfo.getDescription()));
            createtime_tv.setText(String.format("创建时间:%s",knowledgeInfo.getCreatetime()));

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                delete();
                break;
            case R.id.edit:
                showEditDialog();
                break;
        }
    }


    private void showEditDialog() {
        EditEmergencyKnowledgeDialog dialog = new EditEmergencyKnowledgeDialog(getContext());
        dialog.setInfo(knowledgeInfo);
        dialog.show();
        // The callback is attached after show(); it only matters once the dialog reports ok, which
        // is why it can be set late.
        dialog.setCallback(new EditEmergencyKnowledgeDialog.Callback() {
            @Override
            public void ok(KnowledgeInfo knowledgeInfo) {
                // The parameter only decides whether to refresh. The text is re-read from this
                // activity's own knowledgeInfo field, which is the same object handed to setInfo
                // above.
                if (knowledgeInfo != null) {
                    title.setText(EmergencyKnowledgeDetailActivity.this.knowledgeInfo.getTitle());
                    realname.setText(String.format("作者 :%s",EmergencyKnowledgeDetailActivity.this.knowledgeInfo.getRealname()));
                    description_tv.setText(String.format("描述 :%s", EmergencyKnowledgeDetailActivity.this.knowledgeInfo.getDescription()));
                    createtime_tv.setText(String.format("创建时间:%s", EmergencyKnowledgeDetailActivity.this.knowledgeInfo.getCreatetime()));
                    // Sets result code 1 without finishing, so the result is delivered whenever
                    // the user later leaves the screen.
                    setResult(1);
                }
            }
        });
    }

    private void delete() {
        // Asks for confirmation first. Only on OK, and only when an entry is present, is its id
        // sent to the presenter.
        new ConfirmDialog(getContext())
                .setTitle("确定删除数据吗?")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        if (knowledgeInfo != null) {
                            mPresenter.deleteKnowledgeData(knowledgeInfo.getId());
                        }
                    }
                })
                .show();
    }

    /**
     * Called by the presenter after a delete succeeds. It sets result code 1 before finishing so
     * that result reaches the launching screen.
     */
    @Override
    public void deleteSuccess() {
        setResult(1);
        finish();
    }
}
