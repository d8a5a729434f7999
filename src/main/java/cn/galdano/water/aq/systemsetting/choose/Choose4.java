/*
 * When number is 4, sets beferStr to serverUrl and afterStr to title; otherwise makes Choose5
 * current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose4 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 4) {
            change.setBeferStr("serverUrl");
            change.setAfterStr("title");
        } else {
            change.SetChoose(new Choose5());
            change.changeCtrol();
        }
    }
}
