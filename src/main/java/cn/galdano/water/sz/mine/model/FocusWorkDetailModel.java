package cn.galdano.water.sz.mine.model;

import cn.galdano.water.sz.mine.contract.FocusWorkDetailContract;

/**
 * The suzhou edition's FocusWorkDetailContract.Model: the same requests as mine.model.FocusWorkDetailModel.
 */
public class FocusWorkDetailModel extends cn.galdano.water.mine.model.FocusWorkDetailModel implements FocusWorkDetailContract.Model {
}
