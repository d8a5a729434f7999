/*
 * Sets beferStr to "hostUrl" and afterStr to "initVideoUrl" for number 5; otherwise makes Choose6
 * current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose5 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 5) {
            ctrol.setBeferStr("hostUrl");
            ctrol.setAfterStr("initVideoUrl");
        } else {
            ctrol.SetChoose(new Choose6());
            ctrol.changeCtrol();
        }
    }
}
