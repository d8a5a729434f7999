/*
 * For number 8, sets beferStr to "arcgis_network_verticalsection" and afterStr to
 * "historicalVideoAddress"; any other number makes Choose9 current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose8 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 8) {
            ctrol.setBeferStr("arcgis_network_verticalsection");
            ctrol.setAfterStr("historicalVideoAddress");
        } else {
            ctrol.SetChoose(new Choose9());
            ctrol.changeCtrol();
        }
    }
}
