/*
 * Sets beferStr to "monitorUrl" and afterStr to "name" for number 19; otherwise makes Choose20
 * current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose19 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 19) {
            ctrol.setBeferStr("monitorUrl");
            ctrol.setAfterStr("name");
        } else {
            ctrol.SetChoose(new Choose20());
            ctrol.changeCtrol();
        }
    }
}
