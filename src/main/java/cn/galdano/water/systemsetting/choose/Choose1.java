/*
 * Sets beferStr to "minZoom" and afterStr to "monitorUrl" for number 1; otherwise makes Choose2
 * current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose1 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 1) {
            ctrol.setBeferStr("minZoom");
            ctrol.setAfterStr("monitorUrl");
        } else {
            ctrol.SetChoose(new Choose2());
            ctrol.changeCtrol();
        }
    }
}
