/*
 * For number 7, sets beferStr to "arcgis_network_routeresult" and afterStr to
 * "arcgis_network_verticalsection"; any other number makes Choose8 current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose7 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 7) {
            ctrol.setBeferStr("arcgis_network_routeresult");
            ctrol.setAfterStr("arcgis_network_verticalsection");
        } else {
            ctrol.SetChoose(new Choose8());
            ctrol.changeCtrol();
        }
    }
}
