/*
 * For number 9, sets beferStr to "arcgis_network_flowstream" and afterStr to
 * "arcgis_network_routeresult"; any other number makes Choose10 current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose9 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 9) {
            ctrol.setBeferStr("arcgis_network_flowstream");
            ctrol.setAfterStr("arcgis_network_routeresult");
        } else {
            ctrol.SetChoose(new Choose10());
            ctrol.changeCtrol();
        }
    }
}
