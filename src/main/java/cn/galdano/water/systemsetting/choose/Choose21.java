/*
 * Sets beferStr to "title" and afterStr to "videoUrl" for number 21; otherwise makes Choose22
 * current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose21 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 21) {
            ctrol.setBeferStr("title");
            ctrol.setAfterStr("videoUrl");
        } else {
            ctrol.SetChoose(new Choose22());
            ctrol.changeCtrol();
        }
    }
}
