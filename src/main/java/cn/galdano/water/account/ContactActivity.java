package cn.galdano.water.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import cn.galdano.water.R;
import cn.galdano.water.dbflow.Contact;
import cn.galdano.water.util.ToastUtils;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：列出本地数据库中的联系人（dbflow.Contact），点击一项拨打其电话；下方表单添加联系人。
 */
public class ContactActivity extends Activity implements View.OnClickListener {

    private ListView contact_lv;
    private EditText name_et;
    private EditText sex_et;
    private EditText tel_et;
    private EditText address_et;

    private final List<Contact> contacts = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        contact_lv = (ListView) findViewById(R.id.contact_lv);
        name_et = (EditText) findViewById(R.id.name_et);
        sex_et = (EditText) findViewById(R.id.sex_et);
        tel_et = (EditText) findViewById(R.id.tel_et);
        address_et = (EditText) findViewById(R.id.address_et);
        ImageView back = (ImageView) findViewById(R.id.back);
        Button add = (Button) findViewById(R.id.add_btn);
        back.setOnClickListener(this);
        add.setOnClickListener(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        contact_lv.setAdapter(adapter);
        contact_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 打开拨号界面，由用户确认拨打
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contacts.get(position).getTel())));
            }
        });
        loadContacts();
    }

    private void loadContacts() {
        contacts.clear();
        contacts.addAll(SQLite.select().from(Contact.class).queryList());
        adapter.clear();
        for (Contact c : contacts) {
            adapter.add(c.getName() + "  " + c.getTel() + (TextUtils.isEmpty(c.getAddress()) ? "" : "  " + c.getAddress()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_btn:
                String name = name_et.getText().toString().trim();
                String tel = tel_et.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(tel)) {
                    ToastUtils.showToast("姓名和电话不能为空");
                    return;
                }
                Contact contact = new Contact();
                contact.setName(name);
                contact.setSex(sex_et.getText().toString().trim());
                contact.setTel(tel);
                contact.setAddress(address_et.getText().toString().trim());
                contact.save();
                name_et.setText("");
                sex_et.setText("");
                tel_et.setText("");
                address_et.setText("");
                loadContacts();
                break;
            default:
                break;
        }
    }
}
