/*
 * When number is 18, sets beferStr to videoUrl and afterStr to warneValue; otherwise makes
 * Choose19 current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose18 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 18) {
            change.setBeferStr("videoUrl");
            change.setAfterStr("warneValue");
        } else {
            change.SetChoose(new Choose19());
            change.changeCtrol();
        }
    }
}
