/*
 * Final handler: number 22 sets beferStr to logo and afterStr to maxZoom; unmatched numbers, such
 * as 23 or -1, only log, leaving both strings unchanged.
 */
package cn.galdano.water.aq.systemsetting.choose;

import android.util.Log;

class Choose22 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 22) {
            change.setBeferStr("logo");
            change.setAfterStr("maxZoom");
        } else {
            Log.i("BaseDataActivity","需要添加分支了，老哥");
        }
    }
}
