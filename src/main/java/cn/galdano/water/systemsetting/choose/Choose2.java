/*
 * Sets beferStr to "lng" and afterStr to "logo" for number 2; otherwise makes Choose3 current and
 * runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose2 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 2) {
            ctrol.setBeferStr("lng");
            ctrol.setAfterStr("logo");
        } else {
            ctrol.SetChoose(new Choose3());
            ctrol.changeCtrol();
        }
    }
}
