/*
 * Last handler: number 22 sets "logo" and "maxZoom"; any other number only logs and leaves both
 * strings unchanged.
 */
package cn.galdano.water.systemsetting.choose;

import android.util.Log;

class Choose22 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 22) {
            ctrol.setBeferStr("logo");
            ctrol.setAfterStr("maxZoom");
        } else {
            Log.i("BaseDataActivity", "需要添加分支了，老哥");
        }
    }
}
