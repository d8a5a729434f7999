package cn.galdano.water.sz.mine.model;

import cn.galdano.water.sz.mine.contract.FocusWorkContract;

/**
 * The suzhou edition's FocusWorkContract.Model: the same requests as mine.model.FocusWorkModel.
 */
public class FocusWorkModel extends cn.galdano.water.mine.model.FocusWorkModel implements FocusWorkContract.Model {
}
