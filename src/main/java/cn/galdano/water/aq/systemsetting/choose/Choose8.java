/*
 * When number is 8, sets beferStr to arcgis_network_verticalsection and afterStr to
 * historicalVideoAddress; otherwise makes Choose9 current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose8 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 8) {
            change.setBeferStr("arcgis_network_verticalsection");
            change.setAfterStr("historicalVideoAddress");
        } else {
            change.SetChoose(new Choose9());
            change.changeCtrol();
        }
    }
}
