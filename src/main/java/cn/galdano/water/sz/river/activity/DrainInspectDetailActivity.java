/*
 * Shows one drain-outfall inspection record for creating or editing: the topic id from the
 * launching intent picks the mode, the presenter loads the outfall list and its answers, and the
 * activity shows them in a ListView through OneExpandAdapter. Picking a water in the radio group
 * reloads that water's outfalls. Tapping a row's edit button opens EditOutfallAnswerDialog, whose
 * photos come back through the camera and onActivityResult. The presenter calls dataChanged when
 * its topic or lists change and addCompleted when saving ends. On submit, the header fields
 * (weather, water, check time, checker) are copied from the views into the presenter's topic
 * before addOrUpdate.
 */
package cn.galdano.water.sz.river.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.SelectorDialog;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.river.contract.DrainInspectDetailContract;
import cn.galdano.water.sz.river.entity.Outfall;
import cn.galdano.water.sz.river.entity.OutfallAnswer;
import cn.galdano.water.sz.river.entity.OutfallTopic;
import cn.galdano.water.sz.emergency.entity.User;
import cn.galdano.water.sz.river.model.GroupPresenter;
import cn.galdano.water.sz.river.presenter.DrainInspectDetailPresenter;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DrainInspectDetailActivity extends BaseActivity<DrainInspectDetailPresenter> implements View.OnClickListener, DrainInspectDetailContract.View {
    public static final String TAG = "DrainInspectDetailActivity";
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.watername_ll_0)
    LinearLayout watername_ll_0;
    @BindView(R.id.watername_ll_1)
    LinearLayout watername_ll_1;
    @BindView(R.id.watername_tv)
    TextView watername_tv;
    @BindView(R.id.watername)
    RadioGroup watername;
    @BindView(R.id.checktime)
    TextView checktime;
    @BindView(R.id.checkrealname)
    TextView checkrealname;
    @BindView(R.id.weather)
    RadioGroup weather;

    /**
     * Built in initView over the presenter's outfall and answer lists; dataChanged swaps in the
     * current outfall list and redraws.
     */
    private OneExpandAdapter adapter;
    /**
     * Keeps the dialog opened last so onActivityResult can hand it the captured photo; the camera
     * is only launched from this dialog's addPhoto callback, so it is set by then.
     */
    private EditOutfallAnswerDialog patrolInfoEditDialog;
    /**
     * Request code that onActivityResult matches to recognise the camera's result.
     */
    private final int TAKE_PHOTO = 111;
    /**
     * Full path the camera is told to write to, kept across the camera round trip because the
     * image is read back from here rather than from the result intent.
     */
    private String photoPath;

    @Override
    protected void initPresenter() {
        // initData, initView and start all go through mPresenter, so it has to be created and
        // attached before they run.
        mPresenter = new DrainInspectDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_drain_inspect_detail;
    }

    @Override
    public void initData() {
        // A missing "topicid" extra yields 0, which the rest of the activity treats as a new
        // inspection; any other id means an existing record is loaded and edited.
        int topicid = getIntent().getIntExtra("topicid",0);
        OutfallTopic topic = new OutfallTopic();
        topic.setId(topicid);
        mPresenter.setTopic(topic);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        time.setOnClickListener(this);
        submit.setOnClickListener(this);
        checktime.setOnClickListener(this);
        checkrealname.setOnClickListener(this);
        watername.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reads the group's current selection instead of the callback's id argument; each
                // of the three buttons asks the presenter for the outfalls of its water name, and
                // dataChanged then refreshes the list.
                switch (watername.getCheckedRadioButtonId()) {
                    case R.id.watername_0:
                        mPresenter.getOutfall("三八沟");
                        break;
                    case R.id.watername_1:
                        mPresenter.getOutfall("三八河");
                        break;
                    case R.id.watername_2:
                        mPresenter.getOutfall("宿蒙大沟");
                        break;
                }
            }
        });

        // Only a new record gets today's date here; an existing one gets its createtime in
        // dataChanged once loaded.
        if (mPresenter.getTopic().getId() == 0) {
            time.setText(String.format("日期:%s", TimeUtils.getCurrentTime("yyyy-MM-dd")));
        }

        // The adapter works on the presenter's lists, and the edit button passes the row position,
        // which indexes the presenter's answers list in showPatrolInfoEditDialog.
        adapter = new OneExpandAdapter(getContext(), mPresenter.getOutfalls(), mPresenter.getAnswers(), new OneExpandAdapter.CallBack() {
            @Override
            public void editClick(int position) {
                showPatrolInfoEditDialog(position);
            }
        });
        listview.setAdapter(adapter);

        // Editing shows the fixed water name row in place of the selector and defaults nothing; a
        // new record shows the selector with the first weather and first water checked. The change
        // listener is already attached, so if this check changes the selection it also requests
        // that water's outfalls.
        if (mPresenter.getTopic().getId() != 0) {
            watername_ll_0.setVisibility(View.GONE);
            watername_ll_1.setVisibility(View.VISIBLE);
            watername.setClickable(false);
        } else {
            weather.check(R.id.weather_0);
            watername_ll_0.setVisibility(View.VISIBLE);
            watername_ll_1.setVisibility(View.GONE);
            watername.check(R.id.watername_0);
        }
    }

    @Override
    protected void start() {
        // An existing id loads the whole record; a new record fetches the outfalls of the first
        // water, matching the default selection made in initView.
        int topicid = mPresenter.getTopic().getId();
        if (topicid != 0) {
            mPresenter.getAllDataByTopicid(topicid);
        } else {
            mPresenter.getOutfall("三八沟");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.time:
                chooseTime();
                break;
            case R.id.submit:
                submit();
                break;
            case R.id.checktime:
                chooseChecktime();
                break;
            case R.id.checkrealname:
                chooseCheckusername();
                break;
        }
    }

    private void chooseCheckusername() {
        List<String> data = new ArrayList<>();
        // Choices are the real names from GroupPresenter's user list; submit later maps the chosen
        // name back to a username through the same GroupPresenter.
        List<User> users = GroupPresenter.instance().getUsers();
        for (User user : users) {
            data.add(user.getRealname());
        }

        // The label's current text is passed as the preselected choice.
        String defaultValue = checkrealname.getText().toString();
        SelectorDialog selectorDialog = new SelectorDialog(getContext(), data, defaultValue).setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String result) {
                checkrealname.setText(result);
            }
        });
        selectorDialog.show();
    }

    private void submit() {
        // The prompt differs for create (id 0) and update; nothing is written until the user
        // confirms.
        String hint = mPresenter.getTopic().getId() == 0 ? "确定上传数据?" : "确定修改数据?";
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setTitle(hint).setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
            @Override
            public void OnOkClick() {
                OutfallTopic topic = mPresenter.getTopic();
                // If no weather button is checked, no case matches and the topic keeps the weather
                // it already had; the water-name switch below behaves the same way.
                switch (weather.getCheckedRadioButtonId()) {
                    case R.id.weather_0:
                        topic.setWeather("晴");
                        break;
                    case R.id.weather_1:
                        topic.setWeather("雨");
                        break;
                    case R.id.weather_2:
                        topic.setWeather("阴");
                        break;
                }
                switch (watername.getCheckedRadioButtonId()) {
                    case R.id.watername_0:
                        topic.setWatername("三八沟");
                        break;
                    case R.id.watername_1:
                        topic.setWatername("三八河");
                        break;
                    case R.id.watername_2:
                        topic.setWatername("宿蒙大沟");
                        break;
                }
                // Check time and checker are taken as displayed, so an untouched field is sent
                // with whatever text the view holds.
                topic.setChecktime(checktime.getText().toString());
                String realname = checkrealname.getText().toString();
                topic.setCheckrealname(realname);
                // The username is found by looking up the displayed real name, so a name filled in
                // by dataChanged or picked in chooseCheckusername is resolved the same way.
                topic.setCheckusername(GroupPresenter.instance().getUsername(realname));
                mPresenter.setTopic(topic);
                mPresenter.addOrUpdate();
            }
        });
        dialog.show();

    }

    private void chooseChecktime() {
        CustomDatePicker picker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker hands back "yyyy-MM-dd HH:mm"; the first 10 characters keep only the
                // yyyy-MM-dd part.
                checktime.setText(time.substring(0, 10));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        picker.showSpecificTime(false);
        picker.setIsLoop(false);
        picker.show(TimeUtils.getCurrentTime("yyyy-MM-dd"));
    }

    private void chooseTime() {
        CustomDatePicker picker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Same trimming as chooseChecktime, written with the same 日期: prefix that initView
                // and dataChanged use.
                DrainInspectDetailActivity.this.time.setText(String.format("日期:%s", time.substring(0, 10)));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        picker.showSpecificTime(false);
        picker.setIsLoop(false);
        picker.show(TimeUtils.getCurrentTime("yyyy-MM-dd"));
    }

    private void showPatrolInfoEditDialog(int position) {
        // The dialog edits the answer object at this row directly, so changes show up in the list
        // once the adapter is notified.
        patrolInfoEditDialog = new EditOutfallAnswerDialog(getContext(), mPresenter.getAnswers().get(position));
        patrolInfoEditDialog.setCallback(new EditOutfallAnswerDialog.Callback() {
            @Override
            public void addPhoto() {
                takePhoto();
            }

            @Override
            public void ok(OutfallAnswer answer, List<File> files) {
                // With no new photos the edited answer only needs the list redrawn; with photos,
                // postPic uploads them for that answer. Either way the answer is also passed to
                // save2Location.
                if (files.size() == 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    mPresenter.postPic(answer, files);
                }
                mPresenter.save2Location(answer);
            }
        });
        patrolInfoEditDialog.show();

    }


    private void takePhoto() {
        //没有权限
        if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            startRequestPermission();
            return;
        }
        //有权限，打开相机
        File file = new File(Constant.photo_path);
        // The photo directory is created on demand; if it neither exists nor can be made, the
        // camera is not launched.
        if (file.exists() || file.mkdirs()) {
            // A millisecond timestamp name keeps successive photos from overwriting each other.
            String fileName = System.currentTimeMillis() + ".jpg";
            photoPath = Constant.photo_path + File.separator + fileName;
            File outputImage = new File(Constant.photo_path, fileName);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // EXTRA_OUTPUT makes the camera write the full image to this file, so the result
            // intent's data is not needed.
            Uri uri = FileUtils.getUriForFile(outputImage);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, TAKE_PHOTO);
        }
    }

    private void startRequestPermission() {
        // 321 is the request code passed to the system permission prompt.
        ActivityCompat.requestPermissions(DrainInspectDetailActivity.this, new String[]{Manifest.permission.CAMERA}, 321);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled capture are ignored.
        if (resultCode == RESULT_OK && requestCode == TAKE_PHOTO) {
            // A reduced bitmap is shown as the thumbnail, while the full file at photoPath goes
            // into the dialog's file list for upload when the user presses ok.
            Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
            patrolInfoEditDialog.addImg(bitmap);
            File file = new File(photoPath);
            patrolInfoEditDialog.getFiles().add(file);
            LogUtils.debug(TAG,"photoPath:"+photoPath);
            LogUtils.debug(TAG,"file:"+file.getAbsolutePath());
        }
    }

    @Override
    public void dataChanged() {
        // Header fields are filled only for an existing record; for a new one the user's current
        // selections are left alone.
        if (mPresenter.getTopic().getId() != 0) {
            String crealname = mPresenter.getTopic().getCheckrealname();
            checkrealname.setText(crealname);
            checktime.setText(mPresenter.getTopic().getChecktime());
            String weatherStr = mPresenter.getTopic().getWeather();
            String watername_str = mPresenter.getTopic().getWatername();
            LogUtils.debug(TAG,"weather:"+weatherStr);
            LogUtils.debug(TAG,"watername:"+watername_str);
            // Any weather other than the first two labels, including null, checks weather_2; a
            // stored "阴" and an unknown value both select the third button.
            if ("晴".equals(weatherStr)) {
                weather.check(R.id.weather_0);
            } else if ("雨".equals(weatherStr)) {
                weather.check(R.id.weather_1);
            } else {
                weather.check(R.id.weather_2);
            }
            watername_tv.setText(watername_str);
            time.setText(String.format("日期:%s",mPresenter.getTopic().getCreatetime()));
        }

        // Runs in both modes, so a water switch or a reload also refreshes the list.
        List<Outfall> outfalls = mPresenter.getOutfalls();
        adapter.setList(outfalls);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addCompleted() {
        setResult(1);
        finish();
    }
}
