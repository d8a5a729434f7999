/*
 * When number is 21, sets beferStr to title and afterStr to videoUrl; otherwise makes Choose22
 * current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose21 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 21) {
            change.setBeferStr("title");
            change.setAfterStr("videoUrl");
        } else {
            change.SetChoose(new Choose22());
            change.changeCtrol();
        }
    }
}
