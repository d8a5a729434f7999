/*
 * For number 18, sets beferStr to "videoUrl" and afterStr to "warneValue"; otherwise makes
 * Choose19 current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose18 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 18) {
            ctrol.setBeferStr("videoUrl");
            ctrol.setAfterStr("warneValue");
        } else {
            ctrol.SetChoose(new Choose19());
            ctrol.changeCtrol();
        }
    }
}
