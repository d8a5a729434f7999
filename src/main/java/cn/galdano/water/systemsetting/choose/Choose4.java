/*
 * Sets beferStr to "serverUrl" and afterStr to "title" for number 4; otherwise makes Choose5
 * current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose4 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 4) {
            ctrol.setBeferStr("serverUrl");
            ctrol.setAfterStr("title");
        } else {
            ctrol.SetChoose(new Choose5());
            ctrol.changeCtrol();
        }
    }
}
