/*
 * When number is 5, sets beferStr to hostUrl and afterStr to initVideoUrl; otherwise makes Choose6
 * current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose5 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 5) {
            change.setBeferStr("hostUrl");
            change.setAfterStr("initVideoUrl");
        } else {
            change.SetChoose(new Choose6());
            change.changeCtrol();
        }
    }
}
